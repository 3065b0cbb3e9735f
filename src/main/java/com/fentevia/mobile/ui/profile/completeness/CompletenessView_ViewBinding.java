/*
 * Fills CompletenessView's uploadPhoto and webView fields by looking up upload_photo and webView
 * under the given source view, so both exist as soon as this constructor returns.
 */
package com.fentevia.mobile.ui.profile.completeness;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class CompletenessView_ViewBinding implements Unbinder {
  private CompletenessView target;

  @UiThread
  public CompletenessView_ViewBinding(CompletenessView target, View source) {
    this.target = target;

    // findViewById gives null when the id is absent under source, so the field would be null with
    // no error here.
    target.uploadPhoto = (TextView) source.findViewById(R.id.upload_photo);
    target.webView = (WebView) source.findViewById(R.id.webView);
  }

  /**
   * Does nothing, so the target and its bound fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
