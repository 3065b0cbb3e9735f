package com.fentevia.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A stub service that provides no binder.
 */
public class EmptySyncService extends Service {
  /**
   * Returning null means a client binding to this service receives no interface.
   */
  @Override public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override public final void onCreate() {
  }
}
