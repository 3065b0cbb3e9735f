/*
 * A progress popup that builds a determinate horizontal ProgressDialog running from 0 to 100, in
 * place of the parent's custom layout. Its nested Message is a separate type from
 * ProgressPopup.Message. createDialog casts the incoming Parcelable to the parent's Message, so
 * passing this class's Message would fail with a ClassCastException.
 */
package com.fentevia.mobile.ui.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.CancelableDialog;

public class ProgressIncrementPopup extends ProgressPopup {

  protected ProgressIncrementPopup() {
    super(null);
  }

  @Override public final Dialog createDialog(Parcelable message, PopupPresenter presenter) {
    return createProgressDialog((ProgressPopup.Message) message);
  }

  @Override public final Dialog createProgressDialog(ProgressPopup.Message message) {
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setMessage(message.message);
    progressDialog.setIndeterminate(false);
    // Progress is read against a maximum of 100, so a value of 25 fills a quarter of the bar.
    progressDialog.setMax(100);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    return progressDialog;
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

    /**
     * Reads the fields in the order writeToParcel writes them: a byte for cancelable, where any
     * non-zero value is true, then the text.
     */
    public Message(Parcel in) {
      cancelable = (in.readByte() != 0);
      message = in.readString();
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (cancelable ? 1 : 0));
      dest.writeString(message);
    }

    /**
     * A back press is handled only when the message is cancelable.
     */
    @Override public boolean handleBackPress() {
      return cancelable;
    }

    @SuppressWarnings("SimplifiableIfStatement") @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Message message1 = (Message) o;

      if (cancelable != message1.cancelable) return false;
      // String comparison that tolerates null: two null messages are equal, while null compared
      // with non-null is not.
      return !(message != null ? !message.equals(message1.message) : message1.message != null);
    }

    @Override public int hashCode() {
      int result = cancelable ? 1 : 0;
      // Combines the same two fields that equals compares; for example, cancelable true with a
      // null message gives 31.
      result = 31 * result + (message != null ? message.hashCode() : 0);
      return result;
    }
  }
}
