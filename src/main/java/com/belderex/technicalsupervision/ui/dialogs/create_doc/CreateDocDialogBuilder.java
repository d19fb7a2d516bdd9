/*
 * Packs a CREATE_ACT_NAVIGATION value into a Bundle under the key "navigation" and attaches it to
 * a new CreateDocDialog. injectArguments later reads the same key back from the fragment's
 * arguments and hands it to setNavigation. The key string must match in both places, and
 * injectArguments can only succeed after build or setArguments has supplied the Bundle.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION;

public final class CreateDocDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public CreateDocDialogBuilder(CREATE_ACT_NAVIGATION navigation) {
    mArguments.putSerializable("navigation", navigation);
  }

  public static CreateDocDialog newCreateDocDialog(CREATE_ACT_NAVIGATION navigation) {
    return new CreateDocDialogBuilder(navigation).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(CreateDocDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("navigation")) {
      throw new IllegalStateException("required argument navigation is not set");
    }
    CREATE_ACT_NAVIGATION navigation;
    // The cast throws ClassCastException if some other Serializable was stored under this key.
    navigation = (CREATE_ACT_NAVIGATION) args.getSerializable("navigation");
    fragment.setNavigation(navigation);
  }

  public CreateDocDialog build() {
    CreateDocDialog fragment = new CreateDocDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
