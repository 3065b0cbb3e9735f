/*
 * Shows a single-choice dialog with three smoking options: no preference, allowed and not allowed.
 * It reports the chosen option to the popup presenter. createDialog builds the row models and
 * feeds them to SmokingAdapter. The adapter inflates item_smoking rows as SmokingRow views, each
 * of which sets up its binding in onFinishInflate. Tapping a row dismisses the dialog and passes a
 * Result whose value is null, TRUE or FALSE, while the cancel button only calls closeDialog and
 * passes no Result.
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

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemSmokingBinding;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmokingPopup
  extends BaseDialogPopup<SmokingPopup.EmptyParcelable, SmokingPopup.Result> {

  public SmokingPopup(Context context) {
    super(context);
  }

  @Override public final Dialog createDialog(Parcelable args, PopupPresenter presenter) {
    EmptyParcelable params = (EmptyParcelable) args;
    SmokingAdapter adapter = new SmokingAdapter(context);
    // The order of adds fixes the list positions: 0 is null (no preference), 1 is TRUE and 2 is
    // FALSE. The click handler reads adapter.getItem(position), so tapping position 1 yields a
    // Result with value TRUE.
    List<LastActivityItem> items = new ArrayList<LastActivityItem>(4);
    items.add(
        new LastActivityItem(null, R.string.search_filter_smoking_allowed_no_preference));
    items.add(new LastActivityItem(Boolean.TRUE, R.string.search_filter_smoking_allowed_yes));
    items.add(new LastActivityItem(Boolean.FALSE, R.string.search_filter_smoking_allowed_no));
    adapter.replaceWith(items);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getString(R.string.search_filter_smoking_popup_title));
    // No listener is passed here because row taps are handled by the listener set on the dialog's
    // list view below, which is also where the Result is built.
    builder.setAdapter(adapter, null)
        .setNegativeButton(context.getResources().getString(R.string.action_cancel),
            (dialogInterface, which) -> closeDialog());

    AlertDialog dialog = builder.create();
    dialog.setCancelable(true);
    dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
      // The dialog is dismissed first, and only then is the presenter given the selected item's
      // tri-state value.
      dismiss();
      presenter.onDismissed(new Result(adapter.getItem(position).smokingAllowed));
    });
    return dialog;
  }

  /**
   * Carries no data: writeToParcel writes nothing and createFromParcel reads nothing, so every
   * instance comes back from a Parcel as a fresh empty one.
   */
  public static class EmptyParcelable implements Parcelable {
    public final static Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
      @Override public EmptyParcelable createFromParcel(Parcel in) {
        return new EmptyParcelable();
      }

      @Override public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
      }
    };

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {

    }
  }

  /**
   * A null value means no preference, as opposed to FALSE, which means smoking not allowed.
   */
  public static class Result {
    public final Boolean value;

    public Result(Boolean value) {
      this.value = value;
    }
  }

  /**
   * Pairs the tri-state smokingAllowed value returned on selection with the string resource shown
   * for that row.
   */
  public static class LastActivityItem {
    public final Boolean smokingAllowed;
    public final int labelResId;

    public LastActivityItem(Boolean smokingAllowed, int labelResId) {
      this.smokingAllowed = smokingAllowed;
      this.labelResId = labelResId;
    }
  }

  public static class SmokingAdapter extends ListAdapter<LastActivityItem> {

    public SmokingAdapter(Context context) {
      super(context);
    }

    @Override public final void bindView(LastActivityItem item, int position, View view) {
      // The cast requires the root of item_smoking to be a SmokingRow; any other root type throws
      // ClassCastException here.
      SmokingRow row = (SmokingRow) view;
      row.binding.label.setText(item.labelResId);
    }

    @Override public final View newView(LayoutInflater inflater, int position, ViewGroup container) {
      return getLayoutInflater().inflate(R.layout.item_smoking, container, false);
    }
  }

  public static class SmokingRow extends LinearLayout {
    public ItemSmokingBinding binding;

    public SmokingRow(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    /**
     * Looks up the child with id text and throws a NullPointerException naming that resource when
     * it is absent. This guarantees binding is non-null once inflation finishes, which bindView
     * relies on.
     */
    @Override public final void onFinishInflate() {
      super.onFinishInflate();
      TextView text = ViewBindings.findChildViewById(this, R.id.text);
      if (text == null) {
        String resourceName = getResources().getResourceName(R.id.text);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      binding = new ItemSmokingBinding(text);
    }
  }
}
