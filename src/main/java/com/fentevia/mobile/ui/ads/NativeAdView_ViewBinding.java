/*
 * Fills NativeAdView's ad widgets from the given source view: each field is looked up by its id
 * and cast to its declared type, and the quoted field name is used in the error if the view is
 * missing or of another type. unbind does nothing, so the fields keep their views.
 */
package com.fentevia.mobile.ui.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdView_ViewBinding implements Unbinder {
  @UiThread public NativeAdView_ViewBinding(NativeAdView target, View source) {
    // All five lookups run in order in the constructor, so a failure leaves the earlier fields
    // already set.
    target.mediaView = Utils.castView(Utils.findRequiredView(source, R.id.ad_media, "field 'mediaView'"), R.id.ad_media, "field 'mediaView'", MediaView.class);
    target.headline = Utils.castView(Utils.findRequiredView(source, R.id.ad_headline, "field 'headline'"), R.id.ad_headline, "field 'headline'", TextView.class);
    target.body = Utils.castView(Utils.findRequiredView(source, R.id.ad_body, "field 'body'"), R.id.ad_body, "field 'body'", TextView.class);
    target.callToAction = Utils.castView(Utils.findRequiredView(source, R.id.ad_call_to_action, "field 'callToAction'"), R.id.ad_call_to_action, "field 'callToAction'", Button.class);
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.ad_view, "field 'adView'"), R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  public void unbind() {
  }
}
