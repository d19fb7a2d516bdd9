/*
 * Carries a binding object system and a document type from the caller to a
 * PhotoForPdfViewerFragment through its argument Bundle. build or newPhotoForPdfViewerFragment
 * attaches the values. injectArguments, called by the fragment, checks each key and assigns
 * docType and then bindingObjectSystem directly to its fields.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.BindingObjectSystem;
import com.belderex.technicalsupervision.data.DocTypes;

public final class PhotoForPdfViewerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The document type goes under "docType", spelled differently from the capture builder's
   * "doctype". A Bundle made by one builder therefore does not satisfy the other's
   * injectArguments.
   */
  public PhotoForPdfViewerFragmentBuilder(BindingObjectSystem bindingObjectSystem, DocTypes docType) {
    mArguments.putSerializable("bindingObjectSystem", bindingObjectSystem);
    mArguments.putSerializable("docType", docType);
  }

  public static PhotoForPdfViewerFragment newPhotoForPdfViewerFragment(
      BindingObjectSystem bindingObjectSystem, DocTypes docType) {
    return new PhotoForPdfViewerFragmentBuilder(bindingObjectSystem, docType).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks either key. If
   * bindingObjectSystem is missing, docType has already been assigned when the exception is
   * thrown.
   */
  public static final void injectArguments(PhotoForPdfViewerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("docType")) {
      throw new IllegalStateException("required argument docType is not set");
    }
    @SuppressWarnings("CheckResult")
    DocTypes docType = (com.belderex.technicalsupervision.data.DocTypes) args.getSerializable("docType");
    fragment.docType = docType;
    if (!args.containsKey("bindingObjectSystem")) {
      throw new IllegalStateException("required argument bindingObjectSystem is not set");
    }
    @SuppressWarnings("CheckResult")
    BindingObjectSystem bindingObjectSystem = (com.belderex.technicalsupervision.data.BindingObjectSystem) args.getSerializable("bindingObjectSystem");
    fragment.bindingObjectSystem = bindingObjectSystem;
  }

  public PhotoForPdfViewerFragment build() {
    PhotoForPdfViewerFragment fragment = new PhotoForPdfViewerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
