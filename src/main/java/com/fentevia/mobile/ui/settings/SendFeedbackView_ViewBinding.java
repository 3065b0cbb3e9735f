/*
 * Looks up content_container in the source view and assigns it, typed as WebView, to the target's
 * webView field. ButterKnife's findRequiredViewAsType throws if the view is absent or has another
 * type.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.android.R;

public class SendFeedbackView_ViewBinding<T extends SendFeedbackView> implements Unbinder {
  protected T target;

  public SendFeedbackView_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'webView'", WebView.class);
  }

  /**
   * Clears no fields, so target.webView keeps its reference after unbind.
   */
  @Override
  public void unbind() {
  }
}
