/*
 * Hosts the conversation sync adapter. Under lock, onCreate builds one ConversationSyncAdapter per
 * process and stores it in a static field shared by every instance of the service. onBind returns
 * that adapter's binder to the sync framework.
 */
package com.fentevia.mobile.service.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fentevia.mobile.CsApp;

public class SyncConversationsService extends Service {
  public static final Object lock = new Object();
  public static ConversationSyncAdapter adapter = null;

  @Override
  public final void onCreate() {
    synchronized (lock) {
      if (adapter == null) {
        adapter = new ConversationSyncAdapter((CsApp) getApplicationContext());
      }
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return adapter.getSyncAdapterBinder();
  }
}
