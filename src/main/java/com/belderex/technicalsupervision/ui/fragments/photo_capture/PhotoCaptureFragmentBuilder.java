/*
 * Packs the inputs of a photo capture fragment into its argument Bundle. The constructor sets four
 * required values (fromWhat, photo, photoType, samplePhoto), and chained setters that ignore null
 * add three optional ones (check, stage, workOnObject). injectArguments reads them back in a
 * fixed, mixed order, assigning samplePhoto and photo directly to fields and handing the others to
 * setters. Absent required keys throw IllegalStateException, while absent optional keys leave the
 * matching setter uncalled.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_capture;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.Check;
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO;
import com.belderex.technicalsupervision.data.Photo;
import com.belderex.technicalsupervision.data.PhotoCheck;
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID;
import com.belderex.technicalsupervision.data.Stage;
import com.belderex.technicalsupervision.data.WorkTypeOnObject;

import java.util.ArrayList;

public final class PhotoCaptureFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PhotoCaptureFragmentBuilder(NAVIGATION_TO_PHOTO fromWhat, ArrayList<PhotoCheck> photo,
                                     RESULT_CHECK_ID photoType, ArrayList<Photo> samplePhoto) {
    // Required values are written even when null. The presence checks in injectArguments test keys
    // only, so nulls pass through to the fragment.
    mArguments.putSerializable("fromWhat", fromWhat);
    mArguments.putSerializable("photo", photo);
    mArguments.putSerializable("photoType", photoType);
    mArguments.putSerializable("samplePhoto", samplePhoto);
  }

  public static PhotoCaptureFragment newPhotoCaptureFragment(NAVIGATION_TO_PHOTO fromWhat,
                                                             ArrayList<PhotoCheck> photo,
                                                             RESULT_CHECK_ID photoType,
                                                             ArrayList<Photo> samplePhoto) {
    return new PhotoCaptureFragmentBuilder(fromWhat, photo, photoType, samplePhoto)
        .build();
  }

  public PhotoCaptureFragmentBuilder check(Check check) {
    if (check != null) {
      mArguments.putSerializable("check", check);
    }
    return this;
  }

  public PhotoCaptureFragmentBuilder stage(Stage stage) {
    if (stage != null) {
      mArguments.putSerializable("stage", stage);
    }
    return this;
  }

  /**
   * The key here is workOnObject, and injectArguments reads that same key, so the two must stay in
   * step.
   */
  public PhotoCaptureFragmentBuilder workOnObject(WorkTypeOnObject workOnObject) {
    if (workOnObject != null) {
      mArguments.putSerializable("workOnObject", workOnObject);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(PhotoCaptureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("samplePhoto")) {
      throw new IllegalStateException("required argument samplePhoto is not set");
    }
    fragment.samplePhoto = (ArrayList<Photo>) args.getSerializable("samplePhoto");
    // Optional and required reads are interleaved, so setWorkOnObject and setStage may already
    // have run before a missing photoType, photo or fromWhat throws.
    if (args != null && args.containsKey("workOnObject")) {
      WorkTypeOnObject workOnObject = (WorkTypeOnObject) args.getSerializable("workOnObject");
      fragment.setWorkOnObject(workOnObject);
    }
    if (args != null && args.containsKey("stage")) {
      Stage stage = (Stage) args.getSerializable("stage");
      fragment.setStage(stage);
    }
    if (!args.containsKey("photoType")) {
      throw new IllegalStateException("required argument photoType is not set");
    }
    // photoType goes through setPhotoType rather than a direct field write, as fromWhat does
    // below.
    RESULT_CHECK_ID photoType = (RESULT_CHECK_ID) args.getSerializable("photoType");
    fragment.setPhotoType(photoType);
    if (!args.containsKey("photo")) {
      throw new IllegalStateException("required argument photo is not set");
    }
    fragment.photo = (ArrayList<PhotoCheck>) args.getSerializable("photo");
    if (args != null && args.containsKey("check")) {
      Check check = (Check) args.getSerializable("check");
      fragment.setCheck(check);
    }
    if (!args.containsKey("fromWhat")) {
      throw new IllegalStateException("required argument fromWhat is not set");
    }
    NAVIGATION_TO_PHOTO fromWhat = (NAVIGATION_TO_PHOTO) args.getSerializable("fromWhat");
    fragment.setFromWhat(fromWhat);
  }

  /**
   * The fragment gets the builder's own Bundle, while buildBundle hands out a copy.
   */
  public PhotoCaptureFragment build() {
    PhotoCaptureFragment fragment = new PhotoCaptureFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
