/*
 * Defines a persistent screen for setting an address's location, carrying the Address and the User
 * through a Parcel so it survives saved state. getDaggerModule exposes both values to injection.
 * Presenter receives that User and wires an UpdateUserHelper whose callbacks hide progress and
 * then either navigate back to EditAddresScreen or show an error snackbar. Presenter also enables
 * the map's my-location layer once location permission is granted, and disposes its Rx handles
 * when its scope exits.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UpdateUserHelper;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import javax.inject.Singleton;

@Layout(R.layout.screen_edit_address_location)
public class EditAddressLocationScreen extends PersistentScreen implements
  Blueprint {

  public final static Parcelable.Creator CREATOR =
    new Parcelable.Creator() {
      // Rebuilds a screen through the Parcel constructor, which must read fields in the order
      // writeToParcel writes them.
      public EditAddressLocationScreen createFromParcel(Parcel in) {
        return new EditAddressLocationScreen(in);
      }

      public EditAddressLocationScreen[] newArray(int size) {
        return new EditAddressLocationScreen[size];
      }
    };

  public final Address address;
  public final User user;

  public EditAddressLocationScreen(Address address, User user) {
    this.address = address;
    this.user = user;
  }

  /**
   * writeToParcel writes the view state first, then address, then user. The two readParcelable
   * calls must stay in that order after super(in), or the values would be read from the wrong
   * positions.
   */
  public EditAddressLocationScreen(Parcel in) {
    super(in);

    address = in.readParcelable(Address.class.getClassLoader());
    user = in.readParcelable(User.class.getClassLoader());
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Saved view state of the persistent screen
    out.writeSparseArray(viewState);

    out.writeParcelable(address, 0);
    out.writeParcelable(user, 0);
  }

  @Override
  public final String getMortarScopeName() {
    // The scope name is the class name alone, so every instance of this screen maps to the same
    // scope name whatever address it holds.
    return getClass().getName();
  }

  @Override
  public final Object getDaggerModule() {
    // A new module is built on each call. Because it is an inner class, it reads this screen's
    // address and user.
    return new DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    Presenter.Args providesArgs() {
      // Each call wraps the screen's address in a fresh Args; the user travels through its own
      // binding.
      return new Presenter.Args(address);
    }

    User providesWorkingUser() {
      return user;
    }
  }

  @Singleton
  public static class Presenter
    extends BaseViewPresenter<EditAddressLocationView> {

    public final CsApp app;
    public final GeoLocationManager geoLocationManager;
    public final User user;
    public final UpdateUserHelper updateUserHelper;
    public MaybeCallbackObserver locationObserver;
    public ConsumerSingleObserver userObserver;
    public Disposable subscription;

    public Presenter(MainActivityBlueprint.Presenter presenter, CsApp app,
      FenteviaServiceAPI serviceAPI, GeoLocationManager geoLocationManager,
      CsAccount csAccount, User user, HttpCacheHolder httpCacheHolder) {
      super(app, presenter);

      this.app = app;
      this.geoLocationManager = geoLocationManager;
      this.user = user;
      // One helper is created per presenter. Its callbacks read Presenter.this.view when they
      // fire, so they act on whichever view is attached when the update finishes.
      updateUserHelper =
        new UpdateUserHelper(serviceAPI, csAccount, httpCacheHolder,
          new UpdateUserHelper.Callback() {
            @Override public void onUserUpdated(User user) {
              EditAddressLocationView view = Presenter.this.view;
              view.mainPresenter.hideProgress();
              // After a successful update, navigation returns to EditAddresScreen, leaving this
              // location screen.
              view.flowPath.goBackTo(EditAddresScreen.class, EditAddressLocationScreen.class);
            }

            @Override public void onUpdateError(int errorMessageResId) {
              EditAddressLocationView view = Presenter.this.view;
              view.mainPresenter.hideProgress();
              AlertNotifier.createPositionedSnackbar(view, errorMessageResId, false,
                -1.0f);
            }
          });
    }

    @Override
    public final void onExitScope() {
      super.onExitScope();
      // Each handle is disposed and then nulled, so the presenter stops holding the observers once
      // its scope ends.
      RxUtils.disposeIfActive(locationObserver);
      locationObserver = null;
      RxUtils.disposeIfActive(userObserver);
      userObserver = null;

      RxUtils.disposeIfActive(subscription);
      subscription = null;
    }

    @Override
    public final void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Location permission request code
      if (requestCode == 12) {
        if (PlatformUtils.arePermissionsGranted(permissions, grantResults)) {
          EditAddressLocationView view = this.view;
          // GoogleMap's my-location layer requires location permission, so it is enabled only
          // after the grant is confirmed.
          view.googleMap.setMyLocationEnabled(true);
          view.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
          ViewGroup view = this.view;
          // If permission is denied, the map stays without the my-location layer, and a snackbar
          // tells the user the permissions were not granted.
          AlertNotifier.createSnackbar(view, R.string.permissions_not_granted);
        }
      }
    }

    /**
     * Args holds only the address; the working user is provided separately as a plain User
     * binding.
     */
    public static class Args {
      public final Address address;

      public Args(Address address) {
        this.address = address;
      }
    }
  }
}
