/*
 * Shows either a drawable resource or a remote image resized through Thumbor, loaded with Picasso
 * to fit the view's own size. Both setters store the source and load immediately if the view
 * already has a width. Otherwise onSizeChanged loads once the first layout moves the view off a
 * zero size. resizeAndLoad prefers resourceId when it is non-zero and otherwise uses the URL when
 * urlSet is true, and it clears whichever source it consumed. The constructor injects ThumborUtils
 * from the Mortar scope and reads the placeholder and quality from XML attributes.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.ui.theme.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;

import timber.log.Timber;

public class PicassoImageView extends AppCompatImageView {

  public ThumborUtils thumborUtils;

  /**
   * Picasso priority; it is applied only when non-null.
   */
  public Picasso.Priority priority;
  public String tag;
  public boolean noCache;
  /**
   * A value of 0 means no placeholder is configured.
   */
  public int placeholderResId;
  public int resourceId;

  public Picasso picasso;

  public Thumbor thumbor;
  public String imageUrl;

  /**
   * Thumbor quality; it defaults to 100 and can be overridden from XML.
   */
  public int quality;

  public boolean urlSet;
  public boolean rgb565;

  public PicassoImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    noCache = false;
    placeholderResId = 0;
    quality = 100;

    // Edit mode skips injection, and so does a destroyed scope. In both cases thumborUtils stays
    // null, which loadThumborUrl checks before building a URL.
    if (!isInEditMode()) {
      MortarScope scope = Mortar.getScope(context);
      if (!scope.isDestroyed()) {
        scope.getObjectGraph().inject(this);
      }
    }

    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PicassoImageView);
      // Reads the first styleable entry as the placeholder resource, defaulting to 0 when it is
      // absent.
      placeholderResId = a.getResourceId(0, 0);
      // Default quality is 100.
      quality = a.getInteger(1, 100);
      // The TypedArray goes back to the framework here and must not be read after this call.
      a.recycle();
    } else {
      quality = 100;
    }
  }

  public PicassoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    // defStyleAttr is accepted but ignored, so this behaves exactly like the two-argument
    // constructor.
    this(context, attrs);
  }

  /**
   * Adds only the options that are set. Unlike loadResource, it does not call noPlaceholder when
   * no placeholder is configured.
   */
  public void applyRequestOptions(RequestCreator requestCreator) {
    if (placeholderResId != 0) requestCreator.placeholder(placeholderResId);
    if (tag != null) requestCreator.tag(tag);
    if (priority != null) {
      requestCreator.priority(priority);
    }
  }

  /**
   * Loads the specified drawable {@code resourceId} into this view, resized to the size of the
   * view and bypassing the memory cache.
   *
   * @param picasso {@link Picasso}
   * @param resource The {@code resourceId} of the drawable to load.
   */
  public final void setResourceSource(Picasso picasso, int resource) {
    this.picasso = picasso;
    this.resourceId = resource;
    // Resource loads always skip the memory cache and keep the default bitmap config.
    noCache = true;
    rgb565 = false;
    // Uses the full size, including padding. A width of 0 means the view has no layout yet, and
    // onSizeChanged performs the load later.
    int width = getWidth();
    int height = getHeight();
    if (width > 0) {
      loadResource(width, height);
    }
  }

  public final void loadResource(int width, int height) {
    // 0 is reserved, because resizeAndLoad treats it as "no resource pending".
    if (resourceId == 0) {
      throw new IllegalArgumentException("Resource ID must not be zero.");
    }
    RequestCreator requestCreator = picasso.load(resourceId);
    requestCreator.noFade();
    // centerCrop in Picasso needs a target size, which the resize call on the next line supplies.
    requestCreator.centerCrop();
    requestCreator.resize(width, height);
    if (placeholderResId != 0) {
      requestCreator.placeholder(placeholderResId);
    } else {
      // With no placeholder configured, the view is cleared while the load runs instead of keeping
      // its old image.
      requestCreator.noPlaceholder();
    }
    if (noCache) {
      requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
    }
    if (rgb565) {
      requestCreator.config(Bitmap.Config.RGB_565);
    }
    if (tag != null) {
      requestCreator.tag(tag);
    }
    if (priority != null) {
      requestCreator.priority(priority);
    }
    requestCreator.into(this, null);
  }

  @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Computes the content area; for example, 300x200 with 16 px padding on every side gives
    // 268x168.
    int sizeWidth = w - getPaddingStart() - getPaddingEnd();
    int sizeHeight = h - getPaddingTop() - getPaddingBottom();
    // Loads only when moving from 0x0 to a non-zero content size, so later resizes do not trigger
    // a new request.
    if (oldw == 0 && oldh == 0 && sizeWidth != 0 && sizeHeight != 0) {
      resizeAndLoad(sizeWidth, sizeHeight);
    }
  }

  public final void resizeAndLoad(int sizeWidth, int sizeHeight) {
    if (resourceId != 0) {
      loadResource(sizeWidth, sizeHeight);
      // Clearing the id after loading lets a later call fall through to the URL branch.
      resourceId = 0;
    } else if (urlSet) {
      loadThumborUrl(imageUrl, picasso, sizeWidth, sizeHeight, quality);
      // The URL is cleared after use, but urlSet keeps its value.
      imageUrl = null;
    }
  }

  /**
   * Remotely fetches the object for the specified {@code imageUrl} and applies a THUMBOR transformation
   * to it based on the size of the view.
   *
   * @param picasso {@link Picasso}
   * @param thumbor {@link Thumbor} used to build the image url.
   * @param imageUrl The url of the image to fetch.
   * @param tag A tag for this request.
   */

  public final void setThumborSource(Picasso picasso, Thumbor thumbor, String imageUrl, String tag) {
    this.tag = tag;
    this.thumbor = thumbor;
    this.picasso = picasso;
    this.imageUrl = imageUrl;
    urlSet = true;
    // Measures the padded content area, the same way onSizeChanged does.
    int width = getWidth() - getPaddingStart() - getPaddingEnd();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    if (width > 0) {
      resizeAndLoad(width, height);
    }
  }

  public void loadThumborUrl(String imageUrl, Picasso picasso, int sizeWidth, int sizeHeight,
      int quality) {
    try {

      String pathToLoad = null;

      // If injection was skipped or the URL is null, pathToLoad stays null and that null is passed
      // to Picasso.
      if (imageUrl != null && thumborUtils != null) {
        ThumborUrlBuilder builder = thumbor.buildImage(imageUrl);
        thumborUtils.applyResizeAndQuality(builder, sizeWidth, sizeHeight, quality);
        // Smart alignment requires the image to be resized first.
        builder.smart();
        pathToLoad = builder.toUrl();
      }

      RequestCreator requestCreator = picasso.load(pathToLoad);
      // URL loads always use RGB_565, whatever the rgb565 field holds.
      requestCreator.config(Bitmap.Config.RGB_565);
      applyRequestOptions(requestCreator);
      requestCreator.into(this, null);
    } catch (OutOfMemoryError e) {
      Timber.e(e, "Error loading images", new Object[0]);
    }
  }
}
