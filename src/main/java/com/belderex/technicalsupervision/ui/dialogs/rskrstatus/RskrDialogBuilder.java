/*
 * Attaches an optional AddressObject to a new RskrDialog under the key "address". injectArguments
 * passes it to setAddress only when that key is present. With no required arguments, the builder
 * takes no constructor parameters, and injectArguments throws only when the fragment has no Bundle
 * at all.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus;

import android.os.Bundle;

import com.belderex.technicalsupervision.data.AddressObject;

public final class RskrDialogBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Null is ignored, which leaves the key absent instead of storing it with a null value.
   */
  public RskrDialogBuilder address(AddressObject address) {
    if (address == null) {
      return this;
    }
    mArguments.putSerializable("address", address);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(RskrDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    AddressObject address;
    if (args != null && args.containsKey("address")) {
      address = (AddressObject) args.getSerializable("address");
      fragment.setAddress(address);
    }
  }

  public RskrDialog build() {
    RskrDialog fragment = new RskrDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
