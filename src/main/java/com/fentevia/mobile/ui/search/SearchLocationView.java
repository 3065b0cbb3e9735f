/*
 * A search box for choosing a location. The presenter and SearchManager are injected through
 * Mortar in the constructor, the searchable config and suggestion adapter are set once inflation
 * finishes, and the presenter holds the view only while it is attached to a window. Text changes
 * go to the presenter. Picking a suggestion, or submitting non-empty text as a free-text location,
 * runs selectLocation, which records predictions and text searches in the presenter's search
 * history, saves it, notifies the listener and clears the suggestions. The nested adapter keeps
 * one cursor row per list item, so cursor positions index straight into the list.
 */
package com.fentevia.mobile.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SearchView.OnQueryTextListener;
import android.support.v7.widget.SearchView.OnSuggestionListener;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.ui.view.places.AutoCompleteAndroidLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteDrawable;
import com.fentevia.mobile.ui.view.places.AutoCompleteHomeLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteTextLocation;
import com.fentevia.mobile.util.PlatformUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.Mortar;

public class SearchLocationView extends SearchView implements OnQueryTextListener, OnSuggestionListener {

    @Inject SearchManager searchManager;
    @Inject SearchLocationPresenter presenter;

    @BindView(R.id.search_src_text) View searchTextView;

    /**
     * Created in onFinishInflate, so the suggestion callbacks that read it assume inflation has
     * finished.
     */
    Adapter adapter;
    /**
     * Optional; when null, a selection still updates history and clears the suggestions.
     */
    public OnSearchLocationListener searchLocationListener;

    public SearchLocationView(Context context) {
        super(context);
        // Injection happens here, before onFinishInflate reads searchManager and presenter.
        Mortar.inject(context, this);
    }

    public SearchLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Mortar.inject(context, this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with dropView in onDetachedFromWindow.
        presenter.takeView(this);

        setOnQueryTextListener(this);
        setOnSuggestionListener(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run after inflation so that the child with id search_src_text exists.
        ButterKnife.bind(this);

        // Needs the presenter's activity owner to already hold an activity, since its component
        // name selects the searchable configuration.
        setSearchableInfo(searchManager.getSearchableInfo(presenter.activityOwner.getActivity().getComponentName()));

        adapter = new Adapter(getContext(), presenter);
        setSuggestionsAdapter(adapter);
    }

    @Override public boolean onSuggestionSelect(int position) {
        // Returning false leaves SearchView's default selection handling in place.
        return false;
    }

    @Override public boolean onSuggestionClick(int position) {
        // The position indexes both the cursor and items, because setItems writes one row per item
        // in the same order.
        AutoCompleteLocation location = adapter.items.get(position);
        selectLocation(location);
        return true;
    }

    @Override public boolean onQueryTextSubmit(String query) {
        // TextUtils.isEmpty treats null and "" alike; for "hotel" a text location is selected and
        // true marks the submit as handled.
        boolean isSearch = !TextUtils.isEmpty(query);
        if (isSearch) {
            AutoCompleteLocation location = new AutoCompleteTextLocation(query);
            selectLocation(location);
        }
        return isSearch;
    }

    @Override public boolean onQueryTextChange(String newText) {
        // Every change, including clearing the field, goes to the presenter.
        presenter.onQueryChanged(newText);
        return true;
    }

    private void selectLocation(AutoCompleteLocation location) {
        // Predictions and free text searches are remembered in the search history
        if (location instanceof AutoCompletePredictionLocation || location instanceof AutoCompleteTextLocation) {
            SearchLocationPresenter.SearchHistory history = presenter.searchHistory;
            // Flagged as historical before storing, so bindView later shows it with the clock icon
            // and a remove button.
            location.setHistorical(true);
            history.locations.add(location);
            // The whole history list is serialized and saved on each such selection, not just the
            // new entry.
            AccountUtils.saveSearchHistory(history.preferences,
                    history.serializer.serialize(history.locations.toList(false)));
        }
        if (searchLocationListener != null) {
            searchLocationListener.onLocationSelected(location);
        }

        // Hide suggestions
        adapter.setItems(null);
    }

    /**
     * Cursor adapter whose cursor only mirrors items. Views are built from items looked up by
     * cursor position, and the cursor's text column is not read by newView or bindView.
     */
    static class Adapter extends CursorAdapter {

        private final LayoutInflater inflater;

        final SearchLocationPresenter presenter;

        /**
         * Starts empty and is never null; setItems replaces it with a copy or an empty list.
         */
        List<AutoCompleteLocation> items = Collections.emptyList();
        /**
         * The only cursor that changeCursor passes on to the superclass.
         */
        private Cursor currentCursor;

        public Adapter(Context context, SearchLocationPresenter presenter) {
            // The false argument turns off automatic requery; the cursor is only replaced through
            // setItems.
            super(context, false);
            this.presenter = presenter;
            inflater = LayoutInflater.from(context);
        }

        @Override public int getItemViewType(int position) {
            // Drawable items use type 1 and all others type 0, which must stay below the count of
            // 2 from getViewTypeCount.
            return (items.get(position) instanceof AutoCompleteDrawable) ? 1 : 0;
        }

        @Override public int getViewTypeCount() {
            // Location item, drawable item
            return 2;
        }

        @Override public long getItemId(int position) {
            // The position doubles as the id, matching the _ID value setItems writes for each row.
            return position;
        }

        @Override public boolean areAllItemsEnabled() {
            // Rows whose item is not clickable are disabled, so the list has to ask isEnabled for
            // each position.
            return false;
        }

        @Override public boolean isEnabled(int position) {
            return items.get(position).isClickable();
        }

        @Override public final View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The cursor has already been moved to the row being created, so its position picks
            // the layout.
            switch (getItemViewType(cursor.getPosition())) {
                case 0:
                    return inflater.inflate(R.layout.item_search_autocomplete, parent, false);
                case 1:
                    return inflater.inflate(R.layout.item_drawable, parent, false);
            }
            // Reached only if getItemViewType returned something other than 0 or 1, which it
            // cannot.
            throw new IllegalStateException("Unsupported view type");
        }

        @Override public final void bindView(View view, Context context, Cursor cursor) {
            AutoCompleteLocation location = items.get(cursor.getPosition());
            switch (getItemViewType(cursor.getPosition())) {
                case 0:
                    TextView text = (TextView) view.findViewById(android.R.id.text1);
                    ImageView historyRemoveButton = (ImageView) view.findViewById(R.id.history_remove_button);

                    // Non-clickable rows get disabled text in the hint color, matching isEnabled
                    // returning false for them.
                    if (location.isClickable()) {
                        text.setEnabled(true);
                        text.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary));
                    } else {
                        text.setEnabled(false);
                        text.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorHint));
                    }

                    // Reset on every bind so a recycled view does not keep a remove button from a
                    // historical row.
                    int historyRemoveVisible = View.GONE;
                    if (location instanceof AutoCompleteAndroidLocation) {
                        text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                PlatformUtils.getDrawable(context, R.drawable.ic_my_location_black_24dp),
                                null, null, null);
                    } else if (location instanceof AutoCompletePredictionLocation || location instanceof AutoCompleteTextLocation) {
                        if (location.isHistorical()) {
                            text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    PlatformUtils.getDrawable(context, R.drawable.ic_access_time_black_24dp),
                                    null, null, null
                            );
                            historyRemoveVisible = View.VISIBLE;
                            // Set again on each bind, capturing this row's location, so a recycled
                            // view removes the right entry.
                            historyRemoveButton.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    presenter.removeFromHistory(location);
                                }
                            });
                            historyRemoveButton.setFocusable(false);
                        } else {
                            text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    PlatformUtils.getDrawable(context, R.drawable.ic_location_on_black_24dp),
                                    null, null, null
                            );
                        }
                    } else if (location instanceof AutoCompleteHomeLocation) {
                        // Home locations get no leading icon; passing 0 for all four clears any
                        // icon left on a recycled view.
                        text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    text.setText(location.getDisplayName(context));
                    historyRemoveButton.setVisibility(historyRemoveVisible);
                    historyRemoveButton.setImageDrawable(PlatformUtils.getDrawable(context, R.drawable.ic_clear_24dp));

                    break;
                // Drawable rows are a bare ImageView, and the cast relies on type 1 being returned
                // only for AutoCompleteDrawable items.
                case 1:
                    ((ImageView) view).setImageResource(((AutoCompleteDrawable) location).getDrawableRes());
                    break;
                default:
                    throw new IllegalStateException("Unsupported view type");
            }
        }

        @Override public final CharSequence convertToString(Cursor cursor) {
            // Reads the item's name rather than the cursor's text column, although setItems stores
            // the same name there.
            return items.get(cursor.getPosition()).getName();
        }

        public final void setItems(List<AutoCompleteLocation> items) {
            MatrixCursor cursor = null;
            // A null list empties items and passes a null cursor, which removes all suggestion
            // rows.
            if (items == null) {
                this.items = Collections.emptyList();
                cursor = null;
            } else {
                // Copied so later changes to the caller's list cannot shift items away from the
                // cursor rows.
                this.items = new ArrayList<>(items);
                String[] columns = new String[]{BaseColumns._ID, "text"};
                cursor = new MatrixCursor(columns);
                // For example, items [A, B] yield the rows (0, name of A) and (1, name of B).
                Object[] colValue = new Object[2];
                for (int i = 0; i < items.size(); i++) {
                    colValue[0] = i;
                    colValue[1] = items.get(i).getName();
                    cursor.addRow(colValue);
                }
            }

            // Recorded before changeCursor so the override below accepts this cursor.
            this.currentCursor = cursor;
            changeCursor(cursor);
        }

        /**
         * Keeps cursor and items in step: a cursor from anywhere else would not line up with
         * items, so the current one stays. An accepted cursor goes to super, which also closes the
         * previous one.
         */
        @Override public final void changeCursor(Cursor cursor) {
            // Only accept the cursor built by setItems
            if (this.currentCursor == cursor) {
                super.changeCursor(cursor);
            }
        }
    }

    /**
     * Receives the chosen location, whether it was picked from the suggestions or typed and
     * submitted.
     */
    public interface OnSearchLocationListener {
        void onLocationSelected(AutoCompleteLocation item);
    }
}
