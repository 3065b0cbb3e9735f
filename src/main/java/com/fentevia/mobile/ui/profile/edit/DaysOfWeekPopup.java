/*
 * Lets the user tick weekdays in a dialog list and reports the result to the presenter.
 * createDialog builds a second DaysOfWeek from the given one and hands it to the adapter, which
 * makes seven rows, Monday to Sunday. A row tap goes through toggle, which flips both the row and
 * the matching flag. Done reports the adapter's DaysOfWeek and Cancel reports the one passed in.
 * Each row view finds its checkbox and name text once inflated and keeps them in a binding.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.user.DaysOfWeek;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemDayOfWeekBinding;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;

public class DaysOfWeekPopup extends BaseDialogPopup<DaysOfWeek, DaysOfWeek> {

    /**
     * One row's state; checked is not final so toggle can flip it in place while the adapter's
     * list stays the same.
     */
    public static class DayOfWeek {
        @StringRes public final int dayNameResId;
        public boolean checked;

        public DayOfWeek(@StringRes int dayNameResId, boolean checked) {
            this.dayNameResId = dayNameResId;
            this.checked = checked;
        }
    }

    public static class DaysOfWeekAdapter extends ListAdapter<DayOfWeek> {

        /**
         * Set to the DaysOfWeek built in createDialog; toggle writes every change into it and the
         * Done button reports it.
         */
        public final DaysOfWeek daysOfWeek;

        public DaysOfWeekAdapter(Context context, DaysOfWeek daysOfWeek) {
            super(context);
            this.daysOfWeek = daysOfWeek;
            // The add order fixes positions 0 to 6 as Monday to Sunday, and the switch in toggle
            // assumes the same order, so the two must change together.
            ArrayList<DayOfWeek> list = new ArrayList<>(7);
            list.add(new DayOfWeek(R.string.monday, daysOfWeek.getMon()));
            list.add(new DayOfWeek(R.string.tuesday, daysOfWeek.getTue()));
            list.add(new DayOfWeek(R.string.wednesday, daysOfWeek.getWed()));
            list.add(new DayOfWeek(R.string.thursday, daysOfWeek.getThu()));
            list.add(new DayOfWeek(R.string.friday, daysOfWeek.getFri()));
            list.add(new DayOfWeek(R.string.saturday, daysOfWeek.getSat()));
            list.add(new DayOfWeek(R.string.sunday, daysOfWeek.getSun()));
            replaceWith(list);
        }

        @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
            return inflater.inflate(R.layout.item_day_of_week, container, false);
        }

        /** A tapped row flips its day, Monday at position 0 to Sunday at 6. */
        public final void toggle(int position) {
            DayOfWeek item = getItem(position);
            item.checked = !item.checked;
            // Tapping position 2 flips the Wednesday row and calls setWed; any position past 5
            // lands in default and writes Sunday.
            switch (position) {
                case 0: daysOfWeek.setMon(item.checked); break;
                case 1: daysOfWeek.setTue(item.checked); break;
                case 2: daysOfWeek.setWed(item.checked); break;
                case 3: daysOfWeek.setThu(item.checked); break;
                case 4: daysOfWeek.setFri(item.checked); break;
                case 5: daysOfWeek.setSat(item.checked); break;
                default: daysOfWeek.setSun(item.checked); break;
            }
            // Rebinds the visible rows so the checkbox shows the new state.
            notifyDataSetChanged();
        }

        @Override public void bindView(DayOfWeek item, int position, View view) {
            // The cast holds only if item_day_of_week has DayOfWeekRow as its root; binding is
            // filled in its onFinishInflate.
            DayOfWeekRow row = (DayOfWeekRow) view;
            row.binding.daysName.setText(item.dayNameResId);
            row.binding.checkbox.setChecked(item.checked);
        }
    }

    public static class DayOfWeekRow extends LinearLayout {


        public ItemDayOfWeekBinding binding;


        public DayOfWeekRow(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override public void onFinishInflate() {
            super.onFinishInflate();
            // id names the child being looked up, checkbox first and then days_name, so the
            // exception reports the one that is missing.
            int id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(this, R.id.checkbox);
            if (checkbox != null) {
                id = R.id.days_name;
                TextView daysName = (TextView) ViewBindings.findChildViewById(this, R.id.days_name);
                if (daysName != null) {
                    binding = new ItemDayOfWeekBinding(checkbox, daysName);
                    return;
                }
            }
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public Dialog createDialog(Parcelable parcelable, PopupPresenter popupPresenter) {
        final DaysOfWeek daysOfWeek = (DaysOfWeek) parcelable;
        final DaysOfWeek data = new DaysOfWeek(daysOfWeek);
        Context context = this.context;

        final DaysOfWeekAdapter adapter = new DaysOfWeekAdapter(context, data);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.edit_profile_available_nights_to_host));

        // No listener is given here; taps are handled by the item click listener set on the list
        // view after create.
        dialog.setAdapter(adapter, null);

        dialog.setPositiveButton(context.getResources().getString(R.string.action_done),
            // Done reports the edited days.
            (d, which) -> {
                dismiss();
                popupPresenter.onDismissed(adapter.daysOfWeek);
            });
        dialog.setNegativeButton(context.getResources().getString(R.string.action_cancel),
            // Cancel reports the days as they were.
            (d, which) -> {
                dismiss();
                popupPresenter.onDismissed(daysOfWeek);
            });

        final AlertDialog alertDialog = dialog.create();
        // Back or an outside touch closes the dialog without running either button listener above.
        alertDialog.setCancelable(true);
        alertDialog.getListView().setOnItemClickListener(
            (parent, view, position, id) -> adapter.toggle(position));

        return alertDialog;
    }

    public DaysOfWeekPopup(Context context) {
        super(context);
    }
}
