/*
 * Gives an NFC selection fragment its screen tracker: injectMembers takes one tracker from the
 * stored provider and passes it to injectScreenTracker, which assigns the fragment's screenTracker
 * field.
 */
package com.ixsafen.android.sdk.capture.ui.nfc;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcSelectFragment_MembersInjector implements MembersInjector<NfcSelectFragment> {
  private final Provider<ScreenTracker> screenTrackerProvider;

  @Override
  public void injectMembers(NfcSelectFragment instance) {
    // The provider is consulted on each injection, so whether fragments share a tracker depends on
    // that provider.
    injectScreenTracker(instance, screenTrackerProvider.get());
  }

  public NfcSelectFragment_MembersInjector(Provider<ScreenTracker> screenTrackerProvider) {
    this.screenTrackerProvider = screenTrackerProvider;}

  public static MembersInjector<NfcSelectFragment> create(
      Provider<ScreenTracker> screenTrackerProvider) {
    return new NfcSelectFragment_MembersInjector(screenTrackerProvider);
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment.screenTracker")
  public static void injectScreenTracker(NfcSelectFragment instance, ScreenTracker screenTracker) {
    // Direct write with no null check; the screenTracker field must be visible from this package
    // for this to compile.
    instance.screenTracker = screenTracker;
  }
}
