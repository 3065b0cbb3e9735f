/*
 * NetworkComponent implementation holding no state; create is shorthand for builder().build().
 */
package com.ixsafen.android.sdk.capture.network;

public final class DaggerNetworkComponent implements NetworkComponent {
  DaggerNetworkComponent(DaggerNetworkComponent$Builder builder) {

    // Java asserts run only when assertions are enabled, so this check is normally skipped.
    assert builder != null;
  }

  public static DaggerNetworkComponent$Builder builder() {
    return new DaggerNetworkComponent$Builder();
  }

  public static NetworkComponent create() {
    return builder().build();
  }
}
