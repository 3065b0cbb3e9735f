/*
 * Shows one zoomable photo page per entry of the photos list, loading each image with Picasso from
 * a Thumbor URL fitted to the screen size. instantiateItem inflates a page, attaches whichever tap
 * listeners are set and a tap-to-retry error view, then calls loadPhoto. destroyItem detaches the
 * page and cancels its Picasso request. The caller sets the photos list and listener fields, and
 * should do so before pages are built, because listeners are only attached when a page is
 * instantiated.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fentevia.api.cs.model.Photo;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.PicassoException;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.util.PlatformUtils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;

import java.util.List;

import timber.log.Timber;

public class PhotosPagerAdapter extends PagerAdapter {
  public final String tag;
  public final Picasso picasso;
  public final LayoutInflater inflater;
  public final Drawable placeholder;
  public final int imageQuality;
  public final ThumborUtils thumborUtils;
  public final int screenWidth;
  public final int screenHeight;
  public final Thumbor thumbor;
  /**
   * Holds Photo objects, which loadPhoto casts each entry to; while it is null the pager reports
   * zero pages.
   */
  public List photos;
  public OnOutsidePhotoTapListener outsidePhotoTapListener;
  public OnPhotoTapListener photoTapListener;
  public OnPhotoLoadListener photoLoadListener;

  public PhotosPagerAdapter(Context context, Picasso picasso, Thumbor thumbor, ThumborUtils thumborUtils) {
    this.thumbor = thumbor;
    inflater = LayoutInflater.from(context);
    this.picasso = picasso;
    // Every request this adapter starts carries this same tag, so Picasso can treat all of the
    // pager's loads as one group.
    this.tag = "PhotoPagerScreen.List";
    // The screen size is read once here, so every later resize request uses these pixel
    // dimensions.
    final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    this.screenWidth = metrics.widthPixels;
    this.screenHeight = metrics.heightPixels;
    this.imageQuality = context.getResources().getInteger(R.integer.image_quality_top);
    this.placeholder = PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_photo_black_48dp,
        com.fentevia.ui.theme.R.color.cs_white_46);
    this.thumborUtils = thumborUtils;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    // The page view is its own key object (see instantiateItem), so the PhotoView is found inside
    // it and its request is cancelled; a load that finishes later then has no view to draw into.
    final PhotoView photoView = (PhotoView) view.findViewById(com.fentevia.mobile.R.id.photo_view_image);
    if (photoView == null) {
      throw new IllegalArgumentException("view cannot be null.");
    }
    picasso.cancelRequest(photoView);
  }

  @Override
  public int getCount() {
    return photos != null ? photos.size() : 0;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    View view = inflater.inflate(com.fentevia.mobile.R.layout.item_photo_pager, container, false);
    final PhotoView photoView = (PhotoView) view.findViewById(com.fentevia.mobile.R.id.photo_view_image);
    final View errorView = view.findViewById(com.fentevia.mobile.R.id.error);
    errorView.setOnClickListener(v -> {
      // A tap on the error view hides it and loads the same page's photo again.
      errorView.setVisibility(View.GONE);
      loadPhoto(photoView, errorView, position);
    });
    
    // These listeners are copied onto the PhotoView only here, so changing the fields later leaves
    // pages that already exist unchanged.
    if (photoTapListener != null) {
      photoView.setOnPhotoTapListener(photoTapListener);
    }
    if (outsidePhotoTapListener != null) {
      photoView.setOnOutsidePhotoTapListener(outsidePhotoTapListener);
    }
    loadPhoto(photoView, errorView, position);
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the inflated root view as the page key, so matching a view to its
    // key is a plain equality check.
    return view.equals(object);
  }

  /**
   * itemView is the page's error view: it is made visible when the load fails, and tapping it
   * calls this method again.
   */
  public void loadPhoto(final PhotoView photoView, final View itemView, int position) {
    final Photo photo = (Photo) photos.get(position);
    
    try {
      ThumborUrlBuilder builder = thumbor.buildImage(photo.getImageUrl());
      int quality = thumborUtils.adjustQuality(imageQuality);
      builder.filter(ThumborUrlBuilder.format(ThumborUrlBuilder.ImageFormat.WEBP));
      // Together with fitIn, the image is scaled to fit inside the screen box while keeping its
      // aspect ratio, e.g. 1080 by 1920 on such a screen.
      builder.resize(screenWidth, screenHeight);
      // fit-in is only allowed once a size has been set
      builder.fitIn();
      builder.filter(ThumborUrlBuilder.quality(quality));
      RequestCreator requestCreator = picasso.load(builder.toUrl());
      requestCreator.noFade();
      requestCreator.placeholder(placeholder);
      // Full-screen bitmaps are neither read from nor stored in Picasso's memory cache.
      requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
      // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; a 1080 by 1920 image then
      // takes about 4.1 MB rather than 8.3 MB.
      requestCreator.config(Bitmap.Config.RGB_565);
      requestCreator.tag(tag);
      requestCreator.into(photoView, new Callback() {
        @Override 
        public void onSuccess() {
          photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          if (photoLoadListener != null) {
            photoLoadListener.onPhotoLoaded(photo);
          }
        }
  
        @Override 
        public void onError(Exception e) {
          Timber.e(new PicassoException(photo.getImageUrl(), e), "Error while displaying photo.");
          if (photoLoadListener != null) {
            photoLoadListener.onPhotoLoadFailed(photo);
          }
          // Showing the error view lets the user tap it to retry.
          itemView.setVisibility(View.VISIBLE);
        }
      });
    } catch (OutOfMemoryError ignored) { 
      // An OutOfMemoryError raised while the request is built or started is only logged; no
      // listener is told and the error view stays hidden.
      Timber.e(ignored, "Error loading images");
    }
  }

  /**
   * Receives the Photo of each finished load, on success or on failure.
   */
  public interface OnPhotoLoadListener {
    void onPhotoLoadFailed(Photo photo);
    void onPhotoLoaded(Photo photo);
  }
}
