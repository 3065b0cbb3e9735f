/*
 * Binds FlagView's webView field to the WebView with id content_container under the source view;
 * unbind does nothing, so the reference stays set.
 */
package com.fentevia.mobile.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class FlagView_ViewBinding implements Unbinder {
  private FlagView target;

  @UiThread
  public FlagView_ViewBinding(FlagView target, View source) {
    this.target = target;

    target.webView = (WebView) source.findViewById(R.id.content_container);
  }

  @Override
  public void unbind() {
  }
}
