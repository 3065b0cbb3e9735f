/*
 * Shows a cancelable list dialog of age ranges and passes the user's choice to a Mortar popup
 * presenter. The Argument holds the ranges as (lower, upper) pairs. createDialog feeds them to an
 * AgeRangesAdapter, so a tap on row N reports the pair at index N of that same list to
 * presenter.onDismissed, and the cancel button reports null. Argument is Parcelable, so the range
 * list can be written to a Parcel and rebuilt from it with null bounds kept as null.
 */
package com.fentevia.mobile.ui.search.filter.agerange;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

import java.util.ArrayList;
import java.util.List;

import mortar.PopupPresenter;

public class AgeRangePopup
    extends
    BaseDialogPopup<AgeRangePopup.Argument> {
  public AgeRangePopup(Context context) {
    super(context);
  }

  @Override protected Object getDefaultValue() {
    return getDefaultRange();
  }

  /**
   * Returns null here. A subclass can override it to supply the value that getDefaultValue hands
   * to the base popup.
   */
  protected Pair<Integer, Integer> getDefaultRange() {
    return null;
  }

  @Override
  protected Dialog createDialog(final Argument argument, final PopupPresenter<Argument, Pair<Integer, Integer>> presenter) {
    AgeRangesAdapter adapter = new AgeRangesAdapter(getContext());
    // The adapter's rows follow the order of argument.ranges, so the click handler below can use a
    // list position directly as an index into that list.
    adapter.setItems(argument.ranges);
    final AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setTitle(getContext().getString(R.string.filter_age_popup_title))
        .setAdapter(adapter, null)
        .setNegativeButton(getContext().getResources().getString(R.string.action_cancel),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                clearDialog();
                // Cancel reports null as the result, which lets the presenter tell a cancel apart
                // from a chosen range.
                presenter.onDismissed(null);
              }
            })
        .create();
    dialog.setCancelable(true);
    // The choice is handled by this listener on the dialog's list view, set after create(),
    // because setAdapter was given no click listener.
    dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        getDialog().dismiss();
        // For example, tapping position 2 of [(18,24), (25,34), (35,null)] reports (35,null).
        presenter.onDismissed(argument.ranges.get(position));
        clearDialog();
      }
    });
    return dialog;
  }

  public static class Argument implements Parcelable {
    /**
     * Each pair is (lower, upper), and either bound may be null: AgeRangeRow shows (null,null) as
     * "any" and (n,null) as "n+".
     */
    final List<Pair<Integer, Integer>> ranges;

    public Argument(List<Pair<Integer, Integer>> ranges) {
      this.ranges = ranges;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      // The count is written first so the reader knows how many pairs follow. writeValue is used
      // instead of writeInt so that null bounds survive the round trip.
      dest.writeInt(ranges.size());
      for (Pair<Integer, Integer> range : ranges) {
        dest.writeValue(range.first);
        dest.writeValue(range.second);
      }
    }

    public static final Creator<Argument> CREATOR = new Creator<Argument>() {
      public Argument createFromParcel(Parcel source) {return new Argument(source);}

      @SuppressWarnings("unchecked") public Argument[] newArray(int size) {
        return new Argument[size];
      }
    };

    private Argument(Parcel parcel) {
      // Each range is read back in the order writeToParcel wrote it: a count, then first and second.
      int size = parcel.readInt();
      ranges = new ArrayList<Pair<Integer, Integer>>(size);
      for (int i = 0; i < size; i++) {
        // Integer's class loader is enough here because each written value was an Integer or null.
        Integer first = (Integer) parcel.readValue(Integer.class.getClassLoader());
        Integer second = (Integer) parcel.readValue(Integer.class.getClassLoader());
        ranges.add(new Pair<Integer, Integer>(first, second));
      }
    }
  }
}
