/*
 * Runs the session reconciliation off the main thread, then finishes the pending broadcast result
 * so the system learns the receiver is done.
 */
package com.fentevia.mobile.service;

import android.content.BroadcastReceiver;

class PlatformReceiverThread extends Thread {
  public final PlatformReceiver receiver;
  public final BroadcastReceiver.PendingResult result;

  public PlatformReceiverThread(PlatformReceiver receiver, BroadcastReceiver.PendingResult result) {
    this.receiver = receiver;
    this.result = result;
  }

  @Override public final void run() {
    receiver.reconcileSession();
    result.finish();
  }
}
