/*
 * Passes a required check and an optional work type on object to an issue photos fragment through
 * its argument Bundle. injectArguments applies the optional value first through
 * setWorkTypeOnObject and only then verifies and assigns the required check.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Check;
import com.belderex.technicalsupervision.data.WorkTypeOnObject;

public final class IssuePhotosFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public IssuePhotosFragmentBuilder(Check check) {
    mArguments.putSerializable("check", check);
  }

  public static IssuePhotosFragment newIssuePhotosFragment(Check check) {
    return new IssuePhotosFragmentBuilder(check)
        .build();
  }

  public IssuePhotosFragmentBuilder workTypeOnObject(WorkTypeOnObject workTypeOnObject) {
    // A null value is not stored, so the setter call in injectArguments is skipped.
    if (workTypeOnObject != null) {
      mArguments.putSerializable("workTypeOnObject", workTypeOnObject);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(IssuePhotosFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // This runs before the check key is verified, so the setter may already have run when a
    // missing check throws below.
    if (args != null && args.containsKey("workTypeOnObject")) {
      WorkTypeOnObject workTypeOnObject = (WorkTypeOnObject) args.getSerializable("workTypeOnObject");
      fragment.setWorkTypeOnObject(workTypeOnObject);
    }
    if (!args.containsKey("check")) {
      throw new IllegalStateException("required argument check is not set");
    }
    fragment.check = (Check) args.getSerializable("check");
  }

  public IssuePhotosFragment build() {
    IssuePhotosFragment fragment = new IssuePhotosFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
