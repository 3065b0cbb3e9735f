/*
 * A FrameLayout that shows a profile header photo and opens the member's albums when tapped. The
 * constructor injects presenter, thumbor and picasso from the Mortar scope. onFinishInflate then
 * finds the two required children, builds the binding, tints the overlay and attaches click
 * handlers. The user field must be assigned before the image is tapped, because
 * onProfilePicClicked reads it.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfilePhotoBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.profile.photo.AlbumsScreen;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import timber.log.Timber;

public class ProfilePhotoItem
    extends FrameLayout {

  public ProfileScreen.Presenter presenter;
  public Thumbor thumbor;
  public Picasso picasso;

  public ItemProfilePhotoBinding binding;

  /**
   * This is set from outside and read on every image tap, so a null user makes the tap throw.
   */
  public User user;

  public ProfilePhotoItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (isInEditMode()) return;
    Mortar.inject(context, this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // id tracks the lookup in progress so that the exception below names whichever required child
    // is missing first.
    int id = R.id.ic_library;
    ImageView icLibrary = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_library);
    if (icLibrary != null) {
      id = R.id.image_header;
      PicassoImageView imageHeader = (PicassoImageView) ViewBindings.findChildViewById(this, R.id.image_header);
      if (imageHeader != null) {
        // The binding receives this view as well as the two children found above.
        binding = new ItemProfilePhotoBinding(icLibrary, imageHeader, this);

        PlatformUtils.tintImageButton(getContext(), binding.overlay);

        // A non-null listener makes the view clickable, so it takes taps itself even though it
        // acts on none of them.
        binding.photoItem.setOnClickListener(v -> {
          // Do nothing
        });
        binding.image.setOnClickListener(v -> onProfilePicClicked());
        return;
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** Opens the member's albums; taps on a blocked member's photo only log. */
  void onProfilePicClicked() {
    if (user.isBlocked()) {
      Timber.w("Preventing user to move to any photos if user has been blocked");
    } else {
      // Navigation goes through the activity presenter held by the screen presenter, which pushes
      // an AlbumsScreen for the member's id.
      presenter.activityPresenter.flowPath.goTo(new AlbumsScreen(user.getId()));
    }
  }
}
