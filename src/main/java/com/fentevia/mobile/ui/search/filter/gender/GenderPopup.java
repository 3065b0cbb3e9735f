/*
 * Shows a cancelable list dialog of genders and passes the chosen SearchFilter.Gender to a Mortar
 * popup presenter. The Message carries the gender list, and createDialog shows it through a
 * GendersAdapter. A tap on row N reports the gender at index N of that same list, and cancel
 * reports null. Message is Parcelable and writes the whole list with writeList.
 */
package com.fentevia.mobile.ui.search.filter.gender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

import java.util.ArrayList;
import java.util.List;

import mortar.PopupPresenter;

public class GenderPopup
    extends
    BaseDialogPopup<GenderPopup.Message> {

  public GenderPopup(Context context) {
    super(context);
  }

  @Override protected Object getDefaultValue() {
    return getDefaultGender();
  }

  /**
   * Returns null here. A subclass can override it to supply the value that getDefaultValue gives
   * the base popup.
   */
  protected SearchFilter.Gender getDefaultGender() {
    return null;
  }

  @Override
  protected Dialog createDialog(final Message message, final PopupPresenter<Message, SearchFilter.Gender> presenter) {
    GendersAdapter adapter = new GendersAdapter(getContext());
    // Row order follows message.genders, so the clicked position indexes that list directly.
    adapter.setItems(message.genders);
    final AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setTitle(getContext().getString(R.string.filter_gender_popup_title))
        .setAdapter(adapter, null)
        .setNegativeButton(getContext().getResources().getString(R.string.action_cancel),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                clearDialog();
                // Null marks a cancel rather than a chosen gender.
                presenter.onDismissed(null);
              }
            })
        .create();
    dialog.setCancelable(true);
    dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed through the base class before the selected gender is reported to
        // the presenter.
        dismiss(false);
        presenter.onDismissed(message.genders.get(position));
      }
    });
    return dialog;
  }

  public static class Message implements Parcelable {
    final List<SearchFilter.Gender> genders;

    public Message(List<SearchFilter.Gender> genders) {
      this.genders = genders;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      // writeList stores each element together with its type, so readList can rebuild the list in
      // the same order.
      dest.writeList(genders);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
      public Message createFromParcel(Parcel source) {return new Message(source);}

      @SuppressWarnings("unchecked") public Message[] newArray(int size) {
        return new Message[size];
      }
    };

    private Message(Parcel parcel) {
      genders = new ArrayList<SearchFilter.Gender>();
      // readList fills the new list in place and uses this class's loader to resolve the written
      // element types.
      parcel.readList(genders, Message.class.getClassLoader());
    }
  }
}
