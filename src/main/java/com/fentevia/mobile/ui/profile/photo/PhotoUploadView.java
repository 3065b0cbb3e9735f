/*
 * Lets a user review the photos chosen for upload, pick an album and enter a caption, and routes
 * every action to an injected presenter. onFinishInflate binds the child views, installs the click
 * handlers and a one-time pre-draw listener, then hands the view to the presenter. showSelection
 * fills in the album, the caption and the photo preview or the photo count. A single photo is
 * loaded at the image view's measured size. If showSelection arrives before measurement, the load
 * is marked pending, and the pre-draw listener starts it once a width is known.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.data.PicassoException;
import com.fentevia.mobile.databinding.ScreenPhotoUploadBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

public class PhotoUploadView extends CoordinatorLayout {
  public Picasso picasso;

  public final AlbumPickerPopup albumPickerPopup;
  public final ConfirmerPopup confirmerPopup;

  public PhotoUploadScreen.Presenter presenter;

  public ScreenPhotoUploadBinding binding;
  /**
   * Holds the uri of the only selected photo and is set to null when the selection is not exactly
   * one photo.
   */
  public Uri photoUri;
  /**
   * Both stay 0 until the pre-draw listener records the image view's measured size; a positive
   * width tells showSelection that it can load at once.
   */
  public int photoWidth;
  public int photoHeight;
  /**
   * True while a single-photo load waits for the image view to be measured; loadSelectedPhoto
   * clears it.
   */
  public boolean uploadPending;

  public PhotoUploadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
    albumPickerPopup = new AlbumPickerPopup(context);
    confirmerPopup = new ConfirmerPopup(context);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // Binds the child views, failing with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.action_add;
      Button actionAdd = ViewBindings.findChildViewById(this, id);
      if (actionAdd == null) {
        break missingId;
      }
      id = R.id.album_label;
      TextView albumLabel = ViewBindings.findChildViewById(this, id);
      if (albumLabel == null) {
        break missingId;
      }
      id = R.id.album_row;
      LinearLayout albumRow = ViewBindings.findChildViewById(this, id);
      if (albumRow == null) {
        break missingId;
      }
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(this, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.caption;
      EditText caption = ViewBindings.findChildViewById(this, id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(this, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(this, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.selected_upload_count;
      TextView selectedUploadCount = ViewBindings.findChildViewById(this, id);
      if (selectedUploadCount == null) {
        break missingId;
      }
      id = R.id.swipeable_content;
      DefaultBaseLoadingView swipeableContent = ViewBindings.findChildViewById(this, id);
      if (swipeableContent == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(this, id);
      if (toolbar == null) {
        break missingId;
      }
      binding = new ScreenPhotoUploadBinding(actionAdd, albumLabel, albumRow, caption, image,
          selectedUploadCount, swipeableContent, toolbar);
      binding.toolbar.setTitle(R.string.photo_upload_title);
      binding.toolbar.setNavigationIcon(
          com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
      // Each handler receives this view and a distinct integer: 0 for navigation, 1 for the add
      // action, 2 for the album row and 3 for the image.
      binding.toolbar.setNavigationOnClickListener(new UploadClickListener(this, 0));
      binding.actionAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(
          binding.toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_add_24dp), null, null, null);
      binding.actionAdd.setOnClickListener(new UploadClickListener(this, 1));
      binding.caption.addTextChangedListener(new TextChangeWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Every edit copies the caption into the presenter's data title, including the setText
          // in showSelection.
          presenter.data.title = s.toString();
        }
      });
      binding.albumRow.setOnClickListener(new UploadClickListener(this, 2));

      binding.image.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          // Until layout gives the image a nonzero width, returning true lets the draw go ahead
          // and keeps this listener for the next pass.
          if (binding.image.getMeasuredWidth() != 0) {
            photoWidth = binding.image.getMeasuredWidth();
            photoHeight = binding.image.getMeasuredHeight();
            // Once the image is measured, the size is stored and the listener removes itself, so
            // this branch runs once. Returning false cancels this draw pass, and any pending load
            // starts now with the known size.
            binding.image.getViewTreeObserver().removeOnPreDrawListener(this);
            binding.swipeableContent.showLoading();
            if (uploadPending) loadSelectedPhoto();
            return false;
          }
          return true;
        }
      });

      binding.image.setOnClickListener(new UploadClickListener(this, 3));
      // The presenter receives the view only after the binding and all handlers are set, so calls
      // it makes back into the view, such as showSelection, find them ready.
      presenter.takeView(this);
      return;
    }
    // The lookup that failed left its id here, so the message names the missing view's resource.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void loadSelectedPhoto() {
    uploadPending = false;
    binding.swipeableContent.showLoading();
    // With no uri to load, the user gets an error snackbar instead of a Picasso request.
    if (photoUri == null) {
      AlertNotifier.showSnackbar(this, R.string.photo_upload_error);
    } else {
      // RGB_565 uses two bytes per pixel instead of four. resize with centerInside fits the photo
      // inside the measured box and keeps its aspect ratio: a 4000x3000 photo in a 1080x1200 view
      // scales by min(0.27, 0.4) to 1080x810.
      picasso.load(photoUri)
          .noFade()
          .config(Bitmap.Config.RGB_565)
          .resize(photoWidth, photoHeight)
          .centerInside()
          .into(binding.image, new Callback() {

            @Override
            public void onSuccess() {
              // Shrinks the image view to the loaded drawable's intrinsic size so no empty space
              // surrounds it, then replaces the loading state with the content.
              binding.image.setLayoutParams(new LinearLayout.LayoutParams(
                  binding.image.getDrawable().getIntrinsicWidth(),
                  binding.image.getDrawable().getIntrinsicHeight()));
              binding.swipeableContent.showContent();
            }

            @Override
            public void onError(Exception e) {
              // On failure the photo uri is logged with its cause, and the view falls back to
              // showing the count text instead of an empty image.
              Timber.e(new PicassoException(photoUri.toString(), e), "Error while displaying photo.");
              binding.image.setVisibility(View.GONE);
              binding.selectedUploadCount.setVisibility(View.VISIBLE);
              binding.swipeableContent.showContent();
            }
          });
    }
  }

  public void showSelection(String albumName,
      String caption,
      List<PhotoUploadScreen.Presenter.PhotoToUpload> photos) {
    binding.albumLabel.setText(albumName);
    binding.caption.setText(caption);
    // Exactly one photo gets a preview and a caption; zero or several photos show only the count.
    // For example, three photos set the plural count text for 3 and hide both the image and the
    // caption.
    int photoCount = photos.size();
    binding.selectedUploadCount
        .setText(getResources().getQuantityString(R.plurals.photo_upload_selected_count, photoCount,
            photoCount));
    if (photoCount == 1) {
      this.photoUri = photos.get(0).uri;
      binding.image.setVisibility(VISIBLE);
      binding.selectedUploadCount.setVisibility(GONE);
      binding.caption.setVisibility(VISIBLE);
      this.photoUri = photoUri;
      // A positive width means the image has been measured. Otherwise the load is deferred, and
      // invalidate requests a pass that reaches the pre-draw listener.
      if (photoWidth > 0) {
        loadSelectedPhoto();
      } else {
        uploadPending = true;
        invalidate();
      }
    } else {
      photoUri = null;
      binding.image.setVisibility(GONE);
      binding.selectedUploadCount.setVisibility(VISIBLE);
      binding.caption.setVisibility(GONE);
      // No photo load happens on this branch, so the loading state ends at once.
      binding.swipeableContent.showContent();
    }
  }

  public AlbumPickerPopup getAlbumPickerPopup() {
    return albumPickerPopup;
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }
}
