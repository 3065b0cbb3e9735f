/*
 * Provides device locations and addresses as RxJava streams. getLocation first tries the last
 * known location and accepts it only if it is accurate and recent enough. Otherwise, or when no
 * location is known, it subscribes to location updates and keeps the first fix under the accuracy
 * threshold within a timeout. getLocationAddress follows each location with reverse geocoding: it
 * emits the location with a null address first and then, when a Geocoder exists, again with the
 * first address found.
 */
package com.fentevia.mobile.manager;

import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.RequiresPermission;

import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.data.LocationTimeoutException;
import com.fentevia.mobile.util.CollectionUtils;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;
import pl.charmas.android.reactivelocation2.observables.geocode.ReverseGeocodeObservable;
import pl.charmas.android.reactivelocation2.observables.location.LastKnownLocationObservableOnSubscribe;

import timber.log.Timber;

@Singleton
public class LocationManager {
  private final ReactiveLocationProvider locationProvider;

  @Inject
  public LocationManager(ReactiveLocationProvider locationProvider) {
    this.locationProvider = locationProvider;
  }

  @RequiresPermission
  public final Observable<Location> getLocation(
      final float accuracy, final long maxAge, final LocationRequest locationRequest,
      final int timeoutSec) {
    // If the last-known source completes without a location, switchIfEmpty subscribes to the fresh
    // request instead.
    return LastKnownLocationObservableOnSubscribe.a(locationProvider.a)
        .flatMap(new Function() {
          @Override public ObservableSource apply(Object o) throws Exception {
            Location value = (Location) o;
            return checkLastKnownLocation(
                accuracy,
                maxAge,
                locationRequest,
                timeoutSec,
                value
            );
          }
        })
        .switchIfEmpty(requestAccurateLocation(accuracy, locationRequest, timeoutSec));
  }

  private ObservableSource checkLastKnownLocation(float accuracy, long maxAge,
      LocationRequest locationRequest, int timeoutSec, Location value)
      throws Exception {
    // accuracy is a radius in metres and maxAge is in milliseconds. Example: with threshold 50 and
    // maxAge 300000, a 30 m fix taken 10 minutes ago is too old and triggers a fresh request,
    // while a 30 m fix from 1 minute ago is emitted at once. A fix exactly at the threshold passes
    // here but fails isAccurate, which needs a strictly smaller value.
    boolean locationBad = value.getAccuracy() > accuracy;
    boolean locationTooOld = System.currentTimeMillis() - value.getTime() > maxAge;
    if (locationBad || locationTooOld) {
      // invalid fallback location -> request fresh location
      return requestAccurateLocation(accuracy, locationRequest, timeoutSec);
    } else {
      // fallback last known location
      return Observable.just(value);
    }
  }

  @RequiresPermission
  public final Observable<LocationManager$LocationAddress> getLocationAddress(
      final float accuracy, final long maxAge, final LocationRequest locationRequest,
      final int timeoutSec, final int geocodeTimeoutSec) {
    return getLocation(accuracy, maxAge, locationRequest, timeoutSec).flatMap(
        new Function() {
          @Override public ObservableSource apply(Object o) throws Exception {
            Location value = (Location) o;
            return reverseGeocode(geocodeTimeoutSec, value);
          }
        });
  }

  private ObservableSource reverseGeocode(int geocodeTimeoutSec, final Location location)
      throws Exception {
    Observable<LocationManager$LocationAddress> emptyGeocode =
        Observable.just(new LocationManager$LocationAddress(location, null));
    // Without a Geocoder backend the stream ends after the location-only item.
    if (!Geocoder.isPresent()) {
      return emptyGeocode;
    }
    // concat emits the location with a null address first and only then subscribes to the geocode,
    // so subscribers get a usable result even while geocoding is slow.
    return Observable.concat(
        emptyGeocode,
        ReverseGeocodeObservable.a(locationProvider.a.a, Locale.getDefault(),
            location.getLatitude(), location.getLongitude())
            .timeout(geocodeTimeoutSec, TimeUnit.SECONDS)
            .onErrorReturn(new Function() {
              @Override public Object apply(Object o) throws Exception {
                return handleGeocodeError((Throwable) o);
              }
            })
            .map(new Function() {
              @Override public Object apply(Object o) throws Exception {
                List value = (List) o;
                return combineLocationAddress(location, value);
              }
            })
            .subscribeOn(Schedulers.b())
    );
  }

  @RequiresPermission
  private Observable<Location> requestAccurateLocation(final float accuracy,
      LocationRequest locationRequest, int timeoutSec) {
    return locationProvider.a(locationRequest)
        .filter(new Predicate() {
          @Override public boolean test(Object o) throws Exception {
            Location value = (Location) o;
            return LocationManager.isAccurate(accuracy, value);
          }
        })
        .take(1)
        .timeout(timeoutSec, TimeUnit.SECONDS)
        .onErrorResumeNext(new Function() {
          @Override public ObservableSource apply(Object o) throws Exception {
            Throwable value = (Throwable) o;
            return LocationManager.mapTimeoutError(value);
          }
        })
        .subscribeOn(Schedulers.b());
  }

  private static boolean isAccurate(float accuracy, Location location) throws Exception {
    return location.getAccuracy() < accuracy;
  }

  private static ObservableSource mapTimeoutError(Throwable throwable)
      throws Exception {
    if (throwable instanceof TimeoutException) {
      return Observable.error(new LocationTimeoutException(
          "Timeout while getting first accurate location",
          throwable
      ));
    } else {
      return Observable.error(throwable);
    }
  }

  // Known geocoder service failures are only reported; any other error is logged as such.
  // Either way an empty address list is returned.
  private static List handleGeocodeError(Throwable throwable) throws Exception {
    String errorMessage = throwable.getMessage();
    // The last check also looks at the cause's message, which catches errors that wrap the server
    // timeout.
    if ("Service not Available".equals(errorMessage)
        || (errorMessage != null && errorMessage.contains("Service not Available"))
        || (errorMessage != null && errorMessage.contains("Geocoding failed"))
        || "Timed out waiting for response from server".equals(errorMessage)
        || "Unable to parse response from server".equals(errorMessage)
        || (throwable.getCause() != null && "Timed out waiting for response from server"
        .equals(throwable.getCause().getMessage()))) {

      Timber.w("Error While geocoding address: %s", errorMessage);
      BugReporter.log("Geocode: " + errorMessage);
    } else {
      Timber.e(throwable, "Error While geocoding address");
    }
    return Collections.emptyList();
  }

  private static LocationManager$LocationAddress combineLocationAddress(Location location,
      List addressList) throws Exception {
    android.location.Address address = null;
    // Only the first address is kept; a list that CollectionUtils.isEmpty reports as empty gives a
    // null address.
    if (!CollectionUtils.isEmpty(addressList)) {
      address = (android.location.Address) addressList.get(0);
    }
    return new LocationManager$LocationAddress(location, address);
  }
}
