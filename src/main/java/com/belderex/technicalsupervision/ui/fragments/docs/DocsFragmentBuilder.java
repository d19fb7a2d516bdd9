/*
 * Builds a docs fragment with one required navigation value stored in its argument Bundle.
 * injectArguments reads that value back into the fragment's navigation field and throws if the
 * Bundle or the key is missing.
 */
package com.belderex.technicalsupervision.ui.fragments.docs;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION;

public final class DocsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DocsFragmentBuilder(OBJECT_DIALOG_NAVIGATION navigation) {
    mArguments.putSerializable("navigation", navigation);
  }

  public static DocsFragment newDocsFragment(OBJECT_DIALOG_NAVIGATION navigation) {
    return new DocsFragmentBuilder(navigation)
        .build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(DocsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is true even for a stored null, so a null navigation passes this check.
    if (!args.containsKey("navigation")) {
      throw new IllegalStateException("required argument navigation is not set");
    }
    fragment.navigation = (OBJECT_DIALOG_NAVIGATION) args.getSerializable("navigation");
  }

  /**
   * The fragment receives the builder's own bundle, not a copy like the one buildBundle returns.
   */
  public DocsFragment build() {
    DocsFragment fragment = new DocsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
