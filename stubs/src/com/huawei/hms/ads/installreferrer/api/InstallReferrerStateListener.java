// Stand-in for the listener type of Huawei's Ads install-referrer library (not served by Maven
// Central): Branch's StoreReferrerHuaweiAppGallery hands its listener to InstallReferrerClient, so
// the JVM loads this type when Branch's session start first reads that class's fields. The client
// itself stays absent: Branch looks it up by name and, not finding it, asks no Huawei referrer.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
