/*
 * Collects a dialog's message, title and left-button flag, plus optional left and right button
 * labels, into a Bundle attached to a new NewVesrionDialog. injectArguments pushes them back in a
 * fixed order: first the flag, then any button labels through setters, then message and title into
 * fields. Each required key is checked only when it is reached, so a Bundle without a title still
 * has the earlier values applied before the exception.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning;

import android.os.Bundle;

public final class NewVesrionDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public NewVesrionDialogBuilder(String message, boolean showLeftButton, String title) {
    mArguments.putString("message", message);
    mArguments.putBoolean("showLeftButton", showLeftButton);
    mArguments.putString("title", title);
  }

  public static NewVesrionDialog newNewVesrionDialog(String message, boolean showLeftButton,
      String title) {
    return new NewVesrionDialogBuilder(message, showLeftButton, title).build();
  }

  /**
   * Null leaves any earlier label in place, while a non-null label overwrites it, so the last
   * non-null call wins. For example, leftButtonText("A").leftButtonText(null) keeps "A".
   */
  public NewVesrionDialogBuilder leftButtonText(String leftButtonText) {
    if (leftButtonText == null) {
      return this;
    }
    mArguments.putString("leftButtonText", leftButtonText);
    return this;
  }

  public NewVesrionDialogBuilder rightButtonText(String rightButtonText) {
    if (rightButtonText == null) {
      return this;
    }
    mArguments.putString("rightButtonText", rightButtonText);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(NewVesrionDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("showLeftButton")) {
      throw new IllegalStateException("required argument showLeftButton is not set");
    }
    boolean showLeftButton;
    // The containsKey check above is what makes a false result meaningful here, since getBoolean
    // also returns false for an absent key.
    showLeftButton = args.getBoolean("showLeftButton");
    fragment.setShowLeftButton(showLeftButton);
    String leftButtonText;
    if (args != null && args.containsKey("leftButtonText")) {
      leftButtonText = args.getString("leftButtonText");
      fragment.setLeftButtonText(leftButtonText);
    }
    String rightButtonText;
    if (args != null && args.containsKey("rightButtonText")) {
      rightButtonText = args.getString("rightButtonText");
      fragment.setRightButtonText(rightButtonText);
    }
    if (!args.containsKey("message")) {
      throw new IllegalStateException("required argument message is not set");
    }
    String message;
    message = args.getString("message");
    fragment.message = message;
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    String title;
    title = args.getString("title");
    fragment.title = title;
  }

  /**
   * Passes the builder's own Bundle rather than a copy like buildBundle does, so the builder and
   * the fragment share one argument set.
   */
  public NewVesrionDialog build() {
    NewVesrionDialog fragment = new NewVesrionDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
