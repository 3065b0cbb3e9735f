/*
 * A service that does no work: onBind returns null, and onCreate is empty.
 */
package com.fentevia.mobile.data.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EmptyDraftService extends Service {

  @Override public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override public final void onCreate() {
    // Empty
  }
}
