/*
 * Builds a cancelable list dialog with three smoking choices: no preference, yes and no, stored as
 * null, true and false. createDialog takes no input from its Parcelable and hands off to
 * buildDialog. buildDialog creates the adapter, adds a cancel button, creates the dialog, and then
 * attaches an item click listener to the dialog's list view. That listener receives this popup,
 * the presenter and the adapter. Each row is inflated from item_smocking, gets its text view
 * through ButterKnife, and shows the label resource of its item.
 */
package com.fentevia.mobile.ui.search.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;

public class SmockingPopup extends BaseDialogPopup {

  public SmockingPopup(Context context) {
    super(context);
  }

  @Override
  public Dialog createDialog(Parcelable parcelable, PopupPresenter presenter) {
    // A null parcelable passes this cast, but any other Parcelable type throws ClassCastException.
    EmptyParcelable emptyParcelable = (EmptyParcelable) parcelable;
    return buildDialog(presenter);
  }

  public Dialog buildDialog(PopupPresenter presenter) {
    SmockingAdapter adapter = new SmockingAdapter(context);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    String title = context.getString(R.string.search_filter_smoking_popup_title);

    // The adapter is set without a builder-level item listener.
    builder.setTitle(title);
    builder.setAdapter(adapter, null);

    builder.setNegativeButton(context.getResources()
                .getString(R.string.action_cancel), new SmockingCancelClickListener(this, presenter));
    AlertDialog alertDialog = builder.create();
    alertDialog.setCancelable(true);

    // The list view only exists once the dialog has been created
    alertDialog.getListView().setOnItemClickListener(
        new SmockingItemClickListener(this, presenter, adapter));

    return alertDialog;
  }

  public static class SmockingAdapter extends ListAdapter {
    public SmockingAdapter(Context context) {
      super(context);
      // The order of insertion fixes the row positions: 0 is no preference (null), 1 is yes (true)
      // and 2 is no (false).
      ArrayList<LastActivityItem> items = new ArrayList<>(4);
      items.add(
          new LastActivityItem(null, R.string.search_filter_smoking_allowed_no_preference));
      items.add(new LastActivityItem(true, R.string.search_filter_smoking_allowed_yes));
      items.add(new LastActivityItem(false, R.string.search_filter_smoking_allowed_no));
      replaceWith(items);
    }

    @Override
    public void bindView(Object item, int position, View view) {
      // The cast relies on the list holding only LastActivityItem entries, which is what the
      // constructor supplies.
      bindRow((LastActivityItem) item, view);
    }

    public void bindRow(LastActivityItem item, View dropDown) {
      // The root of item_smocking must be a SmockingRow, and its text field must already have been
      // bound in newView.
      SmockingRow row = (SmockingRow) dropDown;
      row.text.setText(item.labelResId);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
      // Passing the container with attachToRoot false keeps the container's layout params and lets
      // the list attach the row itself.
      View view = getLayoutInflater().inflate(R.layout.item_smocking, container, false);
      // The view is both target and source, so the generated SmockingRow binding fills its own
      // text field from its children.
      ButterKnife.bind(view, view);
      return view;
    }
  }

  public static class SmockingRow extends LinearLayout {
    /**
     * The field is public so the generated binding can assign it, and it stays null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.text) public TextView text;

    /**
     * Layout inflation calls this two-argument constructor when it builds the row from XML.
     */
    public SmockingRow(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
    }
  }

  public static class Result {
    /**
     * The value is boxed so that it can be null as well as true or false.
     */
    public final Boolean smokingAllowed;

    public Result(Boolean smokingAllowed) {
      this.smokingAllowed = smokingAllowed;
    }
  }

  public static class LastActivityItem {
    /**
     * Holds null for the no-preference row and true or false for the yes and no rows.
     */
    public final Boolean smokingAllowed;
    public final int labelResId;

    public LastActivityItem(Boolean smokingAllowed, int labelResId) {
      this.smokingAllowed = smokingAllowed;
      this.labelResId = labelResId;
    }
  }

  /**
   * Writes nothing to the parcel and unparcels to a fresh instance, so it carries no state;
   * describeContents returns 0 because there are no file descriptors.
   */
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
