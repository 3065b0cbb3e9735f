package com.fentevia.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Empty service that does nothing and cannot be bound.
 */
public class EmptyDraftService extends Service {
  /**
   * The service holds no state, so startup does nothing.
   */
  @Override public void onCreate() {
    // Nothing to do here.
  }

  /**
   * Returning null means clients that bind receive no interface.
   */
  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
