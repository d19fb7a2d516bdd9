/*
 * Stores a binding object system and a document type in a Bundle under fixed keys and copies them
 * back into a PhotoForPdfCaptureFragment. newPhotoForPdfCaptureFragment or build creates the
 * fragment with the arguments attached. injectArguments, called on that fragment, reads doctype
 * first and then bindingObjectSystem into its fields.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.BindingObjectSystem;
import com.belderex.technicalsupervision.data.DocTypes;

public final class PhotoForPdfCaptureFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PhotoForPdfCaptureFragmentBuilder(BindingObjectSystem bindingObjectSystem,
      DocTypes doctype) {
    mArguments.putSerializable("bindingObjectSystem", bindingObjectSystem);
    mArguments.putSerializable("doctype", doctype);
  }

  public static PhotoForPdfCaptureFragment newPhotoForPdfCaptureFragment(
      BindingObjectSystem bindingObjectSystem, DocTypes doctype) {
    return new PhotoForPdfCaptureFragmentBuilder(bindingObjectSystem, doctype).build();
  }

  /**
   * Returns a shallow copy, so keys a caller adds to the result do not reach this builder or the
   * fragments it builds.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException when no Bundle is attached or a key is absent. A key stored with
   * null passes the check, and the field is set to null. A value of another type under the key
   * fails the cast with ClassCastException.
   */
  public static final void injectArguments(PhotoForPdfCaptureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("doctype")) {
      throw new IllegalStateException("required argument doctype is not set");
    }
    @SuppressWarnings("CheckResult")
    DocTypes doctype = (com.belderex.technicalsupervision.data.DocTypes) args.getSerializable("doctype");
    fragment.doctype = doctype;
    if (!args.containsKey("bindingObjectSystem")) {
      throw new IllegalStateException("required argument bindingObjectSystem is not set");
    }
    @SuppressWarnings("CheckResult")
    BindingObjectSystem bindingObjectSystem = (com.belderex.technicalsupervision.data.BindingObjectSystem) args.getSerializable("bindingObjectSystem");
    fragment.bindingObjectSystem = bindingObjectSystem;
  }

  public PhotoForPdfCaptureFragment build() {
    PhotoForPdfCaptureFragment fragment = new PhotoForPdfCaptureFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
