/*
 * Carries a highlight list, a PDF file name and a title into a PDF viewer fragment through its
 * argument Bundle. All three are required: the constructor always writes them, and injectArguments
 * checks each key in turn, assigns the fragment's fields and throws IllegalStateException at the
 * first missing one.
 */
package com.belderex.technicalsupervision.ui.fragments.documentation.pdfview;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Highlight;

import java.util.ArrayList;

public final class PdfViewerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PdfViewerFragmentBuilder(ArrayList<Highlight> highlights, String pdfFileName,
                                  String title) {
    mArguments.putSerializable("highlights", highlights);
    mArguments.putString("pdfFileName", pdfFileName);
    mArguments.putString("title", title);
  }

  public static PdfViewerFragment newPdfViewerFragment(ArrayList<Highlight> highlights,
                                                       String pdfFileName, String title) {
    return new PdfViewerFragmentBuilder(highlights, pdfFileName, title)
        .build();
  }

  /**
   * Returns a copy, so a caller editing it leaves the builder's arguments unchanged.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(PdfViewerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("highlights")) {
      throw new IllegalStateException("required argument highlights is not set");
    }
    // The cast is unchecked, and the element types of the list are not verified here.
    fragment.highlights = (ArrayList<Highlight>) args.getSerializable("highlights");
    // Because the checks run one by one, highlights may already be assigned when a later missing
    // key throws.
    if (!args.containsKey("pdfFileName")) {
      throw new IllegalStateException("required argument pdfFileName is not set");
    }
    fragment.pdfFileName = args.getString("pdfFileName");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
  }

  public PdfViewerFragment build() {
    PdfViewerFragment fragment = new PdfViewerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
