/*
 * Tracks whether the device has a connection, whether that connection is cellular and whether it
 * is roaming, and signals changes through a BehaviorSubject. The constructor registers a
 * ConnectivityReceiver for connectivity broadcasts and reads the starting state. Each broadcast
 * recomputes the three flags through updateState and emits a new ConnectivityState only if one of
 * them changed. The emitted object holds no data, so subscribers read the public flags on this
 * manager.
 */
package com.fentevia.mobile.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;


import com.fentevia.mobile.CsApp;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton public class NetworkManager {
  public final ConnectivityManager connectivityManager;
  public final TelephonyManager telephonyManager;
  public boolean connected;
  public boolean cellular;
  public boolean roaming;
  /**
   * Created with a default item, so each new subscriber gets one ConnectivityState at once.
   */
  public final BehaviorSubject<ConnectivityState> subject;

  public NetworkManager(CsApp app, ConnectivityManager connectivityManager,
      TelephonyManager telephonyManager) {
    this.connectivityManager = connectivityManager;
    this.telephonyManager = telephonyManager;
    BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    subject = BehaviorSubject.createDefault(new ConnectivityState());

    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

    // From API 33 on, the receiver is registered as not exported; older versions use the
    // two-argument call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      app.registerReceiver(connectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      app.registerReceiver(connectivityReceiver, filter);
    }

    // Sets the flags before any broadcast arrives, so they are valid right after construction.
    updateState();
  }

  public static class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkManager manager;

    public ConnectivityReceiver(NetworkManager manager) {
      this.manager = manager;
    }

    @Override public void onReceive(Context context, Intent intent) {
      // The old values must be captured before updateState overwrites the shared fields; read
      // afterwards, the comparison would see equal values.
      final boolean oldIsConnected = manager.connected;
      final boolean oldIsCellular = manager.cellular;
      final boolean oldIsRoaming = manager.roaming;

      manager.updateState();

      final boolean newIsConnected = manager.connected;
      final boolean newIsCellular = manager.cellular;
      final boolean newIsRoaming = manager.roaming;

      if (oldIsConnected != newIsConnected
        || oldIsCellular != newIsCellular
        || oldIsRoaming != newIsRoaming) {
        ConnectivityState event = new ConnectivityState();
        manager.subject.onNext(event);
      }
    }
  }

  public final void updateState() {
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    // With no active network, all three flags are cleared.
    if (info != null) {
      connected = info.isConnectedOrConnecting();
      // Each flag requires the one before it: on Wi-Fi, for example, connected is true, cellular
      // is false, and roaming is false without the TelephonyManager being asked.
      cellular = connected && info.getType() == ConnectivityManager.TYPE_MOBILE;
      roaming = cellular && telephonyManager.isNetworkRoaming();
    } else {
      connected = false;
      cellular = false;
      roaming = false;
    }
    Timber.v("onConnectivityChanged, isConnectedOrConnecting: %s, isCellular: %s, isRoaming: %s",
      connected, cellular, roaming);
  }

  public static class ConnectivityState {
  }
}
