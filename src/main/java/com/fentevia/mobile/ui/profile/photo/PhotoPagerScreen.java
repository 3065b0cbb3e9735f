/*
 * Shows a swipeable pager over a list of album photos, with a caption, toggleable controls and a
 * button panel shown only for the signed-in user's own albums. The screen holds the user id, album
 * id and paging Data, survives as a Parcelable, and hands Data and Args to the presenter through
 * its inner Dagger module. The presenter binds the pager adapter on load and tracks the current
 * position. It fetches the next page as the user nears the end and records which photos finished
 * loading so it can enable buttons. It also runs deletes and cover updates, and disposes pending
 * requests when its scope exits.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.UiUtils;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.squareup.picasso.Picasso;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Retrofit;

@Layout(R.layout.screen_photo_pager)
public class PhotoPagerScreen extends PersistentScreen
        implements Blueprint, Parcelable {
    /**
     * Rebuilds the screen through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<PhotoPagerScreen> CREATOR = new Creator<PhotoPagerScreen>() {
        @Override
        public PhotoPagerScreen createFromParcel(Parcel source) {
            return new PhotoPagerScreen(source);
        }

        @Override
        public PhotoPagerScreen[] newArray(int size) {
            return new PhotoPagerScreen[size];
        }
    };

    public final String userId;
    public final String albumId;
    /**
     * Shared with the presenter: providePhotoData hands out this very object, so the presenter's
     * position and cursor changes are what writeToParcel later saves.
     */
    public final Presenter.Data data;

    /**
     * The photos list is stored as given and later grows in place as more pages load; position
     * indexes into it.
     */
    public PhotoPagerScreen(ArrayList photos, int position, String cursor, String userId,
            String albumId) {
        this.userId = userId;
        this.albumId = albumId;
        this.data = new Presenter.Data(photos, position, cursor);
    }

    /**
     * For example, album id "a1" yields the class name followed by "a1", so two pager screens for
     * the same album produce the same scope name.
     */
    @Override
    public final String getMortarScopeName() {
        //Make the key unique per album
        return getClass().getName() + albumId;
    }

    @Override
    public final Object getDaggerModule() {

        return new DaggerModule();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads userId, albumId and data in this same order after super(in), so
     * any change here must be mirrored there.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeString(userId);
        dest.writeString(albumId);
        dest.writeParcelable(data, 0);
    }

    public PhotoPagerScreen(Parcel in) {
        super(in);
        userId = in.readString();
        albumId = in.readString();
        // Data's own class loader is passed so its type can be resolved while unparcelling.
        data = in.readParcelable(Presenter.Data.class.getClassLoader());
    }

    /**
     * This is a non-static inner class, so its methods read the enclosing screen's fields; each
     * screen's module supplies that screen's own data and ids.
     */
    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        Presenter.Data providePhotoData() {
            return data;
        }

        Presenter.Args providePhotoArgsData() {
            return new Presenter.Args(userId, albumId);
        }
    }

    /**
     * Acts as the pager's page-change listener, the tap listener for inside and outside the photo,
     * and the adapter's per-photo load listener; each callback updates the shown page or the
     * controls.
     */
    public static class Presenter
            extends BaseViewPresenter<PhotoPagerView>
            implements ViewPager.OnPageChangeListener,
            OnPhotoTapListener,
            OnOutsidePhotoTapListener,
            PhotosPagerAdapter.OnPhotoLoadListener {
        public final CsAccount account;
        public final FenteviaServiceAPI serviceApi;
        public final Retrofit retrofit;
        public final Picasso picasso;
        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPresenter;
        public final Data data;
        public final Args args;
        /**
         * Starts true; only toggleControls() flips it.
         */
        public boolean controlsVisible = true;
        /**
         * updatePage starts a new page fetch only when this is null or disposed, which prevents
         * two concurrent fetches.
         */
        public Disposable loadMoreSubscription;
        public CallbackCompletableObserver deleteObserver;
        public Disposable updateSubscription;
        /**
         * Holds the photos whose image has loaded. It is null until onLoad creates it, and
         * contains and remove rely on Photo equality.
         */
        public HashSet loadedPhotos;

        public Presenter(
                CsApp app,
                MainActivityBlueprint.Presenter mainActivityPresenter,
                CsAccount account, FenteviaServiceAPI serviceApi, Retrofit retrofit,
                Picasso picasso, Data data, Args args) {
            super(app, mainActivityPresenter);
            this.account = account;
            this.serviceApi = serviceApi;
            this.retrofit = retrofit;
            this.picasso = picasso;
            this.data = data;
            this.args = args;
            // Runs when the delete confirmation popup closes; only an explicit true starts the
            // delete, and a null or false result does nothing.
            confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public final void onPopupResult(Boolean confirmed) {
                    if (confirmed != null && confirmed) {
                        showErrorRes(R.string.photo_deleting_progress);
                        // The photo is captured now, so a later page change cannot alter which
                        // photo is deleted or reported in the result.
                        final Photo photo = (Photo) data.photos.get(data.position);
                        Completable deleteCompletable = serviceApi.deletePhoto(args.userId,
                                args.albumId, photo.getId())
                                .observeOn(AndroidSchedulers.mainThread());
                        // On failure the progress is hidden, the error is reported and the screen
                        // stays. On success the screen closes with a DELETED result.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(
                                error -> handleError(error),
                                () -> deletePhoto(Presenter.this, photo));
                        deleteCompletable.subscribe(
                                observer);
                        // Kept so that deletePhoto and onExitScope can dispose it.
                        deleteObserver = observer;
                    }
                }
            };
        }

        /**
         * Success handler for the delete. It disposes the stored observer, hides the deleting
         * progress, and closes the screen with a DELETED result naming the album and the deleted
         * photo.
         */
        public static void deletePhoto(Presenter presenter, Photo photo) {
            CallbackCompletableObserver observer = presenter.deleteObserver;
            DisposableHelper.dispose(observer);
            presenter.hideProgress();
            String albumId = presenter.args.albumId;
            presenter.goBackWithResult(
                    new AutoValue_PhotoUpdatedResult(albumId, PhotoUpdatedResult.Action.DELETED, photo));
        }

        @Override
        public final void takeView(PhotoPagerView view) {
            super.takeView(view);
            confirmerPresenter.takeView(
                    view.getConfirmerPopup());
        }

        /**
         * Enables the set-as and more buttons only once the current photo's image has loaded;
         * until onPhotoLoaded fires for that photo, both stay disabled.
         */
        public final void updateControls() {
            PhotoPagerView view = this.view;
            if (view == null) {
                return;
            }
            Photo photo = (Photo) data.photos.get(data.position);
            boolean photoLoaded = loadedPhotos.contains(photo);
            view.binding.setAsButton.setEnabled(photoLoaded);
            view.binding.moreButton.setEnabled(
                    photoLoaded);
        }

        /**
         * Shows or hides the caption for position, refreshes the buttons, then may start the
         * next-page fetch.
         */
        public final void updatePage(int position) {
            PhotoPagerView view = this.view;
            if (view == null) {
                return;
            }
            Photo photo = (Photo) data.photos.get(position);
            String caption = photo.getCaption();
            if (TextUtils.isEmpty(caption)) {
                view.binding.captionText.setVisibility(View.GONE);
            } else {
                view.binding.captionText.setVisibility(View.VISIBLE);
                view.binding.captionText.setText(caption);
            }
            updateControls();

            // Load the next page when getting close to the end of the loaded photos
            if (position >= data.photos.size() - 10) {
                // With 30 photos loaded, any position from 20 upward qualifies. A null nextCursor
                // means no further pages, and a fetch still running blocks a second one.
                if (data.nextCursor != null
                        && (loadMoreSubscription == null || loadMoreSubscription.isDisposed())) {
                    // Failures pass through the Retrofit error transformer before reaching
                    // handleError; map pairs each page body with the next cursor read from the
                    // response.
                    loadMoreSubscription = serviceApi.getPhotos(args.userId, args.albumId,
                            data.nextCursor)
                            .compose(
                                    RetrofitUtils.errorTransformer(retrofit))
                            .map(response -> {
                                List<Photo> photos;
                                photos = response.body();
                                String nextCursor = FenteviaApiUtils.getNextPageStr(response);
                                return new LoadMorePhotoResults(photos, nextCursor);
                            })
                            .observeOn(
                                    AndroidSchedulers.mainThread())
                            .subscribe(
                                    results ->
                                    {
                                        // Appends on the main thread and hands the adapter the
                                        // same list before notifying it. When no view is attached,
                                        // the data still grows but the adapter refresh is skipped.
                                        data.photos.addAll(results.photos);
                                        data.nextCursor = results.cursor;
                                        PhotoPagerView currentView = this.view;
                                        if (currentView != null) {
                                            PhotosPagerAdapter adapter = currentView.adapter;
                                            adapter.photos = data.photos;
                                            adapter.notifyDataSetChanged();
                                        }
                                    },
                                    e -> handleError(e));
                }
            }
        }

        @Override
        public final void onPhotoTap(ImageView view, float x, float y) {
            toggleControls();
        }

        // Toggles the photo controls and the system UI
        public final void toggleControls() {
            // The flag flips before the view check, so a toggle without a view still changes the
            // stored state.
            controlsVisible = !controlsVisible;
            PhotoPagerView view = this.view;
            if (view == null) {
                return;
            }
            if (controlsVisible) {
                ActivityOwner.View ownerView = view.activityOwner.view;
                if (ownerView != null) {
                    ownerView.showSystemBars();
                }
            } else {
                ActivityOwner.View ownerView = view.activityOwner.view;
                if (ownerView != null) {
                    ownerView.hideSystemBars();
                }
            }
            view.binding.footer.setVisibility(
                    controlsVisible ? View.VISIBLE : View.GONE);
        }

        /**
         * The new position is stored first because updateControls, delete and setAlbumCover read
         * data.position rather than this argument.
         */
        @Override
        public final void onPageSelected(int position) {
            data.position = position;
            updatePage(position);
        }

        /**
         * Builds an album payload from the current photo and sends it to updateAlbum under
         * coverId. The progress message shows first; on success, progress hides and the success
         * toast appears.
         */
        public final void setAlbumCover(int progressMessageRes, int successMessageRes, int errorMessageRes,
                String coverId) {
            Data data = this.data;
            Photo photo = (Photo) data.photos.get(data.position);
            Album album = Album.create(photo);
            showErrorRes(progressMessageRes);
            updateSubscription = serviceApi.updateAlbum(args.userId, coverId, album)
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(
                            response ->
                                    onUpdatedSuccess(successMessageRes),
                            error ->
                                    onUpdatedError(errorMessageRes, error));
        }

        private void onUpdatedSuccess(int successMessage) {
            hideProgress();
            showMessageRes(successMessage);
        }

        /**
         * A failure can show two toasts: the specific one from handleError, if any, followed by
         * the generic errorMessageRes.
         */
        private void onUpdatedError(int errorMessageRes, Throwable throwable) {
            handleError(throwable);
            showMessageRes(errorMessageRes);
        }

        private void showMessageRes(int messageRes) {
            Toast.makeText(application, messageRes, Toast.LENGTH_SHORT).show();
        }

        /**
         * Hides the progress and shows the message for the failure when there is a specific one.
         */
        private void handleError(Throwable throwable) {
            hideProgress();
            // -1 is passed in as the fallback; when the lookup returns it, only the progress is
            // hidden and no toast appears.
            int messageRes = UiUtils.getErrorMessageRes(PhotoPagerScreen.class.getSimpleName(),
                    throwable, -1, "photo pager", false);
            if (messageRes != -1) {
                showMessageRes(messageRes);
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageScrollStateChanged(int state) {

        }

        /**
         * Cancels any Picasso requests tagged "PhotoPagerScreen.List" when this presenter's scope
         * starts.
         */
        @Override
        public final void onEnterScope(MortarScope scope) {
            super.onEnterScope(scope);
            picasso.cancelTag("PhotoPagerScreen.List");
        }

        /**
         * Each of the three pending requests is disposed, if one was started, so its callbacks no
         * longer reach the presenter after the scope ends.
         */
        @Override
        public final void onExitScope() {
            super.onExitScope();
            if (loadMoreSubscription != null) {
                loadMoreSubscription.dispose();
            }
            if (deleteObserver != null) {
                DisposableHelper.dispose(deleteObserver);
            }
            if (updateSubscription != null) {
                updateSubscription.dispose();
            }
        }

        /**
         * loadedPhotos is recreated on every load, so the buttons stay disabled until the adapter
         * reports the image again. The confirmer is also bound to the view here, as in takeView.
         */
        @Override
        public final void onLoad(Bundle savedInstanceState) {
            loadedPhotos = new HashSet<>();
            PhotoPagerView view = this.view;
            if (view == null) {
                return;
            }
            confirmerPresenter.takeView(
                    view.getConfirmerPopup());
            Data data = this.data;
            PhotoPagerView mortarView = view;
            List photos = data.photos;
            int position = data.position;
            PhotosPagerAdapter adapter = mortarView.adapter;
            // The adapter shares data.photos by reference, so later appends only need
            // notifyDataSetChanged.
            adapter.photos = photos;
            adapter.notifyDataSetChanged();
            mortarView.binding.photoPager.setAdapter(adapter);
            // setCurrentItem runs after setAdapter so the pager opens on the stored position.
            mortarView.binding.photoPager.setCurrentItem(position);
            // The button panel shows only when the album owner is the signed-in account;
            // args.userId must not be null here.
            boolean isMyAlbum = args.userId.equals(account.userId);
            mortarView.binding.buttonPanel.setVisibility(
                    isMyAlbum ? View.VISIBLE : View.GONE);
            updatePage(data.position);
        }

        @Override
        public final void onOutsidePhotoTap(ImageView imageView) {
            toggleControls();
        }

        /**
         * Load results may arrive for photos other than the current one; updateControls checks
         * only the photo at data.position.
         */
        @Override
        public final void onPhotoLoaded(Photo photo) {
            loadedPhotos.add(photo);
            updateControls();
        }

        @Override
        public final void onPhotoLoadFailed(Photo photo) {
            loadedPhotos.remove(photo);
            updateControls();
        }

        /**
         * Carries one fetched page and its next cursor from the map step to the main-thread
         * subscriber.
         */
        public static final class LoadMorePhotoResults {
            public final List<Photo> photos;
            public final String cursor;

            public LoadMorePhotoResults(List<Photo> photos, String cursor) {
                this.photos = photos;
                this.cursor = cursor;
            }
        }

        /**
         * Mutable paging state shared by the screen and the presenter: the photos loaded so far,
         * the index shown, and the cursor for the next page.
         */
        public static class Data implements Parcelable {
            public int position;
            public String nextCursor;
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel source) {
                    return new Data(source);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
            public final List photos;

            public Data(ArrayList photos, int position, String cursor) {
                this.photos = photos;
                this.position = position;
                this.nextCursor = cursor;
            }

            /**
             * writeValue lets a null cursor survive the round trip, so the last page stays marked
             * as last. The Parcel constructor reads int, value and list in this same order.
             */
            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.position);
                dest.writeValue(this.nextCursor);
                dest.writeList(this.photos);
            }

            public Data(Parcel in) {
                this.position = in.readInt();
                this.nextCursor = (String) in.readValue(String.class.getClassLoader());
                // Restored as an ArrayList, using this class's loader to resolve the Photo
                // elements.
                this.photos = in.readArrayList(Data.class.getClassLoader());
            }

            @Override
            public final int describeContents() {
                return 0;
            }

        }

        /**
         * The owner and album ids used for every API call and for the ownership check in onLoad.
         */
        public static class Args {
            public final String userId;
            public final String albumId;

            public Args(String userId, String albumId) {
                this.userId = userId;
                this.albumId = albumId;
            }
        }
    }
}
