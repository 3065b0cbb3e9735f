/*
 * A dialog popup that shows a progress message described by a parcelable Message holding text and
 * a cancel flag. createDialog casts the Parcelable to Message and delegates to
 * createProgressDialog, which subclasses may override. The dialog takes its cancelability from the
 * message. Message writes a byte and then a string to a Parcel and reads them back in the same
 * order, and equality and hashing use both fields.
 */
package com.fentevia.mobile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.CancelableDialog;

public class ProgressPopup extends BaseDialogPopup<ProgressPopup.Message, Boolean> {

  public ProgressPopup(Context context) {
    super(context);
  }

  @Override public Dialog createDialog(Parcelable message, PopupPresenter presenter) {
    return createProgressDialog((Message) message);
  }

  public Dialog createProgressDialog(Message message) {
    // Uses the no-title dialog theme, so only the inflated layout is shown.
    Dialog dialog = new Dialog(context, com.fentevia.ui.theme.R.style.Theme_Cs_Dialog_NoTitle);
    dialog.setContentView(com.fentevia.mobile.R.layout.dialog_progress);
    // When cancelable is false the back key does not dismiss the dialog, and handleBackPress
    // reports the same flag.
    dialog.setCancelable(message.cancelable);
    ((TextView) dialog.findViewById(com.fentevia.mobile.R.id.message)).setText(message.message);
    return dialog;
  }

  public static class Message implements Parcelable, CancelableDialog {

    public static final Creator<Message> CREATOR = new Creator<Message>() {
      public Message createFromParcel(Parcel in) {
        return new Message(in);
      }

      public Message[] newArray(int size) {
        return new Message[size];
      }
    };
    public final boolean cancelable;
    public final String message;

    public Message(boolean cancelable, String message) {

      this.cancelable = cancelable;
      this.message = message;
    }

    public Message(Parcel in) {
      // Any non-zero byte reads as true, mirroring the 1 or 0 that writeToParcel writes.
      cancelable = in.readByte() != 0;
      message = in.readString();
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      // The write order must match the Parcel constructor: the flag byte first, then the message
      // string.
      dest.writeByte((byte) (cancelable ? 1 : 0));
      dest.writeString(message);
    }

    @Override public boolean handleBackPress() {
      return cancelable;
    }

    @SuppressWarnings("SimplifiableIfStatement") @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Message message1 = (Message) o;

      if (cancelable != message1.cancelable) return false;
      // Two null messages count as equal; a null message never equals a non-null one.
      return !(message != null ? !message.equals(message1.message) : message1.message != null);
    }

    @Override public int hashCode() {
      int result = cancelable ? 1 : 0;
      // For example, cancelable true with a null message gives 31 * 1 + 0 = 31.
      result = 31 * result + (message != null ? message.hashCode() : 0);
      return result;
    }
  }
}
