/*
 * Stores the navigation value of a CardDialog in a Bundle under the key navigation and restores it
 * into the dialog's field through injectArguments. The build method attaches the Bundle to a new
 * dialog, while buildBundle returns a separate copy.
 */
package com.belderex.technicalsupervision.ui.dialogs.card;

import android.os.Bundle;

public final class CardDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public CardDialogBuilder(
      com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION navigation) {
    mArguments.putSerializable("navigation", navigation);
  }

  public static com.belderex.technicalsupervision.ui.dialogs.card.CardDialog newCardDialog(
      com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION navigation) {
    return new com.belderex.technicalsupervision.ui.dialogs.card.CardDialogBuilder(navigation).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException when the dialog has no arguments or no navigation key. A key that
   * is present with a null value is still accepted and assigns null.
   */
  public static final void injectArguments(CardDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("navigation")) {
      throw new IllegalStateException("required argument navigation is not set");
    }
    fragment.navigation = (com.belderex.technicalsupervision.data.OBJECT_DIALOG_NAVIGATION) args.getSerializable("navigation");
  }

  public CardDialog build() {
    CardDialog fragment = new CardDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
