package com.belderex.technicalsupervision.ui.dialogs.pdfview_dialog;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Highlight;

import java.util.ArrayList;

/**
 * Highlights, file name and title are all required; each is stored under a key matching its
 * parameter name.
 */
public final class PdfViewerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PdfViewerFragmentBuilder(ArrayList<Highlight> highlights,
      String pdfFileName, String title) {
    // The list goes in as Serializable, so what comes back after the Bundle is restored may be a
    // different list instance.
    mArguments.putSerializable("highlights", highlights);
    mArguments.putString("pdfFileName", pdfFileName);
    mArguments.putString("title", title);
  }

  public static PdfViewerFragment newPdfViewerFragment(ArrayList<Highlight> highlights,
      String pdfFileName, String title) {
    return new PdfViewerFragmentBuilder(highlights, pdfFileName, title).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Checks run in order highlights, pdfFileName, title; fields set before a failing check stay set
   * when it throws.
   */
  public static final void injectArguments(PdfViewerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("highlights")) {
      throw new IllegalStateException("required argument highlights is not set");
    }
    // Unchecked cast: element types are not verified, and a null list stored under the key passes
    // the containsKey check.
    ArrayList<Highlight> highlights = (ArrayList<Highlight>) args.getSerializable("highlights");
    fragment.highlights = highlights;

    if (!args.containsKey("pdfFileName")) {
      throw new IllegalStateException("required argument pdfFileName is not set");
    }
    String pdfFileName;
    pdfFileName = args.getString("pdfFileName");
    fragment.pdfFileName = pdfFileName;
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    String title;
    title = args.getString("title");
    fragment.title = title;
  }

  public PdfViewerFragment build() {
    PdfViewerFragment fragment = new PdfViewerFragment();
    // The fragment holds this builder's Bundle itself, so calling system-style setters after build
    // would still alter it.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
