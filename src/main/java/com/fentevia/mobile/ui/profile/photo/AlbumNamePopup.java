/*
 * Shows a cancelable dialog around an AlbumNameView and, when Done is pressed, closes it and
 * passes the typed name to the presenter. The dialog is rebuilt on each createDialog call, and the
 * viewState argument is never read. EmptyParcelable carries no state, so saving and restoring the
 * popup only ever produces a new empty instance.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class AlbumNamePopup extends BaseDialogPopup<AlbumNamePopup.EmptyParcelable, String> {
  public AlbumNamePopup(Context context) {
    super(context);
  }

  @Override public final Dialog createDialog(Parcelable viewState,
      final PopupPresenter presenter) {
    // Inflated without a parent, so the dialog's own frame sets the size; the cast requires the
    // layout's root to be an AlbumNameView.
    AlbumNameView dialogView = (AlbumNameView) LayoutInflater.from(context).inflate(
        R.layout.dialog_album_name, null, false);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(true);
    builder.setView(dialogView);
    // The popup is dismissed before the presenter is given the name, so onDismissed runs after the
    // dialog is gone.
    builder.setPositiveButton(R.string.action_done, (dialog, which) -> {
      dismiss();
      presenter.onDismissed(dialogView.getAlbumName());
    });
    // Cancel closes the dialog, which reports no name.
    builder.setNegativeButton(R.string.action_cancel, null);
    return builder.create();
  }

  /**
   * State type for the popup: writeToParcel writes nothing and the CREATOR ignores the parcel, so
   * a round trip always gives a fresh empty object.
   */
  public static class EmptyParcelable implements Parcelable {
    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
      @Override public EmptyParcelable createFromParcel(Parcel source) {
        return new EmptyParcelable();
      }

      @Override public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
      }
    };

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
  }
}
