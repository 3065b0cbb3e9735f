/*
 * Shows a dialog listing four minimum-guest options and reports the user's choice to a mortar
 * PopupPresenter. createDialog builds an AlertDialog around MinGuestsWelcomeAdapter. That
 * adapter's rows are NumberOfGuestsRow views, injected when created and then bound to
 * MinGuestWelcomeItem entries. Tapping a row dismisses the dialog and passes the presenter a
 * Result with that row's option, while the cancel button passes null. The popup takes no
 * arguments, so EmptyParcelable, which carries no data, serves as its argument type.
 */
package com.fentevia.mobile.ui.search.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import mortar.PopupPresenter;

public class MinGuestsWelcomePopup
    extends BaseDialogPopup<MinGuestsWelcomePopup.EmptyParcelable, MinGuestsWelcomePopup.Result> {

  public MinGuestsWelcomePopup(Context context) {
    super(context);
  }

  @Override
  protected Dialog createDialog(EmptyParcelable args,
      final PopupPresenter<EmptyParcelable, Result> presenter) {

    final MinGuestsWelcomeAdapter minGuestsWelcomeAdapter =
        new MinGuestsWelcomeAdapter(getContext());

    AlertDialog alertDialog =
        new AlertDialog.Builder(getContext()).setTitle(
            getContext().getString(R.string.filter_number_of_guests_popup_title))
            .setAdapter(minGuestsWelcomeAdapter, null)
            .setNegativeButton(getContext().getResources().getString(R.string.action_cancel),
                new DialogInterface.OnClickListener() {
                  @Override public void onClick(DialogInterface dialogInterface, int i) {
                    // Passing null tells the presenter that no option was chosen.
                    MinGuestsWelcomePopup.this.cancel();
                    presenter.onDismissed(null);
                  }
                })
            .create();
    alertDialog.setCancelable(true);
    // Position i follows the adapter's row order, so tapping the third row (i = 2) reports THREE.
    alertDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The dialog is dismissed before the presenter hears the result.
        MinGuestsWelcomePopup.this.dismiss(false);
        MinGuestWelcomeItem item = (MinGuestWelcomeItem) minGuestsWelcomeAdapter.getItem(i);
        presenter.onDismissed(new Result(item.option));
      }
    });
    return alertDialog;
  }

  /**
   * Writes nothing and reads nothing, so every unparceled instance is a fresh empty one.
   */
  public static class EmptyParcelable implements Parcelable {
    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
    }

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
      @Override public EmptyParcelable createFromParcel(Parcel parcel) {
        return new EmptyParcelable();
      }

      @Override public EmptyParcelable[] newArray(int i) {
        return new EmptyParcelable[i];
      }
    };
  }

  /**
   * Holds the chosen option; a cancel reaches the presenter as null rather than as a Result.
   */
  public static class Result {
    private final SearchHostsFilter.MinGuestsWelcome option;

    public Result(SearchHostsFilter.MinGuestsWelcome option) {
      this.option = option;
    }

    public SearchHostsFilter.MinGuestsWelcome getOption() {
      return option;
    }
  }

  /**
   * Holds a fixed list of four rows, ANY, TWO, THREE and FOUR in that order, so positions 0 to 3
   * map to those options.
   */
  static class MinGuestsWelcomeAdapter extends ListAdapter<MinGuestWelcomeItem, View> {

    public MinGuestsWelcomeAdapter(Context context) {
      super(context);
      // The capacity of 4 matches the number of rows added below.
      List<MinGuestWelcomeItem> rows = new ArrayList<MinGuestWelcomeItem>(4);
      rows.add(new MinGuestWelcomeItem(SearchHostsFilter.MinGuestsWelcome.ANY,
          R.string.filter_number_of_guests_welcome_any));
      rows.add(new MinGuestWelcomeItem(SearchHostsFilter.MinGuestsWelcome.TWO,
          R.string.filter_number_of_guests_welcome_two));
      rows.add(new MinGuestWelcomeItem(SearchHostsFilter.MinGuestsWelcome.THREE,
          R.string.filter_number_of_guests_welcome_three));
      rows.add(new MinGuestWelcomeItem(SearchHostsFilter.MinGuestsWelcome.FOUR,
          R.string.filter_number_of_guests_welcome_four));
      replaceWith(rows);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
      // Uses the adapter's own inflater rather than the inflater argument. The layout root must be
      // a NumberOfGuestsRow, because bindView casts the view to that type.
      View view = getLayoutInflater().inflate(R.layout.item_number_of_guests, container, false);
      // Fills the row's numberOfGuestsText before bind runs; without this step bind would read a
      // null field.
      ButterKnife.inject(view);
      return view;
    }

    @Override public void bindView(MinGuestWelcomeItem row, int position, View view) {
      NumberOfGuestsRow guestsRow = (NumberOfGuestsRow) view;
      guestsRow.bind(row);
    }
  }

  /**
   * Pairs a filter option with the string resource shown for it.
   */
  static class MinGuestWelcomeItem {
    public final SearchHostsFilter.MinGuestsWelcome option;
    public final int labelRes;

    MinGuestWelcomeItem(SearchHostsFilter.MinGuestsWelcome option, int labelResId) {
      this.option = option;
      this.labelRes = labelResId;
    }
  }

  public static class NumberOfGuestsRow extends LinearLayout {

    // Set by MinGuestsWelcomePopup$NumberOfGuestsRow$$ViewInjector
    TextView numberOfGuestsText;

    public NumberOfGuestsRow(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
    }

    public void bind(MinGuestWelcomeItem row) {
      // labelRes is a string resource id, so setText(int) resolves it to the label text.
      numberOfGuestsText.setText(row.labelRes);
    }
  }
}
