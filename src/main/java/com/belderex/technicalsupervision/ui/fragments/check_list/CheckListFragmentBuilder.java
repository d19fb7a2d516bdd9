/*
 * Packs the arguments for a check-list fragment into a Bundle and later reads them back onto the
 * fragment. A caller uses the constructor plus optional setters, then build() or buildBundle().
 * Once the fragment holds those arguments, injectArguments copies the stage into a field and
 * passes the optional values to setters.
 */
package com.belderex.technicalsupervision.ui.fragments.check_list;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Stage;
import com.belderex.technicalsupervision.data.WorkTypeOnObject;

public final class CheckListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CheckListFragmentBuilder(Stage stage) {
    // The stage key is written even when stage is null, so the presence check in injectArguments
    // still passes and the field ends up null.
    mArguments.putSerializable("stage", stage);
  }

  public static CheckListFragment newCheckListFragment(Stage stage) {
    return new CheckListFragmentBuilder(stage)
        .build();
  }

  public CheckListFragmentBuilder isArchive(Boolean isArchive) {
    // A null flag leaves the key absent, so injectArguments skips setArchive and the fragment
    // keeps its own default.
    if (isArchive != null) {
      mArguments.putBoolean("isArchive", isArchive);
    }
    return this;
  }

  public CheckListFragmentBuilder workTypeOnObject(WorkTypeOnObject workTypeOnObject) {
    if (workTypeOnObject != null) {
      mArguments.putSerializable("workTypeOnObject", workTypeOnObject);
    }
    return this;
  }

  public Bundle buildBundle() {
    // Returns a copy, so edits to it do not reach the builder's bundle.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(CheckListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("isArchive")) {
      Boolean isArchive = args.getBoolean("isArchive");
      fragment.setArchive(isArchive);
    }
    if (!args.containsKey("stage")) {
      throw new IllegalStateException("required argument stage is not set");
    }
    fragment.stage = (Stage) args.getSerializable("stage");
    if (args != null && args.containsKey("workTypeOnObject")) {
      WorkTypeOnObject workTypeOnObject = (WorkTypeOnObject) args.getSerializable("workTypeOnObject");
      fragment.setWorkTypeOnObject(workTypeOnObject);
    }
  }

  public CheckListFragment build() {
    CheckListFragment fragment = new CheckListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
