/*
 * Hands a single Smeta to a SmetaViewerFragment through its argument Bundle under the key "smeta".
 * The fragment calls injectArguments to copy that value into its smeta field.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_viewer;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Smeta;

public final class SmetaViewerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SmetaViewerFragmentBuilder(Smeta smeta) {
    mArguments.putSerializable("smeta", smeta);
  }

  public static SmetaViewerFragment newSmetaViewerFragment(Smeta smeta) {
    return new SmetaViewerFragmentBuilder(smeta).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException when no arguments are attached or the key is absent. A Smeta
   * stored as null passes the check, and the field becomes null.
   */
  public static final void injectArguments(SmetaViewerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("smeta")) {
      throw new IllegalStateException("required argument smeta is not set");
    }
    @SuppressWarnings("CheckResult")
    Smeta smeta = (com.belderex.technicalsupervision.data.Smeta) args.getSerializable("smeta");
    fragment.smeta = smeta;
  }

  public SmetaViewerFragment build() {
    SmetaViewerFragment fragment = new SmetaViewerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
