/*
 * Shows a user's photo albums as a persistent flow screen whose scoped presenter turns UI events
 * into AlbumsManager requests and folds the results into a UiModel stream. The screen owns the
 * userId and a parcelable Data holder whose UiModelParcel (next-page token and album list)
 * survives parceling. DaggerModule hands the presenter Args built from userId and that same Data
 * object. Results from handleEvent go into eventRelay; onEnterScope scans them through reduce and
 * writes each model's cursor and albums back into Data. onScreenResult edits Data directly when
 * another screen reports an album as edited or deleted.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.AlbumsManager;
import com.fentevia.mobile.manager.TaskResult;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.AlertDisplayedResult;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.UiEvent;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.auto.value.AutoValue;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_albums_list)
public class AlbumsScreen extends PersistentScreen implements Blueprint,
        ScreenResultListener {

    /**
     * Rebuilds the screen through the Parcel constructor, which reads the values in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<AlbumsScreen> CREATOR
            = new Parcelable.Creator<AlbumsScreen>() {
        public AlbumsScreen createFromParcel(Parcel source) {
            return new AlbumsScreen(source);
        }

        public AlbumsScreen[] newArray(int size) {
            return new AlbumsScreen[size];
        }
    };
    public final String userId;
    public final Presenter.Data data;

    public AlbumsScreen(String userId) {
        this.userId = userId;

        // A new screen starts with no albums and no page token, so the first OnAttachedEvent finds
        // an empty list and requests the first page.
        data = new Presenter.Data();
        data.uiModel = new AutoValue_AlbumsScreen_Presenter_UiModelParcel(null,
                Collections.<ListAlbum>emptyList());
    }

    /**
     * writeToParcel writes viewState first, so super(in) consumes that part before userId and data
     * are read in that order.
     */
    public AlbumsScreen(Parcel in) {
        super(in);
        userId = in.readString();
        data = in.readParcelable(Presenter.Data.class.getClassLoader());
    }

    @Override
    public void onScreenResult(Object event) {
        if (event instanceof Presenter.AlbumsChange) {
            Presenter.AlbumsChange change = (Presenter.AlbumsChange) event;
            List<ListAlbum> albums
                    = new ArrayList<>(data.uiModel.getAlbums());

            switch (change.changeType) {
                // Removes the first album whose id matches. If no album matches, the list is left
                // as it was, but the model is still rebuilt, keeping the old page token.
                case DELETE:
                    for (int i = 0; i < albums.size(); i++) {
                        ListAlbum next = albums.get(i);
                        if (next.getId().equals(change.album.getId())) {
                            // Stopping right after the removal avoids reading indexes that shifted
                            // when the item was removed.
                            albums.remove(next);
                            break;
                        }
                    }

                    data.uiModel = new AutoValue_AlbumsScreen_Presenter_UiModelParcel(
                            data.uiModel.getNextPageToken(), albums);

                    break;
                case EDIT:
                    for (int i = 0; i < albums.size(); i++) {
                        ListAlbum next = albums.get(i);
                        if (next.getId().equals(change.album.getId())) {
                            // Keeps id, cover photo and count from the stored entry and takes only
                            // the name from the change. For example, renaming album "a1" to
                            // "Trips" leaves its cover and count unchanged.
                            albums.set(i, new ListAlbum(next.getId(), change.album.getName(), null,
                                    next.getCoverPhoto(), next.getCount(), null));
                            break;
                        }
                    }

                    // Only Data changes here. The presenter reads it back when onEnterScope builds
                    // its initial model.
                    data.uiModel = new AutoValue_AlbumsScreen_Presenter_UiModelParcel(
                            data.uiModel.getNextPageToken(), albums);

                    break;
            }
        }
    }

    @Override
    public String getMortarScopeName() {
        // Every AlbumsScreen returns the same scope name, whatever userId it holds.
        return getClass().getName();
    }

    @Override
    public Object getDaggerModule() {
        // Each call creates a new inner module bound to this screen's userId and data.
        return new DaggerModule();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the one the Parcel constructor reads back.
        dest.writeSparseArray(viewState);
        dest.writeString(userId);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        Presenter.Args provideArgs() {
            return new Presenter.Args(userId);
        }

        Presenter.Data provideData() {
            return data;
        }
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<AlbumsView> {

        public final String ownerId;
        /**
         * Carries every manager result and the AlertDisplayedResult; reduce consumes them once
         * onEnterScope has subscribed.
         */
        public final PublishRelay<Object> eventRelay;
        public final AlbumsManager albumsManager;
        public final Data data;

        public final PopupPresenter<AlbumNamePopup.EmptyParcelable,
                String> popupPresenter;

        /**
         * Created in onEnterScope and shared by later subscribers through replay(1).
         */
        public ObservableAutoConnect<UiModel> connection;
        /**
         * Each subscription starts as a no-op disposable, so disposing it before any request has
         * run does nothing.
         */
        public Disposable getSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable loadMoreSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable createSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable uiSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);

        public Presenter(final CsApp application,
                         final MainActivityBlueprint.Presenter mainActivityPresenter,
                         Args args,
                         final Data data, AlbumsManager albumsManager) {
            super(application, mainActivityPresenter);

            this.ownerId = args.ownerId;
            this.eventRelay = PublishRelay.create();
            this.data = data;
            this.albumsManager = albumsManager;
            // Ignores a null or empty name, or a result that arrives with no view attached.
            // Otherwise the name becomes a CreateEvent routed through the view's presenter.
            this.popupPresenter = new PopupPresenter<AlbumNamePopup.EmptyParcelable, String>() {
                @Override
                public void onPopupResult(String albumName) {
                    AlbumsView view = Presenter.this.view;
                    if (albumName == null || view == null || TextUtils.isEmpty(albumName)) {
                        return;
                    }
                    view.presenter.handleEvent(new CreateEvent(albumName));
                }
            };
        }

        /**
         * Each known event returns after its branch. Any other UiEvent type throws
         * IllegalStateException.
         */
        public final void handleEvent(UiEvent uiEvent) {
            if (uiEvent instanceof UiEvent.OnAttachedEvent) {
                // Fetches only when the stored list is empty. A screen restored with three albums
                // sends no request and shows what Data already held.
                if (data.uiModel.getAlbums().size() == 0) {
                    handleEvent(new GetEvent());
                }

                return;
            } else if (uiEvent instanceof GetEvent) {
                // Disposing the pending load-more keeps an older page from being appended after a
                // fresh first page.
                loadMoreSubscription.dispose();
                Observable<AlbumsManager.GetAlbumsAction> action =
                        Observable.just(
                                new AlbumsManager.GetAlbumsAction(ownerId, null));
                // The manager's getAlbums transforms the action into a result stream. Each result
                // goes into eventRelay, and the second argument receives errors.
                getSubscription = action.compose(albumsManager::getAlbums)
                        .subscribe(eventRelay, RxUtils.createEmptyAction());
                return;
            } else if (uiEvent instanceof LoadMoreEvent) {
                LoadMoreEvent getAgain = (LoadMoreEvent) uiEvent;
                Observable<AlbumsManager.GetAlbumsAction> action =
                        Observable.just(
                                new AlbumsManager.GetAlbumsAction(ownerId,
                                        getAgain.pageToken));

                // Unlike GetEvent, this passes the page token from the event, so reduce receives a
                // result that is not a first page.
                loadMoreSubscription = action.compose(albumsManager::getAlbums)
                        .subscribe(eventRelay, RxUtils.createEmptyAction());
                return;
            } else if (uiEvent instanceof CreateEvent) {
                CreateEvent getAgain = (CreateEvent) uiEvent;

                // Disposing the pending fetch stops a late first-page success from replacing the
                // list and dropping the album created here.
                getSubscription.dispose();

                Observable<AlbumsManager.CreateAlbumAction> action =
                        Observable.just(
                                new AlbumsManager.CreateAlbumAction(ownerId,
                                        getAgain.albumName));
                createSubscription = action.compose(albumsManager::createAlbum)
                        .subscribe(eventRelay, RxUtils.createEmptyAction());
                return;
            } else if (uiEvent instanceof UiEvent.OnAlertDisplayedEvent) {
                // reduce answers AlertDisplayedResult by clearing the alert message.
                eventRelay.accept(new AlertDisplayedResult());
                return;
            }

            throw new IllegalStateException("Unsupported UiEvent: "
                    + uiEvent);
        }

        /**
         * Folds one result into the model. Other values leave it unchanged.
         */
        UiModel reduce(UiModel model, Object result) {
            if (result instanceof AlertDisplayedResult) {
                return model.toBuilder().setAlertMessage(null).build();
            } else if (result instanceof AlbumsManager.GetAlbumsResult) {
                AlbumsManager.GetAlbumsResult r = (AlbumsManager.GetAlbumsResult) result;
                // The status decides whether the model shows loading, merges albums or shows an
                // error.
                switch (r.status) {
                    case IN_FLIGHT:
                        // A first page shows the main loading state, a later one the load-more
                        // footer.
                        return r.firstPage
                                ? model.toBuilder().setLoading(true).build()
                                : model.toBuilder().setStateChangeEvent(new LoadMoreHelper.StateChangeEvent(
                                        LoadMoreHelper.State.LOADING, null)).build();
                    case SUCCESS:
                        // A first page replaces the list and a later page appends to it. For
                        // example, 20 held albums plus a page of 10 gives 30 albums with a
                        // totalCount of 30.
                        List<ListAlbum> albums = new ArrayList<>();
                        if (!r.firstPage) {
                            albums.addAll(model.getAlbums());
                        }
                        // A null album list adds nothing and counts as an empty page.
                        if (r.albums != null) {
                            albums.addAll(r.albums);
                        }
                        // The result carries no page token, so no further page is requested.
                        return model.toBuilder()
                                .setAlbums(albums)
                                .setCursor(null)
                                .setTotalCount(albums.size())
                                .setLoading(false)
                                .setRefreshing(false)
                                .setStateChangeEvent(LoadMoreHelper.StateChangeEvent.idleEvent())
                                .build();
                    // Any other status clears both spinners and puts the error into the load-more
                    // footer state.
                    default:
                        return model.toBuilder()
                                .setLoading(false)
                                .setRefreshing(false)
                                .setStateChangeEvent(new LoadMoreHelper.StateChangeEvent(
                                        LoadMoreHelper.State.ERROR, r.error))
                                .build();
                }
            } else if (result instanceof AlbumsManager.CreateAlbumResult) {
                AlbumsManager.CreateAlbumResult r = (AlbumsManager.CreateAlbumResult) result;
                // Creating an album uses the main loading flag, not the load-more footer.
                if (r.status == TaskResult.Status.IN_FLIGHT) {
                    return model.toBuilder().setLoading(true).build();
                }
                // Loading ends for every finished status. The list changes only on success with a
                // non-null album.
                UiModel.Builder builder = model.toBuilder().setLoading(false);
                if (r.status == TaskResult.Status.SUCCESS && r.album != null) {
                    // The new album is shown first.
                    List<ListAlbum> albums = new ArrayList<>();
                    albums.add(r.album);
                    albums.addAll(model.getAlbums());
                    // totalCount grows from the stored count, not from the list size. A model with
                    // totalCount 5 becomes 6.
                    builder.setAlbums(albums).setTotalCount(model.getTotalCount() + 1);
                }
                return builder.build();
            }
            return model;
        }

        @Override
        public void onEnterScope(MortarScope scope) {
            super.onEnterScope(scope);

            // Every non-null property needs a value before build(). searchQuery is @Nullable, so
            // it can stay unset.
            UiModel initialModel = new AutoValue_AlbumsScreen_Presenter_UiModel.Builder()
                    .setStateChangeEvent(LoadMoreHelper.StateChangeEvent.idleEvent())
                    .setRefreshing(false)
                    .setAlertMessage(null)
                    .setAlbums(Collections.<ListAlbum>emptyList())
                    .setCursor(null)
                    .setTotalCount(0)
                    .setLoading(false)
                    .build();
            // Persisted albums and page token replace the empty defaults. Loading and alert state
            // always start cleared.
            initialModel = initialModel.toBuilder()
                    .setAlbums(data.uiModel.getAlbums())
                    .setCursor(data.uiModel.getNextPageToken())
                    .build();

            // scan emits initialModel first and then one reduced model for each relay value.
            // replay(1) keeps the latest model for late subscribers, and the auto-connect count of
            // 1 starts the upstream when uiSubscription subscribes.
            connection = new ObservableAutoConnect<>(
                    eventRelay.scan(initialModel, this::reduce).replay(1), 1, Functions.emptyConsumer());
            // Writes each model's cursor and albums into Data, so a parceled screen keeps what was
            // last shown. Loading and alert fields are not persisted.
            uiSubscription = connection.subscribe(
                    model -> data.uiModel = new AutoValue_AlbumsScreen_Presenter_UiModelParcel(
                            model.getCursor(), model.getAlbums()),
                    RxUtils.createEmptyAction());
        }

        @Override
        public void onExitScope() {
            super.onExitScope();

            // getSubscription is nulled after disposal; the other three subscriptions are only
            // disposed.
            if (getSubscription != null) {
                getSubscription.dispose();
                getSubscription = null;
            }

            uiSubscription.dispose();
            createSubscription.dispose();
            loadMoreSubscription.dispose();
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            // Attaches the popup only while a view is present.
            AlbumsView view = this.view;
            if (view == null) {
                return;
            }

            popupPresenter.takeView(view.getAlbumNamePopup());
        }

        @Override
        public void dropView(AlbumsView albumsView) {
            // The popup is released before the base class drops the view.
            popupPresenter.dropView(albumsView.getAlbumNamePopup());
            super.dropView(albumsView);
        }

        @Override
        public void takeView(AlbumsView albumsView) {
            // The base class stores the view first, so onPopupResult can already reach
            // Presenter.this.view once the popup is attached.
            super.takeView(albumsView);
            popupPresenter.takeView(albumsView.getAlbumNamePopup());
        }

        /**
         * A mutable holder shared by the screen, its module and the presenter. Only uiModel is
         * parceled.
         */
        public static class Data implements Parcelable {

            public static final Parcelable.Creator<Data> CREATOR
                    = new Parcelable.Creator<Data>() {
                public Data createFromParcel(Parcel source) {
                    Data data = new Data();
                    data.uiModel = source.readParcelable(Data.class.getClassLoader());
                    return data;
                }

                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
            /**
             * Replaced as a whole by the screen and the presenter, never changed in place.
             */
            public UiModelParcel uiModel;

            public Data() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(uiModel, flags);
            }
        }

        @AutoValue
        public static abstract class UiModelParcel implements Parcelable {

            @Nullable
            public abstract String getNextPageToken();

            public abstract List<ListAlbum> getAlbums();
        }

        @AutoValue
        public static abstract class UiModel {
            public abstract List<ListAlbum> getAlbums();

            @Nullable
            public abstract String getCursor();

            public abstract boolean isLoading();

            public abstract int getTotalCount();

            public abstract LoadMoreHelper.StateChangeEvent getStateChangeEvent();

            public abstract boolean isRefreshing();

            @Nullable
            public abstract String getSearchQuery();

            /**
             * reduce and onEnterScope only ever set this to null.
             */
            @Nullable
            public abstract AlertMessage getAlertMessage();

            public abstract Builder toBuilder();

            @AutoValue.Builder
            public interface Builder {
                Builder setAlbums(List<ListAlbum> value);

                Builder setCursor(String value);

                Builder setLoading(boolean value);

                Builder setTotalCount(int value);

                Builder setStateChangeEvent(LoadMoreHelper.StateChangeEvent value);

                Builder setRefreshing(boolean value);

                Builder setSearchQuery(String value);

                Builder setAlertMessage(AlertMessage value);

                UiModel build();
            }
        }

        /**
         * Requests the first page again and cancels any pending load-more.
         */
        public static class GetEvent extends UiEvent {
        }

        /**
         * Asks the manager for the page named by pageToken, which reduce appends to the list.
         */
        public static class LoadMoreEvent extends UiEvent {
            public final String pageToken;

            public LoadMoreEvent(String pageToken) {
                this.pageToken = pageToken;
            }
        }

        /**
         * Sent from the name popup. The name reaches CreateAlbumAction only if it is non-empty.
         */
        public static class CreateEvent extends UiEvent {
            public final String albumName;

            public CreateEvent(String albumName) {
                this.albumName = albumName;
            }
        }

        @AutoValue
        public abstract static class AlertMessage {

            public abstract int getDuration();

            public abstract String getText();

            public abstract Integer getMessageResId();

            public abstract View.OnClickListener getClickListener();

            @AutoValue.Builder
            public interface Builder {

            }
        }

        public static class Args {
            /**
             * Set from the screen's userId and used as the owner in every album request.
             */
            public final String ownerId;

            public Args(String ownerId) {

                this.ownerId = ownerId;
            }
        }

        /**
         * A screen result that onScreenResult matches by album id, to rename or remove the stored
         * entry.
         */
        public static class AlbumsChange {
            public final ChangeType changeType;
            public final Album album;

            public AlbumsChange(Album album, AlbumsChange.ChangeType changeType) {
                this.changeType = changeType;
                this.album = album;
            }

            public enum ChangeType {
                EDIT, DELETE
            }
        }
    }
}
