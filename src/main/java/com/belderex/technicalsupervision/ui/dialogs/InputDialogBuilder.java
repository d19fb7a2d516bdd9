/*
 * Carries the arguments of an InputDialog in a Bundle. The constructor stores the required
 * inputTitle and title, and the optional setters add a key only for a non-null value. The build
 * method attaches the Bundle to a new dialog. When the dialog calls injectArguments, the same keys
 * are read back into its fields and setters, so key names must match on both sides.
 */
package com.belderex.technicalsupervision.ui.dialogs;

import android.os.Bundle;

public final class InputDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public InputDialogBuilder(java.lang.String inputTitle, java.lang.String title) {
    mArguments.putString("inputTitle", inputTitle);
    mArguments.putString("title", title);
  }

  public static com.belderex.technicalsupervision.ui.dialogs.InputDialog newInputDialog(
          java.lang.String inputTitle, java.lang.String title) {
    return new com.belderex.technicalsupervision.ui.dialogs.InputDialogBuilder(inputTitle, title).build();
  }

  /**
   * A null value adds no key, so injectArguments skips setEntranceValue. For example,
   * entranceValue(5) followed by entranceValue(null) still leaves 5 in the Bundle.
   */
  public com.belderex.technicalsupervision.ui.dialogs.InputDialogBuilder entranceValue(
          Integer entranceValue) {
    if (entranceValue != null) {
      mArguments.putInt("entranceValue", entranceValue);
    }
    return this;
  }

  public com.belderex.technicalsupervision.ui.dialogs.InputDialogBuilder leftButtonText(
          java.lang.String leftButtonText) {
    if (leftButtonText != null) {
      mArguments.putString("leftButtonText", leftButtonText);
    }
    return this;
  }

  public com.belderex.technicalsupervision.ui.dialogs.InputDialogBuilder rightButtonText(
          java.lang.String rightButtonText) {
    if (rightButtonText != null) {
      mArguments.putString("rightButtonText", rightButtonText);
    }
    return this;
  }

  /**
   * Returns a copy, so builder calls made after this one do not reach the returned Bundle.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException when the dialog has no arguments or lacks inputTitle or title.
   * The checks run in order, so a missing inputTitle is reported before a missing title, and the
   * button texts may already be applied when the title check throws.
   */
  public static final void injectArguments(InputDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("inputTitle")) {
      throw new IllegalStateException("required argument inputTitle is not set");
    }
    fragment.inputTitle = args.getString("inputTitle");
    if (args != null && args.containsKey("leftButtonText")) {
      java.lang.String leftButtonText = args.getString("leftButtonText");
      fragment.setLeftButtonText(leftButtonText);
    }
    if (args != null && args.containsKey("rightButtonText")) {
      java.lang.String rightButtonText = args.getString("rightButtonText");
      fragment.setRightButtonText(rightButtonText);
    }
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    if (args != null && args.containsKey("entranceValue")) {
      // getInt yields a primitive that is boxed for the setter. The key exists only when a
      // non-null value was given.
      java.lang.Integer entranceValue = args.getInt("entranceValue");
      fragment.setEntranceValue(entranceValue);
    }
  }

  public com.belderex.technicalsupervision.ui.dialogs.InputDialog build() {
    // Unlike buildBundle, this passes the builder's own Bundle to the fragment rather than a copy.
    com.belderex.technicalsupervision.ui.dialogs.InputDialog fragment = new com.belderex.technicalsupervision.ui.dialogs.InputDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
