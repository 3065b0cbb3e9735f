/*
 * Shows a cancelable, titled dialog holding an AlbumPickerView and reports the album the user taps
 * to the presenter. There are no buttons: selection reaches this popup through the listener it
 * installs on the view's presenter, which the view's adapter calls on a row click. EmptyParcelable
 * carries no state, so restoring the popup yields a new empty instance.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class AlbumPickerPopup extends BaseDialogPopup<AlbumPickerPopup.EmptyParcelable, ListAlbum> {
  public AlbumPickerPopup(Context context) {
    super(context);
  }

  @Override
  public final Dialog createDialog(Parcelable viewState,
      final PopupPresenter presenter) {
    AlbumPickerView dialogView = (AlbumPickerView) LayoutInflater.from(context).inflate(
        R.layout.dialog_album_picker, null, false);

    // This replaces any listener the view's presenter held before. On a tap, the popup is
    // dismissed first and then the chosen album is passed to onDismissed.
    dialogView.getPresenter().selectedListener = selectedAlbum -> {
      dismiss();
      presenter.onDismissed(selectedAlbum);
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.photo_upload_album_dialog_title);
    builder.setCancelable(true);
    builder.setView(dialogView);
    // With no buttons, the dialog closes either by cancel, which reports nothing here, or by a tap
    // on an album.
    return builder.create();
  }

  /**
   * Writes no fields, and the CREATOR ignores the parcel, so parcelling gives back an empty
   * instance.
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
