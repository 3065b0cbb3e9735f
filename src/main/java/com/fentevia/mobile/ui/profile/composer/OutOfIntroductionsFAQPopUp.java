/*
 * Shows a cancelable alert saying the user is out of introductions, with an upgrade button and a
 * later button. Each button dismisses the pop-up and reports the choice to the presenter: true for
 * upgrade, false for later. The pop-up carries no input data, so its data type is an
 * EmptyParcelable that writes and reads nothing.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class OutOfIntroductionsFAQPopUp
    extends BaseDialogPopup<OutOfIntroductionsFAQPopUp.EmptyParcelable, Boolean> {

  public OutOfIntroductionsFAQPopUp(Context context) {
    super(context);
    // Fills this instance from the scope attached to the given context. The request composer
    // module's adapter lists this class among its injection targets.
    Mortar.inject(context, this);
  }

  @Override public final Dialog createDialog(Parcelable data, PopupPresenter presenter) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(true);
    builder.setTitle(R.string.composer_out_of_introductions_dialog_title);
    builder.setMessage(R.string.composer_out_of_introductions_dialog_content);
    builder.setPositiveButton(R.string.composer_out_of_introductions_dialog_upgrade_button,
        (dialog, which) -> {
          // Dismisses first and then reports, so the dialog is already closed when the presenter
          // acts on the result.
          dismiss();
          presenter.onDismissed(true);
        });
    builder.setNegativeButton(R.string.composer_out_of_introductions_dialog_later_button,
        (dialog, which) -> {
          dismiss();
          // False marks the later choice. The presenter receives the same callback shape as for
          // upgrade.
          presenter.onDismissed(false);
        });
    return builder.create();
  }

  /**
   * Has no fields. writeToParcel writes nothing and createFromParcel reads nothing, and both must
   * change together if a field is ever added.
   */
  public static class EmptyParcelable implements Parcelable {

    public static final Parcelable.Creator<EmptyParcelable> CREATOR =
        new Parcelable.Creator<EmptyParcelable>() {

          @Override public EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable();
          }

          @Override public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
          }
        };

    @Override public final int describeContents() {
      return 0;
    }

    @Override public final void writeToParcel(Parcel out, int flags) {
    }
  }
}
