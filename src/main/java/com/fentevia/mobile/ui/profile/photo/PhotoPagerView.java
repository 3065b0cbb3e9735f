/*
 * Shows photos in a swipeable pager with a caption, a set-as-cover button and a delete button, and
 * hands every user action to an injected presenter. The constructor injects the fields and builds
 * the page adapter. onFinishInflate binds the child views and connects the presenter, and
 * onDetachedFromWindow releases the view from it. The presenter serves as the adapter's tap,
 * outside-tap and load listener and as the pager's page-change listener, so swipes, taps and loads
 * all reach it.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenPhotoPagerBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.HackyViewPager;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class PhotoPagerView extends FrameLayout {
  public static final int DEFAULT_INDEX = 0;

  public ActivityOwner activityOwner;
  public PhotoPagerScreen.Presenter presenter;
  public Picasso picasso;
  public Thumbor thumbor;
  public ThumborUtils thumborUtils;

  public final ConfirmerPopup confirmerPopup;
  public final PhotosPagerAdapter adapter;
  public ScreenPhotoPagerBinding binding;

  public PhotoPagerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come first, because the adapter built next reads picasso, thumbor and
    // thumborUtils, and the listener wiring reads presenter, and all of them stay null until this
    // call.
    Mortar.inject(context, this);
    adapter
        = new PhotosPagerAdapter(getContext(), picasso, thumbor, thumborUtils);
    adapter.outsidePhotoTapListener = presenter;
    adapter.photoTapListener = presenter;
    adapter.photoLoadListener = presenter;
    confirmerPopup = new ConfirmerPopup(context);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate, so the presenter stops holding a view that has left
    // the window.
    presenter.dropView(this);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    // Binds the child views, failing with the id of the first one that is missing.
    int id;
    // Any null lookup breaks out with id still naming that view and reaches the throw below; a
    // full run returns before it.
    missingId: {
      id = R.id.button_panel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(this, id);
      if (buttonPanel == null) {
        break missingId;
      }
      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(this, id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(this, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(this, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.photo_pager;
      HackyViewPager photoPager = ViewBindings.findChildViewById(this, id);
      if (photoPager == null) {
        break missingId;
      }
      id = R.id.set_as_button;
      Button setAsButton = ViewBindings.findChildViewById(this, id);
      if (setAsButton == null) {
        break missingId;
      }
      binding = new ScreenPhotoPagerBinding(buttonPanel, captionText, footer, moreButton, photoPager,
          setAsButton);

      Resources res = getContext().getResources();
      int gap = res.getDimensionPixelSize(R.dimen.widget_gap);
      // Adjacent pages are separated by the widget_gap dimension in pixels, and the gap is painted
      // black.
      binding.photoPager.setPageMargin(gap);
      binding.photoPager.setPageMarginDrawable(android.R.color.black);

      // The view is handed to the presenter before the page listener is registered, so the first
      // page callback can only arrive after the presenter has this view.
      presenter.takeView(this);
      binding.photoPager.addOnPageChangeListener(presenter);

      // Asks the presenter to set the cover of the album whose id is in its args, passing string
      // ids for the progress, success and error messages.
      binding.setAsButton.setOnClickListener(v -> presenter.setAlbumCover(
          R.string.photo_set_cover_progress, R.string.photo_set_cover_success,
          R.string.photo_set_cover_error, presenter.args.albumId));

      PlatformUtils.tintImageButton(getContext(), binding.moreButton);
      // Opens the delete confirmation through the presenter's confirmerPresenter, built from the
      // title, body and action strings.
      binding.moreButton.setOnClickListener(v -> presenter.confirmerPresenter.show(
          new ConfirmerPopup.Confirmation(
              getContext().getString(R.string.photo_pager_confirmer_delete_title),
              getContext().getString(R.string.photo_pager_confirmer_delete_body),
              getContext().getString(R.string.photo_pager_confirmer_delete_action))));
      return;
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Exposes the confirmer popup typed as a Popup that takes a Confirmation and yields a Boolean
   * result.
   */
  public Popup<ConfirmerPopup.Confirmation, Boolean> getConfirmerPopup() {
    return confirmerPopup;
  }

}
