// Stand-in for the device's location (Play services' fused location provider, a device feature that
// can't be had here): it answers the position that the platform's LocationManager last knew, from
// GPS or the network provider. Under Robolectric a test sets that position (ShadowLocationManager).
// Updates are answered once with that position; nothing is tracked afterwards.
package com.fentevia.stubs.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class DeviceLocationClient extends FusedLocationProviderClient {
  private final Context context;

  public DeviceLocationClient(Context context) {
    super(context);
    this.context = context;
  }

  /** The last known position, or null when the device knows none (or the app may not read it). */
  private Location known() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try {
      Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    } catch (SecurityException noPermission) {
      return null;
    }
  }

  @Override public Task<Location> getLastLocation() {
    return Tasks.forResult(known());
  }

  @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
      Looper looper) {
    Location location = known();
    if (location != null) {
      new Handler(looper).post(() ->
          callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
    }
    return Tasks.forResult(null);
  }

  @Override public Task<Void> removeLocationUpdates(LocationCallback callback) {
    return Tasks.forResult(null);
  }
}
