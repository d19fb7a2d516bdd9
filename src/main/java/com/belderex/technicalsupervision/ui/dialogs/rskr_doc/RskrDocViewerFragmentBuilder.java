/*
 * Builds a RskrDocViewerFragment whose arguments carry a required RskrDoc and an optional
 * SystemObject. injectArguments moves them into the fragment, passing the system through setSystem
 * and assigning the document straight to its rskrDoc field. The optional system is read first, so
 * it is applied even when the required document then turns out to be missing.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskr_doc;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.RskrDoc;
import com.belderex.technicalsupervision.data.SystemObject;

public final class RskrDocViewerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RskrDocViewerFragmentBuilder(RskrDoc rskrDoc) {
    mArguments.putSerializable("rskrDoc", rskrDoc);
  }

  public static RskrDocViewerFragment newRskrDocViewerFragment(RskrDoc rskrDoc) {
    return new RskrDocViewerFragmentBuilder(rskrDoc).build();
  }

  /**
   * A null system is skipped, so no "system" key exists and injectArguments leaves the fragment's
   * system untouched. Returning this lets calls chain before build.
   */
  public RskrDocViewerFragmentBuilder system(SystemObject system) {
    if (system == null) {
      return this;
    }
    mArguments.putSerializable("system", system);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(RskrDocViewerFragment fragment) {
    SystemObject system;
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("system")) {
      system = (SystemObject) args.getSerializable("system");
      fragment.setSystem(system);
    }
    if (!args.containsKey("rskrDoc")) {
      throw new IllegalStateException("required argument rskrDoc is not set");
    }
    RskrDoc rskrDoc;
    rskrDoc = (RskrDoc) args.getSerializable("rskrDoc");
    fragment.rskrDoc = rskrDoc;
  }

  public RskrDocViewerFragment build() {
    RskrDocViewerFragment fragment = new RskrDocViewerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
