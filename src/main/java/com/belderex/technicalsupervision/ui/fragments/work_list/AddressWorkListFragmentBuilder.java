package com.belderex.technicalsupervision.ui.fragments.work_list;

import android.os.Bundle;

/**
 * AddressWorkListFragment takes no arguments; the builder only sets an empty Bundle.
 */
public final class AddressWorkListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AddressWorkListFragmentBuilder() {
  }

  public static AddressWorkListFragment newAddressWorkListFragment() {
    return new AddressWorkListFragmentBuilder().build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(AddressWorkListFragment fragment) {
  }

  public AddressWorkListFragment build() {
    AddressWorkListFragment fragment = new AddressWorkListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
