/*
 * Builds a flats summary fragment whose two required arguments, a contractor and a list of flats,
 * travel in its argument Bundle. injectArguments later checks both keys and assigns the fragment's
 * contractor and flats fields. It throws IllegalStateException if the Bundle or either key is
 * missing.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.BaseShortObject;
import com.belderex.technicalsupervision.data.ResultFlat;

import java.util.ArrayList;

public final class FlatsSummaryFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FlatsSummaryFragmentBuilder(BaseShortObject contractor,
                                     ArrayList<ResultFlat> flats) {
    // Both values are stored even if null. The later presence checks look only at keys, so a null
    // argument reaches the fragment as a null field.
    mArguments.putSerializable("contractor", contractor);
    mArguments.putSerializable("flats", flats);
  }

  public static FlatsSummaryFragment newFlatsSummaryFragment(BaseShortObject contractor,
                                                             ArrayList<ResultFlat> flats) {
    return new FlatsSummaryFragmentBuilder(contractor, flats)
        .build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(FlatsSummaryFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("contractor")) {
      throw new IllegalStateException("required argument contractor is not set");
    }
    fragment.contractor = (BaseShortObject) args.getSerializable("contractor");
    if (!args.containsKey("flats")) {
      throw new IllegalStateException("required argument flats is not set");
    }
    fragment.flats = (ArrayList<ResultFlat>) args.getSerializable("flats");
  }

  /**
   * Unlike buildBundle, no copy is made here.
   */
  public FlatsSummaryFragment build() {
    FlatsSummaryFragment fragment = new FlatsSummaryFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
