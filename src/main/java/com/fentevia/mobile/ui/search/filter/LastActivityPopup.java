/*
 * Shows a dialog listing three last-activity choices and reports the one the user picks.
 * createDialog fills a LastActivityAdapter with items that each pair a
 * SearchHostsFilter.LastActivity with a label resource and shows them in an AlertDialog. Tapping a
 * row dismisses the dialog and passes a Result holding that value to the popup presenter; the
 * cancel button calls closeDialog instead. EmptyParcelable is the popup's input type and carries
 * nothing. bindView casts each inflated row to LastActivityRow, so item_last_activity must have
 * that class at its root.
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
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemLastActivityBinding;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LastActivityPopup
    extends BaseDialogPopup<LastActivityPopup.EmptyParcelable, LastActivityPopup.Result> {

  /**
   * labelResId is a string resource id, which setText resolves when the row is bound.
   */
  public static class LastActivityItem {
    public final SearchHostsFilter.LastActivity lastActivity;
    public final int labelResId;

    public LastActivityItem(SearchHostsFilter.LastActivity lastActivity, int labelResId) {
      this.lastActivity = lastActivity;
      this.labelResId = labelResId;
    }
  }

  public static class Result {
    public final SearchHostsFilter.LastActivity lastActivity;

    public Result(SearchHostsFilter.LastActivity lastActivity) {
      this.lastActivity = lastActivity;
    }
  }

  public static class EmptyParcelable implements Parcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR =
        new Parcelable.Creator<EmptyParcelable>() {
          @Override public final EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable();
          }

          @Override public final EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
          }
        };

    @Override public final int describeContents() {
      return 0;
    }

    /**
     * Writes nothing, matching createFromParcel, which reads nothing. Adding a field means
     * changing both sides.
     */
    @Override public final void writeToParcel(Parcel parcel, int flags) {

    }
  }

  public LastActivityPopup(Context context) {
    super(context);
  }

  public static class LastActivityRow extends LinearLayout {
    public ItemLastActivityBinding binding;

    public LastActivityRow(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    /**
     * Like the filter screen, this fails at inflation with the missing resource name rather than
     * later when the row is bound.
     */
    @Override public final void onFinishInflate() {
      super.onFinishInflate();
      TextView text = ViewBindings.findChildViewById(this, R.id.text);
      if (text == null) {
        String resourceName = getResources().getResourceName(R.id.text);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      binding = new ItemLastActivityBinding(text);
    }
  }

  public static class LastActivityAdapter extends ListAdapter<LastActivityItem> {
    public LastActivityAdapter(Context context) {
      super(context);
    }

    @Override public final View newView(LayoutInflater inflater, int position, ViewGroup container) {
      // attachToRoot is false because the list view adds the returned row itself.
      return getLayoutInflater().inflate(R.layout.item_last_activity, container, false);
    }

    @Override public final void bindView(LastActivityItem item, int position, View view) {
      LastActivityRow row = (LastActivityRow) view;
      // binding is set in LastActivityRow.onFinishInflate, so it is ready once newView has
      // inflated the row.
      row.binding.lastActivity.setText(item.labelResId);
    }
  }

  @Override
  public final Dialog createDialog(Parcelable data, PopupPresenter presenter) {
    Context context = this.context;
    ListAdapter adapter = new LastActivityAdapter(context);

    List<LastActivityItem> items = new ArrayList<>(4);
    items.add(new LastActivityItem(SearchHostsFilter.LastActivity.ANY,
        R.string.search_filter_last_activity_anytime));
    items.add(new LastActivityItem(SearchHostsFilter.LastActivity.LAST_WEEK,
        R.string.search_filter_last_activity_last_week));
    items.add(new LastActivityItem(SearchHostsFilter.LastActivity.LAST_MONTH,
        R.string.search_filter_last_activity_last_month));
    adapter.replaceWith(items);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    String title = context.getString(R.string.search_filter_last_activity_popup_title);

    builder.setTitle(title);
    // The builder gets no click listener here; row clicks are handled on the list view once
    // create() has built it.
    builder.setAdapter(adapter, null);
    builder.setNegativeButton(context.getResources().getString(R.string.action_cancel),
        (dialogInterface, which) -> closeDialog());

    AlertDialog dialog = builder.create();
    dialog.setCancelable(true);

    // dismiss runs before onDismissed, so the dialog is already closing when the presenter gets
    // the choice. For example, position 1 maps to LAST_WEEK in the order the items were added.
    dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
      dismiss();
      presenter.onDismissed(new Result(((LastActivityItem) adapter.getItem(position)).lastActivity));
    });
    return dialog;
  }
}
