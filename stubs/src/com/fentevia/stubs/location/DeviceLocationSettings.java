// Stand-in for the device's location settings check (Play services' settings client, a device
// feature that can't be had here): it answers from the platform LocationManager whether the GPS and
// network providers are on. When both are off it fails as Play services does where the settings
// can't be changed from the app.
package com.fentevia.stubs.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DeviceLocationSettings extends SettingsClient {
  private final Context context;

  public DeviceLocationSettings(Context context) {
    super(context);
    this.context = context;
  }

  @Override public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (!gps && !network) {
      return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
    }
    boolean hasGps = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    boolean hasNetwork = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
    LocationSettingsStates states = new LocationSettingsStates(gps, network, false, hasGps, hasNetwork, false);
    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
  }
}
