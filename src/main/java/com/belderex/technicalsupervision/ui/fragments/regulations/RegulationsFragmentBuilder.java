/*
 * Passes a from-dialog flag, a navigation value and a list of stages to a RegulationsFragment
 * through its argument Bundle. build or newRegulationsFragment attaches the arguments.
 * injectArguments, run by the fragment, copies navigation and fromDialog through setters and
 * stages straight into a field.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION;
import com.belderex.technicalsupervision.data.Stage;

import java.util.ArrayList;

public final class RegulationsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RegulationsFragmentBuilder(boolean fromDialog, CREATE_ACT_NAVIGATION navigation,
      ArrayList<Stage> stages) {
    // The flag is stored as a primitive and so is never null. Only the object values can arrive as
    // null.
    mArguments.putBoolean("fromDialog", fromDialog);
    mArguments.putSerializable("navigation", navigation);
    mArguments.putSerializable("stages", stages);
  }

  public static RegulationsFragment newRegulationsFragment(boolean fromDialog,
      CREATE_ACT_NAVIGATION navigation, ArrayList<Stage> stages) {
    return new RegulationsFragmentBuilder(fromDialog, navigation, stages).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Reads the keys in the order navigation, fromDialog, stages. A missing key throws
   * IllegalStateException after the setters for earlier keys have already run.
   */
  public static final void injectArguments(RegulationsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("navigation")) {
      throw new IllegalStateException("required argument navigation is not set");
    }
    @SuppressWarnings("CheckResult")
    CREATE_ACT_NAVIGATION navigation = (com.belderex.technicalsupervision.data.CREATE_ACT_NAVIGATION) args.getSerializable("navigation");
    fragment.setNavigation(navigation);
    if (!args.containsKey("fromDialog")) {
      throw new IllegalStateException("required argument fromDialog is not set");
    }
    // getBoolean would return false for an absent key, so the containsKey check above is what
    // tells a missing flag apart from false.
    boolean fromDialog = args.getBoolean("fromDialog");
    fragment.setFromDialog(fromDialog);
    if (!args.containsKey("stages")) {
      throw new IllegalStateException("required argument stages is not set");
    }
    @SuppressWarnings("CheckResult")
    ArrayList<Stage> stages = (java.util.ArrayList<com.belderex.technicalsupervision.data.Stage>) args.getSerializable("stages");
    fragment.stages = stages;
  }

  public RegulationsFragment build() {
    RegulationsFragment fragment = new RegulationsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
