/*
 * A persistent screen, with its own Mortar scope, that lists a user's bookmarks. The screen keeps
 * the user id, writes it to a parcel after the view state, and supplies a module that exposes the
 * id to the graph as Presenter.Args. The Presenter pages through results with LoadMoreHelper. Each
 * load calls the bookmarks API with the next-page identifier, and each response becomes a page
 * result whose next identifier comes from the paging link. Subscriptions kept in the presenter's
 * composite are cleared when its view is dropped.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import com.fentevia.api.cs.FenteviaApiUtils;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BookmarksResponse;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.Retrofit;

@Layout(R.layout.screen_bookmarks)
public class BookmarksScreen extends PersistentScreen implements Blueprint {

    /**
     * The parcel constructor rebuilds the screen, reading in the same order that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<BookmarksScreen> CREATOR = new Parcelable.Creator<BookmarksScreen>() {
        @Override
        public BookmarksScreen createFromParcel(Parcel p) {
            return new BookmarksScreen(p);
        }

        @Override
        public BookmarksScreen[] newArray(int size) {
            return new BookmarksScreen[size];
        }
    };
    public final String userId;

    public BookmarksScreen(String userId) {
        this.userId = userId;
    }

    @Override
    public final String getMortarScopeName() {
        // Every instance returns the same scope name, whatever its user id.
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        // Each call creates a new inner module that is tied to this screen's userId.
        return new DaggerModule();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass constructor reads from the parcel before userId is read, so the sparse
        // array must be written first.
        parcel.writeSparseArray(viewState);
        parcel.writeString(userId);
    }

    public BookmarksScreen(Parcel parcel) {
        super(parcel);
        userId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        // Gives the generated module adapter access to the enclosing screen's user id.
        String getUserId() {
            return userId;
        }
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<BookmarksView>
            implements LoadMoreHelper.DoLoadMore<String, Response<BookmarksResponse>> {

        public final FenteviaServiceAPI api;
        public final LoadMoreHelper<String, Response<BookmarksResponse>, BookmarksResponse> loadMoreHelper;
        public final CompositeDisposable disposables = new CompositeDisposable();
        public final Retrofit retrofit;
        public final String userId;
        public final HttpCacheHolder httpCacheHolder;

        public Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter,
                         FenteviaServiceAPI api, Retrofit retrofit,
                         Args args, HttpCacheHolder httpCacheHolder) {
            super(app, mainPresenter);
            this.api = api;
            this.retrofit = retrofit;
            // The presenter is its own loader. The lambda maps each raw response to a page result,
            // and the cast narrows the parameter from LoadMoreHelper's generic type.
            this.loadMoreHelper = new LoadMoreHelper<>(this,
                    response -> toPageResult((Response<BookmarksResponse>) response));
            // Only the user id is copied from Args; the Args object itself is not kept.
            this.userId = args.userId;
            this.httpCacheHolder = httpCacheHolder;
        }

        @Override
        public Observable<Response<BookmarksResponse>> load(String lastPageIdentifier, String nextPageIdentifier) {
            // Only nextPageIdentifier reaches the API; lastPageIdentifier is ignored.
            Observable<Response<BookmarksResponse>> o = api.getBookmarks(nextPageIdentifier);
            // Retrofit's response transformer is applied with this presenter's Retrofit instance.
            return o.compose(RetrofitUtils.responseTransformer(retrofit));
        }

        /**
         * A page of bookmarks with the page after it, read from the response's paging link; null
         * ends paging.
         */
        public static Observable<LoadMoreHelper.ResponseResult<BookmarksResponse>> toPageResult(
                Response<BookmarksResponse> response) {
            return Observable.just(new LoadMoreHelper.ResponseResult<>(nextPage(response.body()),
                    response.body()));
        }

        public static String nextPage(BookmarksResponse bookmarks) {
            // When paging is present, the next link is reduced to a page string by
            // FenteviaApiUtils.getNextPageStr.
            return bookmarks.getPaging() == null ? null
                    : FenteviaApiUtils.getNextPageStr(bookmarks.getPaging().getNext());
        }

        @Override
        public final void dropView(BookmarksView view) {
            super.dropView(view);
            // clear() disposes current subscriptions but leaves the composite usable, which
            // matters because the field is final and a later view reuses it.
            disposables.clear();
        }

        /**
         * Carries the user id from the module's provides binding into the presenter's constructor.
         */
        public static class Args {
            public final String userId;

            public Args(String userId) {
                this.userId = userId;
            }
        }
    }
}
