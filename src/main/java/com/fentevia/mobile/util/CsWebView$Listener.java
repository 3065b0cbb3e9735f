/*
 * Callbacks CsWebView uses for app-specific csapp: links, the error text shown on failures, and
 * session expiry.
 */
package com.fentevia.mobile.util;

import android.net.Uri;

public interface CsWebView$Listener {
  String getErrorMessage();

  boolean handleUri(Uri uri);

  void onSessionExpired();
}
