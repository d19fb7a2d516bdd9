/*
 * Builds a WarningDialog from a required message, title and left-button flag plus optional button
 * labels, all stored in one Bundle under fixed string keys. injectArguments reads them back and
 * applies them in the order flag, labels, message, title. The labels go through setters, while
 * message and title are assigned to fields. A missing required key throws IllegalStateException
 * only when its check is reached, after any earlier values were already applied.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning;

import android.os.Bundle;

public final class WarningDialogBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Required values are stored even when null, and injectArguments checks only that each key
   * exists, so a null message or title passes through to the fragment.
   */
  public WarningDialogBuilder(String message, boolean showLeftButton, String title) {
    mArguments.putString("message", message);
    mArguments.putBoolean("showLeftButton", showLeftButton);
    mArguments.putString("title", title);
  }

  public static WarningDialog newWarningDialog(String message, boolean showLeftButton,
      String title) {
    return new WarningDialogBuilder(message, showLeftButton, title).build();
  }

  public WarningDialogBuilder leftButtonText(String leftButtonText) {
    if (leftButtonText == null) {
      return this;
    }
    mArguments.putString("leftButtonText", leftButtonText);
    return this;
  }

  /**
   * Skipping this call or passing null leaves "rightButtonText" absent. injectArguments then never
   * calls setRightButtonText, and the dialog keeps its own default.
   */
  public WarningDialogBuilder rightButtonText(String rightButtonText) {
    if (rightButtonText == null) {
      return this;
    }
    mArguments.putString("rightButtonText", rightButtonText);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(WarningDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("showLeftButton")) {
      throw new IllegalStateException("required argument showLeftButton is not set");
    }
    boolean showLeftButton;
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

  public WarningDialog build() {
    WarningDialog fragment = new WarningDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
