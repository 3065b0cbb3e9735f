/*
 * Holds a location together with its reverse-geocoded address; address is null when no address is
 * known.
 */
package com.fentevia.mobile.manager;

import android.location.Address;
import android.location.Location;

public class LocationManager$LocationAddress {
    public final Location location;
    public final Address address;

    public LocationManager$LocationAddress(Location location, Address address) {
      this.location = location;
      this.address = address;
    }
}
