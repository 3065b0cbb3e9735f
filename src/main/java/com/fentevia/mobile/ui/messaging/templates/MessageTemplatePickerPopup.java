/*
 * Shows a cancelable dialog in which the user picks a message template or picks none, and reports
 * that choice to the PopupPresenter as a MessageTemplatePickerResult. The dialog needs no input
 * state, so EmptyParcelable carries none. createDialog inflates the picker view and installs a
 * listener on that view's presenter. Each of the two callbacks dismisses the dialog before passing
 * its result on.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class MessageTemplatePickerPopup extends BaseDialogPopup<MessageTemplatePickerPopup.EmptyParcelable, MessageTemplatePickerPopup.MessageTemplatePickerResult> {

  /**
   * Writes and reads no fields; each unparcel yields a new empty instance.
   */
  public static class EmptyParcelable implements Parcelable {

    @Override public final int describeContents() {
      return 0;
    }

    @Override public final void writeToParcel(Parcel parcel, int flags) {
    }

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
      @Override public EmptyParcelable createFromParcel(Parcel source) {
        return new EmptyParcelable();
      }

      @Override public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
      }
    };
  }

  /**
   * Holds either a chosen template with cleared false, or a null template with cleared true when
   * the user chose none.
   */
  static public class MessageTemplatePickerResult {
    public final MessageTemplate template;
    public final boolean cleared;

    public MessageTemplatePickerResult(MessageTemplate template, boolean cleared) {
      this.template = template;
      this.cleared = cleared;
    }
  }

  public MessageTemplatePickerPopup(Context context) {
    super(context);
  }

  @Override public final Dialog createDialog(Parcelable state, PopupPresenter popupPresenter) {
    MessageTemplatePickerView view =
      (MessageTemplatePickerView) LayoutInflater.from(context).inflate(R.layout.dialog_message_template_picker, null);
    // The listener is set right after inflation, before the dialog exists, so the None button and
    // template taps in the view can reach it.
    view.getPresenter().listener = new MessageTemplatePickerPresenter.OnMessageTemplateSelectedListener() {
      @Override public void onTemplateSelected(MessageTemplate messageTemplate) {
        dismiss();
        MessageTemplatePickerResult result = new MessageTemplatePickerResult(messageTemplate, false);
        popupPresenter.onDismissed(result);
      }

      @Override public void onNoneSelected() {
        dismiss();
        MessageTemplatePickerResult result = new MessageTemplatePickerResult(null, true);
        popupPresenter.onDismissed(result);
      }
    };
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.conversation_template_picker_title);
    // A cancel closes the dialog without calling either listener method above, so no result is
    // built for it here.
    builder.setCancelable(true);
    builder.setView(view);

    return builder.create();
  }
}
