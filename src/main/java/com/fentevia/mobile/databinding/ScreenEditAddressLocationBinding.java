package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.google.android.gms.maps.MapView;

/**
 * A view binding for the {@code R.layout.screen_edit_address_location} layout.
 */
public final class ScreenEditAddressLocationBinding implements ViewBinding {
  public final Button actionDone;

  public final TextView addressText;

  public final ImageView mapCustomMarker;

  public final MapView mapView;

  public final DefaultBaseLoadingView swipeableContent;

  public final Toolbar toolbar;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenEditAddressLocationBinding(
      Button actionDone,
      TextView addressText,
      ImageView mapCustomMarker,
      MapView mapView,
      DefaultBaseLoadingView swipeableContent,
      Toolbar toolbar) {
    this.actionDone = actionDone;
    this.addressText = addressText;
    this.mapCustomMarker = mapCustomMarker;
    this.mapView = mapView;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionDone. */
  @Override
  public View getRoot() {
    return (View) actionDone.getParent();
  }
}
