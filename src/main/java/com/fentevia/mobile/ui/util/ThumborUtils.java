/*
 * Builds Thumbor image URLs. It adds format, resize and quality filters to a ThumborUrlBuilder,
 * lowers quality when the data-saving preference is on, and signs finished URLs with the injected
 * key. applyResizeAndQuality makes fixed-size WebP images. applySmartAlign makes width-only images
 * with smart cropping. buildThumborUrl applies smart alignment at the dynamic_link_image_width
 * size and medium quality as JPEG, then signs the result.
 */
package com.fentevia.mobile.ui.util;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.fentevia.mobile.data.ThumborUrlEncoderKt;
import com.fentevia.ui.theme.R;
import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;

import javax.inject.Singleton;

@Singleton public class ThumborUtils {
  public final Application application;
  public final String thumborKey;

  public ThumborUtils(Application application, String thumborKey) {
    this.application = application;
    this.thumborKey = thumborKey;
  }

  public final void applyResizeAndQuality(ThumborUrlBuilder thumborBuilder, int width, int height, int quality) {
    int adjustedQuality = adjustQuality(quality);
    thumborBuilder.filter(ThumborUrlBuilder.format(ThumborUrlBuilder.ImageFormat.WEBP));
    thumborBuilder.resize(width, height);
    thumborBuilder.filter(ThumborUrlBuilder.quality(adjustedQuality));
  }

  public final void applySmartAlign(ThumborUrlBuilder thumborBuilder, int width, int quality,
      ThumborUrlBuilder.ImageFormat format) {
    int adjustedQuality = adjustQuality(quality);
    thumborBuilder.filter(ThumborUrlBuilder.format(format));
    thumborBuilder.filter(ThumborUrlBuilder.quality(adjustedQuality));
    // A height of 0 lets Thumbor keep the aspect ratio from the width alone.
    thumborBuilder.resize(width, 0);
    thumborBuilder.smart();
  }

  /** Halves the quality when data saving is enabled. */
  public final int adjustQuality(Integer quality) {
    // The preference is read on every call, so a change applies to the next URL; integer division
    // rounds down, so 75 becomes 37.
    return application.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        .getBoolean("dataSavingEnabled", false)
        ? quality.intValue() / 2 : quality.intValue();
  }

  public final String buildThumborUrl(Thumbor thumbor, String url) {
    int dynamicLinkImageSize = application.getResources().getDimensionPixelSize(R.dimen.dynamic_link_image_width);
    int imageQualityMedium = application.getResources().getInteger(R.integer.image_quality_medium);

    // A null url skips building and is returned as null.
    if (url != null) {
      ThumborUrlBuilder thumborBuilder = thumbor.buildImage(url);
      applySmartAlign(thumborBuilder, dynamicLinkImageSize, imageQualityMedium,
          ThumborUrlBuilder.ImageFormat.JPEG);

      String thumborPath = thumborBuilder.toUrl();
      url = ThumborUrlEncoderKt.signThumborUrl(thumborKey, Uri.parse(thumborPath)).toString();
    }

    return url;
  }
}
