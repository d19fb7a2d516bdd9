/*
 * Packs the four arguments of a TechnologiesDialog into a Bundle and reads them back into the
 * dialog. The binding object system and the technology list are stored as Serializable values, the
 * title as a string and fromEntrance as a boolean. The build method attaches the Bundle to a new
 * dialog, and injectArguments, called with that dialog, restores the values.
 */
package com.belderex.technicalsupervision.ui.dialogs;

import android.os.Bundle;

public final class TechnologiesDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public TechnologiesDialogBuilder(
      com.belderex.technicalsupervision.data.BindingObjectSystem bindingObjectSystem,
      boolean fromEntrance, java.lang.String systemTitle,
      java.util.ArrayList<com.belderex.technicalsupervision.data.BindObjectTechnology> technologies) {
    mArguments.putSerializable("bindingObjectSystem", bindingObjectSystem);
    mArguments.putBoolean("fromEntrance", fromEntrance);
    mArguments.putString("systemTitle", systemTitle);
    // The whole ArrayList is stored as one Serializable value. Its elements must also be
    // serializable for the Bundle to be written out.
    mArguments.putSerializable("technologies", technologies);
  }

  public static com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialog newTechnologiesDialog(
      com.belderex.technicalsupervision.data.BindingObjectSystem bindingObjectSystem,
      boolean fromEntrance, java.lang.String systemTitle,
      java.util.ArrayList<com.belderex.technicalsupervision.data.BindObjectTechnology> technologies) {
    return new com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialogBuilder(
        bindingObjectSystem, fromEntrance, systemTitle, technologies).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Every key is required. A missing Bundle or any missing key throws IllegalStateException. Keys
   * are checked in the order technologies, systemTitle, bindingObjectSystem, fromEntrance, so
   * fields assigned before the failing check stay set.
   */
  public static final void injectArguments(TechnologiesDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("technologies")) {
      throw new IllegalStateException("required argument technologies is not set");
    }
    // The unchecked cast relies on the constructor having stored an ArrayList under this key.
    fragment.technologies = (java.util.ArrayList<com.belderex.technicalsupervision.data.BindObjectTechnology>) args.getSerializable("technologies");
    if (!args.containsKey("systemTitle")) {
      throw new IllegalStateException("required argument systemTitle is not set");
    }
    fragment.systemTitle = args.getString("systemTitle");
    if (!args.containsKey("bindingObjectSystem")) {
      throw new IllegalStateException("required argument bindingObjectSystem is not set");
    }
    fragment.bindingObjectSystem = (com.belderex.technicalsupervision.data.BindingObjectSystem) args.getSerializable("bindingObjectSystem");
    if (!args.containsKey("fromEntrance")) {
      throw new IllegalStateException("required argument fromEntrance is not set");
    }
    // The key is checked first because getBoolean would also report false for an absent key. This
    // way a stored false is applied through setFromEntrance and not confused with a missing value.
    boolean fromEntrance = args.getBoolean("fromEntrance");
    fragment.setFromEntrance(fromEntrance);
  }

  public TechnologiesDialog build() {
    TechnologiesDialog fragment = new TechnologiesDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
