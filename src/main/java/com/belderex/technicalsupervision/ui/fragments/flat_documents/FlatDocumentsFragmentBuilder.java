/*
 * Builds a flat documents fragment from a document list and a flat, plus an optional selected
 * document type, all kept in one argument Bundle. injectArguments runs once the fragment holds
 * those arguments. It assigns docs and flat directly to fields and passes the selected type
 * through setSelectedFlatDocType only when its key exists.
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.FlatDoc;
import com.belderex.technicalsupervision.data.FlatDocType;
import com.belderex.technicalsupervision.data.ResultFlat;

import java.util.ArrayList;

public final class FlatDocumentsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FlatDocumentsFragmentBuilder(ArrayList<FlatDoc> docs, ResultFlat flat) {
    mArguments.putSerializable("docs", docs);
    mArguments.putSerializable("flat", flat);
  }

  public static FlatDocumentsFragment newFlatDocumentsFragment(ArrayList<FlatDoc> docs,
                                                               ResultFlat flat) {
    return new FlatDocumentsFragmentBuilder(docs, flat)
        .build();
  }

  public FlatDocumentsFragmentBuilder selectedFlatDocType(FlatDocType selectedFlatDocType) {
    // Skipping null keeps the key out of the Bundle, so the fragment's setter is not called and
    // the selected type stays at whatever the fragment starts with.
    if (selectedFlatDocType != null) {
      mArguments.putSerializable("selectedFlatDocType", selectedFlatDocType);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(FlatDocumentsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("docs")) {
      throw new IllegalStateException("required argument docs is not set");
    }
    // Unchecked cast: only the list type is checked at runtime, not its FlatDoc elements.
    fragment.docs = (ArrayList<FlatDoc>) args.getSerializable("docs");
    if (!args.containsKey("flat")) {
      throw new IllegalStateException("required argument flat is not set");
    }
    fragment.flat = (ResultFlat) args.getSerializable("flat");
    if (args != null && args.containsKey("selectedFlatDocType")) {
      FlatDocType selectedFlatDocType = (FlatDocType) args.getSerializable("selectedFlatDocType");
      fragment.setSelectedFlatDocType(selectedFlatDocType);
    }
  }

  public FlatDocumentsFragment build() {
    FlatDocumentsFragment fragment = new FlatDocumentsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
