/*
 * Search box that keeps a history of chosen keywords and offers them as suggestions. While the
 * view is attached, its presenter holds it, and each text change goes to the presenter's
 * suggestion fetch. A submit or a suggestion click stores the keyword in a JSON history in shared
 * preferences and then tells the listener. The nested Adapter turns a list of strings into a
 * MatrixCursor whose row positions index that same list.
 */
package com.fentevia.mobile.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.LruSet;
import com.fentevia.mobile.util.PlatformUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchKeywordView extends SearchView implements SearchView.OnQueryTextListener,
        SearchView.OnSuggestionListener {

    public SearchKeywordPresenter presenter;
    public SearchManager searchManager;

    public Adapter adapter;
    public OnSearchKeywordListener listener;
    public String pendingQuery;

    public SearchKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection has to come first, because onFinishInflate and onAttachedToWindow read
        // presenter and searchManager.
        Mortar.inject(context, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Searchable info comes from the presenter's current activity, so an activity must be
        // available by the time inflation finishes.
        setSearchableInfo(searchManager.getSearchableInfo(presenter.activityPresenter.getActivity().getComponentName()));
        adapter = new Adapter(getContext(), presenter);
        setSuggestionsAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter takes this view here and drops it in onDetachedFromWindow; this view
        // itself is the query listener and the suggestion listener.
        presenter.takeView(this);
        setOnQueryTextListener(this);
        setOnSuggestionListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @Override public boolean onQueryTextSubmit(String query) {
        // An empty submit returns false, so SearchView falls back to its default handling; any
        // other text is saved and reported as handled.
        if (TextUtils.isEmpty(query)) return false;
        saveKeyword(query);
        return true;
    }

    @Override public boolean onQueryTextChange(String newText) {
        // The latest text is kept in presenter data so the Adapter's remove button can fetch
        // suggestions again for the same text.
        presenter.data.keyword = newText;
        presenter.fetchSuggestions(newText);
        return true;
    }

    @Override public boolean onSuggestionSelect(int position) {
        return false;
    }

    @Override public boolean onSuggestionClick(int position) {
        // position indexes adapter.items, which holds the suggestions in the same order as the
        // cursor rows built by setItems.
        saveKeyword(adapter.items.get(position));
        return true;
    }

    public void saveKeyword(String keyword) {
        SearchKeywordPresenter.SearchKeywordHistory history = presenter.history;
        LruSet keywords = history.keywords;
        // The keyword goes into the LRU set first, and then the whole list is saved as JSON under
        // search_keyword_history, so the stored history matches the set in memory; apply writes in
        // the background.
        keywords.add(keyword);
        ArrayList list = keywords.toList(false);
        String json = history.gson.toJson(list);
        SharedPreferences.Editor editor = history.context.getSharedPreferences("sessionPrefsV5Backup", 0).edit();
        editor.putString("search_keyword_history", json);
        editor.apply();

        if (listener != null) {
            listener.onKeywordSelected(keyword);
        }

        // Suggestions are cleared after the listener runs; setItems(null) passes a null cursor,
        // which the Adapter guard accepts because its own cursor field becomes null too.
        adapter.setItems(null);
    }

    @Override public void onActionViewExpanded() {
        super.onActionViewExpanded();
        // A query set before the view was expanded is applied now without submitting, then cleared
        // so a later expand does not apply it again.
        if (pendingQuery != null) {
            setQuery(pendingQuery, false);
            pendingQuery = null;
        }
    }

    public interface OnSearchKeywordListener {
        void onKeywordSelected(String keyword);
    }

    public static class Adapter extends CursorAdapter {
        public final LayoutInflater inflater;
        public final SearchKeywordPresenter presenter;

        public List<String> items = Collections.emptyList();
        public MatrixCursor cursor;

        public Adapter(Context context, SearchKeywordPresenter presenter) {
            super(context, null, false);
            this.presenter = presenter;
            inflater = LayoutInflater.from(context);
        }

        // Only accept the cursor built by setItems.
        @Override public void changeCursor(Cursor cursor) {
            // A null argument gets through only after setItems(null), when this.cursor is also
            // null.
            if (this.cursor != cursor) return;
            super.changeCursor(cursor);
        }

        public void setItems(List<String> items) {
            Charset charset = PlatformUtils.CHARSET;
            MatrixCursor cursor;
            if (items == null) {
                this.items = Collections.emptyList();
                cursor = null;
            } else {
                // The list is copied so later changes by the caller cannot shift positions away
                // from the cursor rows.
                this.items = new ArrayList<>(items);
                cursor = new MatrixCursor(new String[] {"_id", "text"});
                Object[] row = new Object[2];
                for (int i = 0; i < items.size(); i++) {
                    // The _id column takes the index, so items ["a", "b"] become rows (0, "a") and
                    // (1, "b"), which agrees with getItemId.
                    row[0] = i;
                    row[1] = items.get(i);
                    cursor.addRow(row);
                }
            }
            // The field is set before changeCursor so the guard there lets this cursor through.
            this.cursor = cursor;
            changeCursor(cursor);
        }

        @Override public CharSequence convertToString(Cursor cursor) {
            return items.get(cursor.getPosition());
        }

        @Override public void bindView(View view, Context context, Cursor cursor) {
            String keyword = items.get(cursor.getPosition());

            final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
            final ImageView removeButton = (ImageView) view.findViewById(R.id.history_remove_button);

            removeButton.setImageDrawable(PlatformUtils.getDrawable(context,
                    com.fentevia.ui.theme.R.drawable.ic_clear_24dp));
            text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PlatformUtils.getDrawable(context, com.fentevia.ui.theme.R.drawable.ic_access_time_black_24dp),
                    null, null, null);
            // keyword is captured at each bind, so a recycled row's button removes the keyword the
            // row was last bound to.
            removeButton.setOnClickListener(v -> {
                // Drops the keyword from the stored history and shows the suggestions again.
                SearchKeywordPresenter.SearchKeywordHistory history = presenter.history;
                synchronized (history.keywords) {
                    // The removal locks on the keyword set while it edits the set's items
                    // directly; the shorter list is then saved under the same key, and suggestions
                    // are fetched again for the text kept by onQueryTextChange.
                    history.keywords.items.remove(keyword);
                }
                history.context.getSharedPreferences("sessionPrefsV5Backup", 0).edit()
                        .putString("search_keyword_history", history.gson.toJson(history.keywords.toList(false)))
                        .apply();
                presenter.fetchSuggestions(presenter.data.keyword);
            });
            // Keeping the button out of focus leaves the row itself clickable as a suggestion.
            removeButton.setFocusable(false);
            text1.setText(keyword);
        }

        @Override public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return inflater.inflate(R.layout.item_search_autocomplete, parent, false);
        }

        @Override public boolean areAllItemsEnabled() {
            return false;
        }

        @Override public long getItemId(int position) {
            return position;
        }
    }
}
