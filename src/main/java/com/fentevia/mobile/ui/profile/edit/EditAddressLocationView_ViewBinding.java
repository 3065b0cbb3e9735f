/*
 * Binds the screen where an address is placed on a map and handles its two clicks. Tapping the
 * address text calls target.I.b(). Tapping done first passes "save_address" to target.F.h. Then,
 * only when target.L is set, it copies L.a and L.b into the address held in target.G.a as latitude
 * and longitude. It tidies that address, hands it to presenter H through p.setAddress, and stores
 * the result of o.a in the presenter's s field.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.Address;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.google.android.gms.maps.MapView;

public class EditAddressLocationView_ViewBinding implements Unbinder {
    @UiThread
    public EditAddressLocationView_ViewBinding(EditAddressLocationView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText' and method 'onAddressClick'");
        target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.I.b();
            }
        });
        target.markerImage = Utils.castView(Utils.findRequiredView(source, R.id.map_custom_marker, "field 'markerImage'"), R.id.map_custom_marker, "field 'markerImage'", ImageView.class);
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
        // The map view, marker image and content view are all required like the rest; this binding
        // has no optional lookups.
        target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'", MapView.class);
        View view2 = Utils.findRequiredView(source, R.id.action_done, "field 'doneButton' and method 'onMenuItemClick'");
        target.doneButton = Utils.castView(view2, R.id.action_done, "field 'doneButton'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.F.h("save_address");
                // When L is null only the F.h call happens and nothing is saved.
                if (target.L != null) {
                    target.K.H(false, target.getContext().getString(R.string.edit_address_update_user));
                    // The address variable below is this same G.a object, so the coordinates set
                    // here travel with it.
                    target.G.a.setLat(target.L.a);
                    target.G.a.setLng(target.L.b);
                    EditAddressLocationScreen.Presenter presenter = target.H;
                    Address address = target.G.a;
                    // Description and place id are cleared before saving, whatever they held.
                    address.setDescription(null);
                    address.setPlaceId(null);
                    // Missing optional parts are sent as empty strings
                    if (address.getStreetAddressOne() == null) {
                        address.setStreetAddressOne("");
                    }
                    if (address.getStreetAddressTwo() == null) {
                        address.setStreetAddressTwo("");
                    }
                    // For example, a null postcode becomes "", while a postcode such as "10115" is
                    // left as is.
                    if (address.getPostcode() == null) {
                        address.setPostcode("");
                    }
                    presenter.p.setAddress(address);
                    // Each done click overwrites presenter.s with the value o.a returns for p.
                    presenter.s = presenter.o.a(presenter.p);
                }
            }
        });
    }

  @Override
  public void unbind() {
  }
}
