/*
 * Packs the navigation source, the sample photo list and optional check and work-on-object values
 * into a Bundle, then reads them back into a PhotoCompareFragment. Callers use
 * newPhotoCompareFragment, or the constructor, optional setters and build. The fragment must then
 * call injectArguments on itself to get the values. Both sides share only the string keys, which
 * must match exactly.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Check;
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO;
import com.belderex.technicalsupervision.data.Photo;
import com.belderex.technicalsupervision.data.WorkTypeOnObject;

import java.util.ArrayList;

public final class PhotoCompareFragmentBuilder {
  /**
   * This one Bundle holds every argument from construction on, and build attaches this same
   * instance to the fragment.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Both required values are stored even when null, because a Bundle keeps a key whose value is
   * null. injectArguments then finds the key and passes the null on.
   */
  public PhotoCompareFragmentBuilder(NAVIGATION_TO_PHOTO fromWhat, ArrayList<Photo> sampleList) {
    mArguments.putSerializable("fromWhat", fromWhat);
    mArguments.putSerializable("sampleList", sampleList);
  }

  public static PhotoCompareFragment newPhotoCompareFragment(NAVIGATION_TO_PHOTO fromWhat,
      ArrayList<Photo> sampleList) {
    return new PhotoCompareFragmentBuilder(fromWhat, sampleList).build();
  }

  /**
   * A null check leaves the key out, so injectArguments never calls setCheck. Calls chain, and a
   * second call replaces the earlier value.
   */
  public PhotoCompareFragmentBuilder check(Check check) {
    if (check != null) {
      mArguments.putSerializable("check", check);
    }
    return this;
  }

  public PhotoCompareFragmentBuilder workOnObject(WorkTypeOnObject workOnObject) {
    if (workOnObject != null) {
      mArguments.putSerializable("workOnObject", workOnObject);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * The optional keys are applied first, then sampleList and fromWhat. A missing required key
   * throws IllegalStateException after the earlier values have already been assigned to the
   * fragment.
   */
  public static final void injectArguments(PhotoCompareFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args!= null && args.containsKey("workOnObject")) {
      @SuppressWarnings("CheckResult")
      WorkTypeOnObject workOnObject = (com.belderex.technicalsupervision.data.WorkTypeOnObject) args.getSerializable("workOnObject");
      fragment.setWorkOnObject(workOnObject);
    }
    if (args!= null && args.containsKey("check")) {
      @SuppressWarnings("CheckResult")
      Check check = (com.belderex.technicalsupervision.data.Check) args.getSerializable("check");
      fragment.setCheck(check);
    }
    if (!args.containsKey("sampleList")) {
      throw new IllegalStateException("required argument sampleList is not set");
    }
    @SuppressWarnings("CheckResult")
    ArrayList<Photo> sampleList = (java.util.ArrayList<com.belderex.technicalsupervision.data.Photo>) args.getSerializable("sampleList");
    fragment.sampleList = sampleList;
    if (!args.containsKey("fromWhat")) {
      throw new IllegalStateException("required argument fromWhat is not set");
    }
    @SuppressWarnings("CheckResult")
    NAVIGATION_TO_PHOTO fromWhat = (com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO) args.getSerializable("fromWhat");
    fragment.setFromWhat(fromWhat);
  }

  public PhotoCompareFragment build() {
    PhotoCompareFragment fragment = new PhotoCompareFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
