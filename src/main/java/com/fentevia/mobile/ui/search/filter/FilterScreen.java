/*
 * Describes the filter screen for Flow and Mortar: it names the screen_filter layout and a
 * done/cancel action bar view. Every instance uses the class name as its scope name, and each call
 * to getDaggerModule supplies a fresh FilterModule. CREATOR rebuilds a screen from a Parcel
 * through the PersistentScreen constructor.
 */
package com.fentevia.mobile.ui.search.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.annotation.ActionBarOptions;
import com.fentevia.mobile.util.PersistentScreen;

import flow.Layout;

import mortar.Blueprint;

@ActionBarOptions(customView = R.layout.actionbar_custom_view_done_cancel)
@Layout(R.layout.screen_filter)
public class FilterScreen extends PersistentScreen implements Blueprint {

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator<FilterScreen>() {
    @Override public FilterScreen createFromParcel(Parcel source) {
      return new FilterScreen(source);
    }

    @Override public FilterScreen[] newArray(int size) {
      return new FilterScreen[size];
    }
  };

  public FilterScreen() {
  }

  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new FilterScreen$FilterModule(this);
  }

  FilterScreen(Parcel source) {
    super(source);
  }
}
