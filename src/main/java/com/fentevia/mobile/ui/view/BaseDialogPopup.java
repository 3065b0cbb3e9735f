/*
 * Base for popups backed by a plain Dialog. Subclasses build the dialog in createDialog, and this
 * class handles showing, wiring the cancel and dismiss listeners, and telling the presenter once
 * the popup has closed. The closed flag and the dialog field together make closeDialog notify the
 * presenter once per show. dismiss detaches the listeners first, so a dismissal asked for from
 * code is not reported back through them.
 */
package com.fentevia.mobile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.CancelableDialog;

import timber.log.Timber;

public abstract class BaseDialogPopup<T extends Parcelable, Y> implements Popup<T, Y> {
  public final Context context;
  public Dialog dialog;
  public boolean closed = false;
  public PopupPresenter presenter;

  public BaseDialogPopup(Context context) {
    this.context = context;
  }

  @Override
  public void show(T t, boolean cancelable, PopupPresenter<T, Y> presenter) {
    // A second show while a dialog is set is ignored with a warning, and the first dialog stays in
    // place.
    if (dialog != null) {
      Timber.w("Dialog asked to be shown twice.");
      return;
    }

    this.presenter = presenter;
    Timber.d("show dialog: %s", getClass().getSimpleName());
    dialog = createDialog(t, presenter);

    // When the popup argument implements CancelableDialog, it decides the back-press behaviour;
    // otherwise the dialog can always be cancelled.
    if (t instanceof CancelableDialog) {
      dialog.setCancelable(((CancelableDialog) t).handleBackPress());
    } else {
      dialog.setCancelable(true);
    }
    dialog.setOnCancelListener(new DialogCancelListener(0, this, presenter));
    dialog.setOnDismissListener(new DialogDismissListener(this));

    closed = false;
    dialog.show();
  }

  public abstract Dialog createDialog(Parcelable t, PopupPresenter presenter);

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  public final boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  /**
   * The closed flag ensures that repeated calls after one show notify the presenter only once, and
   * always with null.
   */
  public final void closeDialog() {
    if (closed) {
      return;
    }
    Timber.d("close dialog: %s", getClass().getSimpleName());
    closed = true;
    dialog = null;
    presenter.onDismissed(null);
  }

  @Override
  public final void dismiss() {
    if (dialog == null) {
      return;
    }
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
  }

  public void onDialogDismissed(PopupPresenter<T, Y> presenter) {
    closeDialog();
  }

  public static class EmptyParcelable implements Parcelable {

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {

      @Override
      public EmptyParcelable createFromParcel(Parcel source) {
        return new EmptyParcelable();
      }

      @Override
      public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
  }
}
