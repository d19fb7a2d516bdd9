/*
 * Carries one required string under "text" from the builder into a new VersionDialog.
 * injectArguments copies it into the dialog's text field and throws IllegalStateException when the
 * Bundle or the key is missing.
 */
package com.belderex.technicalsupervision.ui.dialogs.version_dialog;

import android.os.Bundle;

public final class VersionDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public VersionDialogBuilder(String text) {
    mArguments.putString("text", text);
  }

  public static VersionDialog newVersionDialog(String text) {
    return new VersionDialogBuilder(text).build();
  }

  /**
   * Returns a copy, so edits to the result do not reach the builder's own Bundle, which build
   * hands to the fragment directly.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(VersionDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("text")) {
      throw new IllegalStateException("required argument text is not set");
    }
    String text;
    text = args.getString("text");
    fragment.text = text;
  }

  public VersionDialog build() {
    VersionDialog fragment = new VersionDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
