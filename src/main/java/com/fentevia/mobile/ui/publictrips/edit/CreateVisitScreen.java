/*
 * Flow screen for starting a new visit. It uses the shared visit-edit layout with resize keyboard
 * handling, starts with no visit, and restores from a Parcel by passing it to BaseEditVisitScreen.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;

/**
 * Flow screen for creating a user visit
 */
@Layout(R.layout.screen_edit_visit)
@KeyboardOptions(adjustResize = true)
public class CreateVisitScreen extends BaseEditVisitScreen {

  /**
   * Android finds this static CREATOR field by reflection to rebuild the screen from a Parcel.
   */
  public static final Parcelable.Creator<CreateVisitScreen> CREATOR = new Parcelable.Creator<CreateVisitScreen>() {
    @Override
    public CreateVisitScreen createFromParcel(Parcel source) {
      return new CreateVisitScreen(source);
    }

    @Override
    public CreateVisitScreen[] newArray(int size) {
      return new CreateVisitScreen[size];
    }
  };

  public CreateVisitScreen() {
  }

  public CreateVisitScreen(Parcel source) {
    super(source);
  }

}
