/*
 * Wraps a list of MASK signers in a Bundle for a new SignatureDialog. injectArguments assigns that
 * list straight to the dialog's listSigners field. The key "listSigners" written by the
 * constructor is the only one injectArguments requires.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.MASK;

import java.util.ArrayList;

public final class SignatureDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public SignatureDialogBuilder(ArrayList<MASK> listSigners) {
    mArguments.putSerializable("listSigners", listSigners);
  }

  public static SignatureDialog newSignatureDialog(ArrayList<MASK> listSigners) {
    return new SignatureDialogBuilder(listSigners).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(SignatureDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("listSigners")) {
      throw new IllegalStateException("required argument listSigners is not set");
    }
    ArrayList<MASK> listSigners;
    // The cast checks at run time only that the value is an ArrayList. Element types are not
    // verified until the list's items are used.
    listSigners = (ArrayList<MASK>) args.getSerializable("listSigners");
    fragment.listSigners = listSigners;
  }

  public SignatureDialog build() {
    SignatureDialog fragment = new SignatureDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
