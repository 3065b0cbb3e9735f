/*
 * Flow screen for editing an existing visit, using the same layout as CreateVisitScreen. It is
 * built either from the Visit to edit or from a Parcel through CREATOR. Both constructors hand
 * their argument to BaseEditVisitScreen.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Visit;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;

/**
 * Flow screen for editing an existing user visit
 */
@Layout(R.layout.screen_edit_visit)
@KeyboardOptions(adjustResize = true)
public class EditVisitScreen extends BaseEditVisitScreen {

  /**
   * Parcelable requires this static CREATOR field so that a saved screen can be rebuilt through
   * the Parcel constructor.
   */
  public static final Parcelable.Creator<EditVisitScreen> CREATOR = new Parcelable.Creator<EditVisitScreen>() {
    @Override
    public EditVisitScreen createFromParcel(Parcel source) {
      return new EditVisitScreen(source);
    }

    @Override
    public EditVisitScreen[] newArray(int size) {
      return new EditVisitScreen[size];
    }
  };

  public EditVisitScreen(Visit visit) {
    super(visit);
  }

  public EditVisitScreen(Parcel source) {
    super(source);
  }

}
