/*
 * Shows a cancelable list dialog offering the three Choice values in enum order, each row a
 * TextView showing the choice's string. Tapping a row dismisses the dialog and passes that Choice
 * to the presenter. EmptyParcelable is the info type and carries no data.
 */
package com.fentevia.mobile.ui.messaging;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.Arrays;

public class AttachPopup extends BaseDialogPopup<AttachPopup.EmptyParcelable, AttachPopup.Choice> {

  public AttachPopup(Context context) {
    super(context);
  }

  @Override public Dialog createDialog(Parcelable info, PopupPresenter presenter) {
    AttachAdapter adapter = new AttachAdapter(context);
    adapter.replaceWith(Arrays.asList(Choice.values()));

    final AlertDialog.Builder ab = new AlertDialog.Builder(context);
    // No click listener is given to the builder; clicks are handled by the listener set on the
    // list view after create.
    ab.setAdapter(adapter, null);

    final AlertDialog dialog = ab.create();
    dialog.setCancelable(true);

    dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // We know that this is a Choice
        dialog.dismiss();
        presenter.onDismissed(adapter.getItem(position));
      }
    });

    return dialog;
  }

  /**
   * Declaration order is the order the rows appear in; textRes is the string resource each row
   * shows.
   */
  public enum Choice {
    REQUEST(R.string.conversation_attach_popup_request), OFFER(R.string.conversation_attach_popup_offer), TEMPLATE(
        R.string.conversation_attach_popup_template);

    public final int textRes;

    Choice(int textRes) {
      this.textRes = textRes;
    }
  }

  public static class AttachAdapter extends ListAdapter<Choice> {
    public AttachAdapter(Context context) {
      super(context);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
      return inflater.inflate(R.layout.item_conversation_attach_popup, container, false);
    }

    @Override public void bindView(Choice choice, int position, View view) {
      ((TextView) view).setText(choice.textRes);
    }
  }

  /**
   * We need a parcelable so we don't have to use <code>Object</code> as info type.
   */
  public static class EmptyParcelable implements Parcelable {
    /**
     * Reads nothing and returns a fresh instance, matching writeToParcel, which writes nothing.
     */
    public static final Creator<AttachPopup.EmptyParcelable> CREATOR = new Creator<AttachPopup.EmptyParcelable>() {
      public EmptyParcelable createFromParcel(Parcel parcel) {
        return new EmptyParcelable();
      }

      public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
      }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {

    }

    @Override public int describeContents() {
      return 0;
    }
  }
}
