/*
 * Offers a single-choice gender filter as a dialog and hands the choice back to a popup presenter.
 * createDialog fills a GendersAdapter with four GenderItem entries, each pairing a GenderFilter
 * with a string resource, and shows them as the list of an AlertDialog. Each row is a GenderRow
 * inflated from item_gender; its binding is set when inflation finishes and is then read by
 * bindView to set the label. Tapping a row dismisses the popup and passes that row's filter to
 * presenter.onDismissed, while the cancel button only calls closeDialog. EmptyParcelable is the
 * popup's argument type and carries no data.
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

import com.fentevia.api.cs.model.GenderFilter;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemGenderBinding;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenderPopup
        extends BaseDialogPopup<GenderPopup.EmptyParcelable, GenderFilter> {

    public GenderPopup(Context context) {
        super(context);
    }

    @Override
    public final Dialog createDialog(Parcelable extra,
                                  final PopupPresenter presenter) {

        final GendersAdapter gendersAdapter = new GendersAdapter(context);
        // The capacity of 4 matches the four entries, and list order is row order, so position 0
        // is ALL and position 2 is FEMALE.
        final List<GenderItem> gendersItemList = new ArrayList<>(4);
        gendersItemList.add(new GenderItem(GenderFilter.ALL, R.string.search_filter_gender_all));
        gendersItemList.add(new GenderItem(GenderFilter.MALE, R.string.search_filter_gender_male));
        gendersItemList
                .add(new GenderItem(GenderFilter.FEMALE, R.string.search_filter_gender_female));
        gendersItemList.add(new GenderItem(GenderFilter.OTHER, R.string.search_filter_gender_other));

        gendersAdapter.replaceWith(gendersItemList);

        // The builder gets a null click listener here, because selection is wired on the dialog's
        // list view after create() below.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.search_filter_gender_popup_title))
                .setAdapter(gendersAdapter, null)
                .setNegativeButton(context.getResources().getString(R.string.action_cancel), (dialogInterface, which) -> closeDialog())
                .create();
        dialog.setCancelable(true);

        // Position indexes the adapter's list, so tapping the third row sends GenderFilter.FEMALE;
        // dismiss runs before the presenter is told.
        dialog.getListView().setOnItemClickListener((adapterView, view, position, id) -> {
            dismiss();
            presenter.onDismissed(gendersAdapter.getItem(position).filter);
        });

        return dialog;
    }

    public static class EmptyParcelable implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        /**
         * writeToParcel writes nothing, so reading back needs no data and simply makes a fresh
         * instance.
         */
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
    }

    public static class GenderItem {

        public final GenderFilter filter;
        public final int textRes;

        public GenderItem(GenderFilter filter, int textRes) {
            this.filter = filter;
            this.textRes = textRes;
        }
    }

    public static class GendersAdapter extends ListAdapter<GenderItem> {

        public GendersAdapter(Context context) {
            super(context);
        }

        @Override
        public final View newView(LayoutInflater inflater, int position, ViewGroup container) {
            // The row is inflated without attaching it to the container, because the list view
            // adds the returned view itself.
            return getLayoutInflater().inflate(R.layout.item_gender, container, false);
        }

        @Override
        public final void bindView(GenderItem item, int position, View view) {
            // The cast needs item_gender's root to be a GenderRow; any other root type throws
            // ClassCastException here.
            GenderRow row = (GenderRow) view;
            row.binding.genderText.setText(item.textRes);
        }
    }

    public static class GenderRow extends LinearLayout {

        public ItemGenderBinding binding;

        public GenderRow(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * This runs once the row's children are inflated, so binding stays null until then; a
         * missing gender_text fails at once with its resource name instead of leaving binding
         * unset.
         */
        @Override public final void onFinishInflate() {
            super.onFinishInflate();
            final TextView genderText = ViewBindings.findChildViewById(this, R.id.gender_text);
            if (genderText == null) {
                String resourceName = getResources().getResourceName(R.id.gender_text);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            binding = new ItemGenderBinding(genderText);
        }
    }
}
