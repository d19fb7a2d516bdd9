/*
 * Delivers an archive flag, a stage, a title string and a work type on an object to a
 * WorkAcceptanceFragment through its argument Bundle. The constructor or newWorkAcceptanceFragment
 * fills the Bundle, and build attaches it. injectArguments, called by the fragment, checks that
 * each key is present and copies the values through setArchive or straight into fields.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Stage;
import com.belderex.technicalsupervision.data.WorkTypeOnObject;

public final class WorkAcceptanceFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WorkAcceptanceFragmentBuilder(boolean isArchive, Stage stage, String title,
      WorkTypeOnObject workTypeOnObject) {
    mArguments.putBoolean("isArchive", isArchive);
    mArguments.putSerializable("stage", stage);
    // A null title is still stored under its key, so injectArguments accepts it and sets title to
    // null.
    mArguments.putString("title", title);
    mArguments.putSerializable("workTypeOnObject", workTypeOnObject);
  }

  public static WorkAcceptanceFragment newWorkAcceptanceFragment(boolean isArchive, Stage stage,
      String title, WorkTypeOnObject workTypeOnObject) {
    return new WorkAcceptanceFragmentBuilder(isArchive, stage, title, workTypeOnObject).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Reads the keys in the order isArchive, stage, workTypeOnObject, title, which differs from the
   * constructor's order. A missing key throws IllegalStateException after the earlier values are
   * already set on the fragment.
   */
  public static final void injectArguments(WorkAcceptanceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("isArchive")) {
      throw new IllegalStateException("required argument isArchive is not set");
    }
    // The containsKey check above is needed because getBoolean returns false for an absent key,
    // which would look like a non-archive stage.
    boolean isArchive = args.getBoolean("isArchive");
    fragment.setArchive(isArchive);
    if (!args.containsKey("stage")) {
      throw new IllegalStateException("required argument stage is not set");
    }
    @SuppressWarnings("CheckResult")
    Stage stage = (com.belderex.technicalsupervision.data.Stage) args.getSerializable("stage");
    fragment.stage = stage;
    if (!args.containsKey("workTypeOnObject")) {
      throw new IllegalStateException("required argument workTypeOnObject is not set");
    }
    @SuppressWarnings("CheckResult")
    WorkTypeOnObject workTypeOnObject = (com.belderex.technicalsupervision.data.WorkTypeOnObject) args.getSerializable("workTypeOnObject");
    fragment.workTypeOnObject = workTypeOnObject;
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    @SuppressWarnings("CheckResult")
    String title = args.getString("title");
    fragment.title = title;
  }

  public WorkAcceptanceFragment build() {
    WorkAcceptanceFragment fragment = new WorkAcceptanceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
