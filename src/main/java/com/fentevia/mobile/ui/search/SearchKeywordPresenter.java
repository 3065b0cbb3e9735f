/*
 * Shows search keyword suggestions taken from saved history. The history is read from shared
 * preferences and parsed with Gson once, when the presenter is built. On load, the saved keyword
 * refills the view's query and triggers a suggestion fetch. Each fetch replaces the single
 * suggestion subscription, which is also disposed when the scope exits.
 */
package com.fentevia.mobile.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.LruSet;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import javax.inject.Singleton;

@Singleton
public class SearchKeywordPresenter extends BaseViewPresenter<SearchKeywordView> {
    /**
     * Holds the keyword to restore. It is Parcelable, so it can outlive the view.
     */
    public final Data data;
    public final SearchKeywordHistory history;
    /**
     * Only the latest fetch is kept here; the earlier one is disposed before it is replaced.
     */
    public Disposable suggestionSubscription;

    public static class SearchKeywordHistory {
        public final Context context;
        public final Gson gson;
        public final LruSet keywords;

        public SearchKeywordHistory(Context context, Gson gson) {
            this.context = context;
            this.gson = gson;
            // Previously searched keywords are stored as a JSON list in shared preferences
            String keywordString = context.getSharedPreferences("sessionPrefsV5Backup", 0).getString("search_keyword_history", null);
            // A missing preference gives an empty history instead of parsing null.
            if (keywordString == null) {
                this.keywords = new LruSet();
            } else {
                // Gson turns the JSON into a List<String> through the type token, and the LruSet
                // is built from that list.
                this.keywords = new LruSet((List) gson.fromJson(keywordString, new SearchKeywordPresenter$SearchKeywordHistory$1().getType()));
            }
        }
    }

    public static class Data implements Parcelable {
        public static final Creator<Data> CREATOR = new DataCreator();
        public String keyword;

        static class DataCreator implements Creator<Data> {
            DataCreator() {
            }

            @Override
            public final Data createFromParcel(Parcel in) {
                Data data = new Data();

                data.keyword = "";
                // This read must pair with the single writeString in writeToParcel, and a null
                // keyword comes back as null.
                data.keyword = in.readString();

                return data;
            }

            @Override
            public final Data[] newArray(int size) {
                return new Data[size];
            }
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.keyword);
        }

        @Override
        public final int describeContents() {
            return 0;
        }
    }

    public SearchKeywordPresenter(CsApp application, BaseActivityPresenter activityPresenter, Gson gson, Data data) {
        super(application, activityPresenter);
        this.data = data;
        // The history is final and loaded only here, so later changes to the preference are not
        // seen by this instance.
        this.history = new SearchKeywordHistory(application, gson);
    }

    @Override
    public final void onLoad(Bundle savedInstanceState) {
        SearchKeywordView view = this.view;
        if (view != null) {
            // An empty keyword leaves the query untouched, but the fetch still runs and shows the
            // whole history.
            if (!TextUtils.isEmpty(this.data.keyword)) {
                view.setQuery(this.data.keyword, false);
            }
            fetchSuggestions(this.data.keyword);
        }
    }

    @Override
    public final void onExitScope() {
        // The base cleanup runs first, and then any pending suggestion delivery is cancelled.
        super.onExitScope();
        if (this.suggestionSubscription != null) {
            this.suggestionSubscription.dispose();
        }
    }

    public final void fetchSuggestions(String keyword) {
        if (this.suggestionSubscription != null) {
            // Disposing here stops an older result from reaching the adapter after a newer
            // keyword.
            this.suggestionSubscription.dispose();
        }

        Observable<List<String>> search;
        if (TextUtils.isEmpty(keyword) || keyword.length() < 0) {
            search = Observable.just(this.history.keywords.asList(true));
        } else {
            search = Observable.just(this.history.keywords.asList(true)).map(list -> {
                // Keeps the entries that contain the keyword, whatever the case, at most 15.
                List<String> matches = new ArrayList<>();
                for (Object item : list) {
                    String entry = (String) item;
                    // Matching ignores case and keeps history order: for "par" against "Paris",
                    // "Lisbon", "PARMA", the result is "Paris" and "PARMA". After 15 matches the
                    // loop still runs to the end but adds nothing.
                    if (entry.toLowerCase().contains(keyword.toLowerCase()) && matches.size() < 15) {
                        matches.add(entry);
                    }
                }
                return matches;
            });
        }

        // Results are delivered on the main thread because they update the view's adapter.
        this.suggestionSubscription = search.observeOn(AndroidSchedulers.mainThread()).subscribe(
                suggestions -> {
                    SearchKeywordView view = this.view;
                    // The view may have detached before delivery, and then the result is dropped.
                    if (view != null) {
                        view.adapter.setItems(suggestions);
                    }
                },
                error -> Timber.e(error, "Error while filtering the keyword history"));
    }
}
