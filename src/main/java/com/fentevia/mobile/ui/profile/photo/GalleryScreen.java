/*
 * Shows the photos of one album and keeps that state across parcelling. GalleryScreen holds the
 * navigation arguments, an optional pending PhotoUpdatedResult and a Presenter.Data with the last
 * photo list and next-page cursor. It writes and reads all of these through a Parcel, and its
 * DaggerModule hands them to the injector. Presenter turns each UiEvent into a manager request or
 * a local Result, pushes every Result into resultRelay, and folds them with reduce into immutable
 * UiModel states. Those states are replayed to subscribers and copied back into Data. onEnterScope
 * must run first, since it builds the relay subscription and registers the media picker.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Provides;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.AlbumsManager;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.PhotosManager;
import com.fentevia.mobile.manager.Result;
import com.fentevia.mobile.manager.TaskResult;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.AlertDisplayedResult;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.UiEvent;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PersistentScreen;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

@Layout(R.layout.screen_gallery)
public class GalleryScreen extends PersistentScreen implements Blueprint, ScreenResultListener {
    /**
     * Rebuilds a screen through the parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<GalleryScreen> CREATOR = new Parcelable.Creator<GalleryScreen>() {
        @Override
        public GalleryScreen createFromParcel(Parcel parcel) {
            return new GalleryScreen(parcel);
        }

        @Override
        public GalleryScreen[] newArray(int size) {
            return new GalleryScreen[size];
        }
    };

    public final String userId;
    public final String title;
    public final String albumId;
    public final boolean editable;
    /**
     * Set from the parcel or from onScreenResult, and handed to the presenter through
     * provideGalleryData.
     */
    public Consumable<PhotoUpdatedResult> pendingResult;
    /**
     * provideData returns this same instance, so whatever the presenter stores in it is what
     * writeToParcel saves.
     */
    public final Presenter.Data presenterData;

    public GalleryScreen(String userId, String title, String albumId, boolean editable) {
        this.userId = userId;
        this.title = title;
        this.albumId = albumId;
        this.editable = editable;

        Presenter.Data data = new Presenter.Data();
        // Starts with a null cursor and no photos, so the presenter's attached check sees zero
        // photos and loads the album.
        data.uiModelParcel = new AutoValue_GalleryScreen_Presenter_UiModelParcel(null, Collections.emptyList());
        this.presenterData = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is: view state, three strings, the editable flag, the pending result, then
        // Data. The parcel constructor reads in that order after super(parcel).
        parcel.writeSparseArray(viewState);
        parcel.writeString(userId);
        parcel.writeString(title);
        parcel.writeString(albumId);
        // The boolean is boxed here and read back as a Boolean that is unboxed on restore.
        parcel.writeValue(editable);
        // Consumes the pending result so it is only delivered once
        Parcelable result = null;
        if (pendingResult != null) {
            // The pending value must be Parcelable. It is read back as a PhotoUpdatedResult.
            result = (Parcelable) pendingResult.value;
            pendingResult.value = null;
        }
        // Writes null when nothing is pending, and the parcel constructor then leaves
        // pendingResult null.
        parcel.writeParcelable(result, flags);
        parcel.writeParcelable(presenterData, flags);
    }

    public GalleryScreen(Parcel parcel) {
        super(parcel);
        userId = parcel.readString();
        title = parcel.readString();
        albumId = parcel.readString();
        editable = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        PhotoUpdatedResult result = parcel.readParcelable(
                PhotoUpdatedResult.class.getClassLoader()
        );
        // A Consumable is created only when a result was written, so pendingResult stays null
        // otherwise.
        if (result != null) {
            pendingResult = new Consumable<>(result);
        }
        presenterData = parcel.readParcelable(Presenter.Data.class.getClassLoader());
    }

    @Override
    public String getMortarScopeName() {
        // Each album gets its own scope name, so galleries of different albums do not share one.
        return getClass().getName() + "-" + albumId;
    }

    @Override
    public Object getDaggerModule() {
        // A new module on each call. As an inner class it reads this screen's fields when its
        // methods run.
        return new DaggerModule();
    }

    @Override
    public void onScreenResult(Object screenResult) {
        // Null results and results of any type other than PhotoUpdatedResult are ignored.
        if (screenResult == null) return;
        if (screenResult instanceof PhotoUpdatedResult) {
            PhotoUpdatedResult result = (PhotoUpdatedResult) screenResult;
            if (albumId.equals(result.getPhotoId())) {
                // Replaces any result that was pending before.
                pendingResult = new Consumable<>(result);
            }
        }
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        @Provides
        Presenter.Args provideGalleryArgs() {
            return new Presenter.Args(userId, title, albumId, editable);
        }

        @Provides
        Consumable<PhotoUpdatedResult> provideGalleryData() {
            // May be null.
            return pendingResult;
        }

        @Provides
        @Singleton
        Presenter.Data provideData() {
            // Returns the screen's own Data rather than a copy, so presenter updates reach the
            // parcel.
            return presenterData;
        }
    }


    @Singleton
    public static class Presenter extends BaseViewPresenter<GalleryView> {
        public final CsAccount account;
        public final Args args;
        public final Picasso picasso;
        public final Data data;
        public final AlbumsManager albumsManager;
        public final PhotosManager photosManager;
        /**
         * Every Result enters the state pipeline here, whether it comes from a manager or from a
         * local event. scan applies them in arrival order.
         */
        public final PublishRelay<Result> resultRelay;
        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPresenter;
        public final PopupPresenter<AlbumNamePopup.EmptyParcelable, String> albumNamePresenter;
        /**
         * Start as no-op disposables so handleEvent can call dispose() on them before any request
         * has been made.
         */
        public Disposable albumLoadSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable photoLoadSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable uiModelSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable albumDeleteSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        public Disposable albumEditSubscription = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        /**
         * Holds the replaying model stream, which connects upstream when its first subscriber
         * arrives.
         */
        public ObservableAutoConnect<UiModel> autoConnect;
        /**
         * Registered in onEnterScope and unregistered in onExitScope.
         */
        public ActivityResultLauncher mediaPickerLauncher;

        @com.google.auto.value.AutoValue
        public static abstract class UiModel {
            public abstract String getAlbumName();

            @Nullable
            public abstract AlertMessage getAlertMessage();

            public abstract boolean isDeleteInProgress();

            public abstract boolean getDidDeleteAlbum();

            public abstract boolean isEditInProgress();

            public abstract boolean isEditable();

            @Nullable
            public abstract String getLoadError();

            public abstract boolean isLoadInProgress();

            public abstract LoadMoreHelper.StateChangeEvent getStateChangeEvent();

            @Nullable
            public abstract String getNextPage();

            public abstract List getPhotos();

            /**
             * Incremented by reduce every time the photo list is replaced, so an observer can tell
             * a new list from an old one by this number alone.
             */
            public abstract int getPhotosId();

            public abstract AutoValue_GalleryScreen_Presenter_UiModel.Builder toBuilder();

            @com.google.auto.value.AutoValue.Builder
            public static abstract class Builder {
            }
        }

        @com.google.auto.value.AutoValue
        public static abstract class AlertMessage {
            @Nullable
            public abstract Integer getIconRes();

            public abstract int getMessageRes();

            @Nullable
            public abstract String getMessage();

            @Nullable
            public abstract View.OnClickListener getClickListener();

            @com.google.auto.value.AutoValue.Builder
            public static abstract class Builder {
            }
        }

        public Presenter(CsApp app, MainActivityBlueprint.Presenter activityPresenter, CsAccount account,
                         Args args, Picasso picasso, Data data, PhotosManager photosManager,
                         AlbumsManager albumsManager) {
            super(app, activityPresenter);
            this.account = account;
            this.args = args;
            this.picasso = picasso;
            this.data = data;
            this.photosManager = photosManager;
            this.albumsManager = albumsManager;

            // A PublishRelay does not buffer, so any Result accepted before the model stream
            // subscribes is dropped.
            resultRelay = PublishRelay.create();

            confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public void onPopupResult(Boolean result) {
                    GalleryView view = Presenter.this.view;
                    // A null result or a missing view does nothing. Only a true confirmation
                    // starts the delete.
                    if (result != null && view != null) {
                        if (result) {
                            view.analytics.logSimpleEvent("delete_album_confirm");
                            view.presenter.handleEvent(
                                    new Presenter.DeleteEvent(view.args.albumId)
                            );
                        }
                    }
                }
            };

            // A non-null name from the popup records the edit on the view and then sends an
            // EditEvent carrying that name.
            albumNamePresenter = new PopupPresenter<AlbumNamePopup.EmptyParcelable, String>() {
                @Override
                public void onPopupResult(String result) {
                    GalleryView view = Presenter.this.view;
                    if (result != null && view != null) {
                        view.analytics.logSimpleEvent("edit_album_save");
                        Album album = Album.create(view.args.albumId, result);
                        view.albumsChange = new AlbumsScreen.Presenter.AlbumsChange(album,
                                AlbumsScreen.Presenter.AlbumsChange.ChangeType.EDIT);
                        view.presenter.handleEvent(
                                new Presenter.EditEvent(result));
                    }
                }
            };
        }

        @Override
        public void onEnterScope(MortarScope scope) {
            super.onEnterScope(scope);

            // A fresh random key is used on each scope entry, so each registration on the
            // activity's registry is distinct.
            mediaPickerLauncher = activityPresenter.getActivity().getActivityResultRegistry()
                    .register(UUID.randomUUID().toString(),
                            new ActivityResultContracts.GetContent(),
                            // A picked photo opens the upload step for this album; closing the
                            // picker changes nothing.
                            uri -> {
                                if (uri != null) {
                                    activityPresenter.flowPath.goTo(new PhotoUploadScreen(args.albumId, args.title,
                                            Collections.singletonList(new PhotoUploadScreen.Presenter.PhotoToUpload(true, (android.net.Uri) uri))));
                                }
                            }
                    );

            // The builder first sets defaults, then overrides photos and cursor from Data, the
            // name from args.title and the flag from args.editable. For example, if Data was
            // restored with 20 photos, the first model already holds those 20.
            UiModel uiModel = new AutoValue_GalleryScreen_Presenter_UiModel.Builder()
                    .setLoadInProgress(false).setLoadError(null).setStateChangeEvent(LoadMoreHelper.StateChangeEvent.idleEvent()).setPhotos(Collections.emptyList()).setPhotosId(0).setNextPage(null).setDeleteInProgress(false).setDidDeleteAlbum(false).setAlbumName("").setEditable(false).setPhotos(data.uiModelParcel.getPhotos()).setNextPage(data.uiModelParcel.getNextPage())
                    .setEditInProgress(false)
                    .setAlbumName(args.title)
                    .setEditable(args.editable)
                    .build();

            // scan emits the seed model first, then one model per Result. replay(1) gives any
            // later subscriber the latest model at once, on the main thread.
            ConnectableObservable<UiModel> uiModels = resultRelay.scan(uiModel, this::reduce)
                    .observeOn(AndroidSchedulers.mainThread())
                    .replay(1);
            // Connects when the first subscriber arrives. The empty consumer discards the
            // connection Disposable, so the upstream is not disconnected through that handle.
            autoConnect = new ObservableAutoConnect<>(uiModels, 1, Functions.emptyConsumer());
            // Subscribes first, so this subscription is what triggers the connection above.
            uiModelSubscription = autoConnect.subscribe(
                    // Copies the next page and the photos into Data on every model, so parcelling
                    // the screen saves the latest list.
                    model -> data.uiModelParcel = new AutoValue_GalleryScreen_Presenter_UiModelParcel(
                            model.getNextPage(), model.getPhotos()),
                    RxUtils.createEmptyAction());
        }

        @Override
        public void onExitScope() {
            super.onExitScope();
            mediaPickerLauncher.unregister();
            // Cancels Picasso requests tagged with this exact string.
            picasso.cancelTag("GalleryPresenter.List");
            RxUtils.disposeIfActive(null);
            // Each subscription is disposed and then nulled. handleEvent must not be called after
            // this, since its GetEvent and DeleteEvent branches call dispose() on these fields.
            RxUtils.disposeIfActive(albumDeleteSubscription);
            albumDeleteSubscription = null;
            RxUtils.disposeIfActive(uiModelSubscription);
            uiModelSubscription = null;
            RxUtils.disposeIfActive(albumEditSubscription);
            albumEditSubscription = null;
            RxUtils.disposeIfActive(albumLoadSubscription);
            albumLoadSubscription = null;
            RxUtils.disposeIfActive(photoLoadSubscription);
            photoLoadSubscription = null;
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            GalleryView view = this.view;
            if (view == null) return;
            confirmerPresenter.dropView(view.getConfirmerPopup());
            albumNamePresenter.dropView(view.getAlbumNamePopup());
        }

        @Override
        public void takeView(GalleryView galleryView) {
            // Passes the view's popups to the popup presenters so their results come back through
            // onPopupResult.
            super.takeView(galleryView);
            confirmerPresenter.takeView(galleryView.getConfirmerPopup());
            albumNamePresenter.takeView(galleryView.getAlbumNamePopup());
        }

        /**
         * Folds one Result into the model. Results of other types leave it unchanged.
         */
        UiModel reduce(UiModel model, Result result) {
            if (result instanceof AlertDisplayedResult) {
                // Clears the alert once it has been shown, so it is not shown a second time.
                return model.toBuilder().setAlertMessage(null).build();
            } else if (result instanceof AlbumsManager.GetAlbumResult) {
                AlbumsManager.GetAlbumResult r = (AlbumsManager.GetAlbumResult) result;
                // IN_FLIGHT and SUCCESS have their own branches. Every other status takes the
                // default branch as a failure.
                switch (r.status) {
                    case IN_FLIGHT:
                        return model.toBuilder().setLoadInProgress(true).setLoadError(null).build();
                    case SUCCESS:
                        // The album brings its first page of photos and the cursor of the next.
                        List<Photo> photos = r.album.getPhotos() == null
                                ? Collections.<Photo>emptyList() : r.album.getPhotos();
                        // A successful album load replaces the photo list, resets the load-more
                        // state to idle and bumps photosId. For example, photosId 3 becomes 4.
                        AutoValue_GalleryScreen_Presenter_UiModel.Builder builder = model.toBuilder()
                                .setLoadInProgress(false)
                                .setLoadError(null)
                                .setPhotos(photos)
                                .setPhotosId(model.getPhotosId() + 1)
                                .setNextPage(r.album.getNextPhotoPage())
                                .setStateChangeEvent(LoadMoreHelper.StateChangeEvent.idleEvent());
                        // Keeps the current name when the album comes back with no name.
                        if (r.album.getName() != null) {
                            builder.setAlbumName(r.album.getName());
                        }
                        return builder.build();
                    default:
                        // String.valueOf turns a missing error or message into the text "null", so
                        // loadError is never null on this path.
                        return model.toBuilder().setLoadInProgress(false)
                                .setLoadError(String.valueOf(r.error != null ? r.error.getMessage() : null))
                                .build();
                }
            } else if (result instanceof PhotosManager.GetPhotosResult) {
                PhotosManager.GetPhotosResult r = (PhotosManager.GetPhotosResult) result;
                switch (r.status) {
                    case IN_FLIGHT:
                        return model.toBuilder().setStateChangeEvent(
                                new LoadMoreHelper.StateChangeEvent(LoadMoreHelper.State.LOADING, null)).build();
                    case SUCCESS:
                        // A page after the first is appended to the photos already shown.
                        List<Photo> photos = new ArrayList<>();
                        // On any page after the first, new photos are appended. For example, 20
                        // shown plus a page of 20 gives 40. A first page replaces the list
                        // instead.
                        if (!r.firstPage) {
                            photos.addAll(model.getPhotos());
                        }
                        // Null photos in a result are treated as an empty page.
                        if (r.photos != null) {
                            photos.addAll(r.photos);
                        }
                        return model.toBuilder()
                                .setPhotos(photos)
                                .setPhotosId(model.getPhotosId() + 1)
                                .setNextPage(r.nextPage)
                                .setStateChangeEvent(LoadMoreHelper.StateChangeEvent.idleEvent())
                                .build();
                    default:
                        // Marks load-more as failed and carries the error with that state.
                        return model.toBuilder().setStateChangeEvent(
                                new LoadMoreHelper.StateChangeEvent(LoadMoreHelper.State.ERROR, r.error)).build();
                }
            } else if (result instanceof AlbumsManager.DeleteAlbumResult) {
                TaskResult.Status status = ((AlbumsManager.DeleteAlbumResult) result).status;
                // IN_FLIGHT gives in-progress true and deleted false. SUCCESS gives false and
                // true. Any other status sets both to false.
                return model.toBuilder()
                        .setDeleteInProgress(status == TaskResult.Status.IN_FLIGHT)
                        .setDidDeleteAlbum(status == TaskResult.Status.SUCCESS)
                        .build();
            } else if (result instanceof AlbumsManager.UpdateAlbumResult) {
                AlbumsManager.UpdateAlbumResult r = (AlbumsManager.UpdateAlbumResult) result;
                // editInProgress is true only while IN_FLIGHT. The name changes only on a SUCCESS
                // that carries a non-null name.
                AutoValue_GalleryScreen_Presenter_UiModel.Builder builder = model.toBuilder()
                        .setEditInProgress(r.status == TaskResult.Status.IN_FLIGHT);
                if (r.status == TaskResult.Status.SUCCESS && r.album != null && r.album.getName() != null) {
                    builder.setAlbumName(r.album.getName());
                }
                return builder.build();
            } else if (result instanceof PhotoUploadResult) {
                // A newly uploaded photo is shown first.
                List<Photo> photos = new ArrayList<>();
                // The uploaded photo goes in front. For example, [a, b] becomes [new, a, b].
                photos.add(((PhotoUploadResult) result).photo);
                photos.addAll(model.getPhotos());
                return model.toBuilder().setPhotos(photos).setPhotosId(model.getPhotosId() + 1).build();
            } else if (result instanceof PhotoDeleteResult) {
                Photo deleted = ((PhotoDeleteResult) result).photo;
                List<Photo> photos = new ArrayList<>();
                // Removes every photo whose id equals the deleted one. If none match, the list
                // keeps its contents but photosId still increments.
                for (Object photo : model.getPhotos()) {
                    if (!((Photo) photo).getId().equals(deleted.getId())) {
                        photos.add((Photo) photo);
                    }
                }
                return model.toBuilder().setPhotos(photos).setPhotosId(model.getPhotosId() + 1).build();
            }
            // Unknown results return the same model, which scan still emits again.
            return model;
        }

        public void handleEvent(UiEvent uiEvent) {
            if (uiEvent instanceof UiEvent.OnAttachedEvent) {
                // Loads only when Data holds no photos, so a screen restored with a saved list
                // skips the network request.
                if (data.uiModelParcel.getPhotos().size() == 0) {
                    handleEvent(new Presenter.GetEvent(false));
                }
            } else if (uiEvent instanceof Presenter.GetEvent) {
                // Cancels any page load in progress, so a late page cannot be appended onto the
                // album's freshly loaded first page.
                photoLoadSubscription.dispose();
                GetEvent event = (GetEvent) uiEvent;
                Observable<AlbumsManager.GetAlbumAction> action =
                        Observable.just(
                                new AlbumsManager.GetAlbumAction(
                                        args.userId, args.albumId, event.refresh
                                )
                        );
                // The manager's stream of results feeds resultRelay directly, and its IN_FLIGHT,
                // SUCCESS or failure states are folded by reduce.
                albumLoadSubscription = action.compose(albumsManager::getAlbum)
                        .subscribe(
                                resultRelay, RxUtils.createEmptyAction()
                        );

            } else if (uiEvent instanceof Presenter.LoadMoreEvent) {
                LoadMoreEvent event = (LoadMoreEvent) uiEvent;
                Observable<PhotosManager.GetPhotosAction> action =
                        Observable.just(
                                new PhotosManager.GetPhotosAction(
                                        args.userId, args.albumId, event.cursor
                                )
                        );
                // Results flow into the same relay. Whether the page is appended or replaces the
                // list depends on the result's firstPage flag in reduce.
                photoLoadSubscription = action.compose(photosManager::getPhotos)
                        .subscribe(
                                resultRelay,
                                RxUtils.createEmptyAction()
                        );

            } else if (uiEvent instanceof Presenter.DeleteEvent) {
                DeleteEvent event = (DeleteEvent) uiEvent;
                // Stops an album load in progress before deleting, so its results do not arrive
                // during or after the delete.
                albumLoadSubscription.dispose();
                Observable<AlbumsManager.DeleteAlbumAction> action =
                        Observable.just(
                                new AlbumsManager.DeleteAlbumAction(
                                        event.albumId, account.userId
                                )
                        );
                // The request uses the account's userId, not args.userId.
                albumDeleteSubscription = action.compose(albumsManager::deleteAlbum)
                        .subscribe(
                                resultRelay, RxUtils.createEmptyAction()
                        );

            } else if (uiEvent instanceof Presenter.EditEvent) {
                Observable<AlbumsManager.UpdateAlbumAction> action =
                        Observable.just(
                                new AlbumsManager.UpdateAlbumAction(
                                        account.userId,
                                        args.albumId, ((EditEvent) uiEvent).newName
                                )
                        );
                // The rename request also uses the account's userId, together with this screen's
                // album id.
                albumEditSubscription = action.compose(albumsManager::updateAlbum)
                        .subscribe(
                                resultRelay,
                                RxUtils.createEmptyAction()
                        );

            } else if (uiEvent instanceof UiEvent.OnAlertDisplayedEvent) {
                // Alert, upload and delete events need no manager call: they are turned straight
                // into Results.
                resultRelay.accept(new AlertDisplayedResult());
            } else if (uiEvent instanceof PhotoUploadEvent) {
                PhotoUploadEvent event = (PhotoUploadEvent) uiEvent;
                resultRelay.accept(new PhotoUploadResult(event.photo));
            } else if (uiEvent instanceof PhotoDeleteEvent) {
                PhotoDeleteEvent event = (PhotoDeleteEvent) uiEvent;
                resultRelay.accept(new PhotoDeleteResult(event.photo));
            } else {
                // Any other event type throws.
                throw new IllegalStateException("Unsupported UiEvent: " + uiEvent);
            }
        }

        /**
         * Holds the latest cursor and photo list. The model subscription writes it on every model,
         * and onEnterScope and the attached check read it.
         */
        public static class Data implements android.os.Parcelable {
            public static final android.os.Parcelable.Creator<Data> CREATOR =
                    new android.os.Parcelable.Creator<Data>() {
                        @Override
                        public Data createFromParcel(Parcel parcel) {
                            Data bundle = new Data();
                            // Reads back the single field that writeToParcel writes.
                            bundle.uiModelParcel = parcel.readParcelable(Data.class.getClassLoader());
                            return bundle;
                        }

                        @Override
                        public Data[] newArray(int size) {
                            return new Data[size];
                        }
                    };

            public UiModelParcel uiModelParcel;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeParcelable(uiModelParcel, flags);
            }
        }

        @com.google.auto.value.AutoValue
        public static abstract class UiModelParcel implements android.os.Parcelable {
            public abstract String getNextPage();

            public abstract List getPhotos();
        }

        /**
         * Built fresh from the screen's fields by provideGalleryArgs.
         */
        public static class Args {
            public final String userId;
            public final String title;
            public final String albumId;
            public final boolean editable;

            public Args(String userId, String title, String albumId, boolean editable) {
                this.userId = userId;
                this.title = title;
                this.albumId = albumId;
                this.editable = editable;
            }

        }

        public static class GetEvent extends UiEvent {
            /**
             * Passed into GetAlbumAction. The attached check sends false.
             */
            public final boolean refresh;

            public GetEvent(boolean refresh) {
                this.refresh = refresh;
            }
        }

        public static class LoadMoreEvent extends UiEvent {
            /**
             * Cursor of the page to fetch, passed unchanged into GetPhotosAction.
             */
            public final String cursor;

            public LoadMoreEvent(String cursor) {
                this.cursor = cursor;
            }
        }

        public static class DeleteEvent extends UiEvent {
            /**
             * Id of the album to delete. The confirm popup fills it from the view's args.
             */
            public final String albumId;

            public DeleteEvent(String albumId) {
                this.albumId = albumId;
            }
        }

        public static class EditEvent extends UiEvent {
            public final String newName;

            public EditEvent(String newName) {
                this.newName = newName;
            }
        }

        public static class PhotoUploadEvent extends UiEvent {
            /**
             * Photo to put at the front of the list.
             */
            public final Photo photo;

            public PhotoUploadEvent(Photo photo) {
                this.photo = photo;
            }
        }

        public static class PhotoUploadResult extends Result {
            public final Photo photo;

            public PhotoUploadResult(Photo photo) {
                this.photo = photo;
            }
        }

        public static class PhotoDeleteEvent extends UiEvent {
            /**
             * Only its id is used, to match and remove photos in reduce.
             */
            public final Photo photo;

            public PhotoDeleteEvent(Photo photo) {
                this.photo = photo;
            }
        }

        public static class PhotoDeleteResult extends Result {
            public final Photo photo;

            public PhotoDeleteResult(Photo photo) {
                this.photo = photo;
            }
        }
    }
}
