/*
 * Creates info-screen presenters, which need no dependencies, so one shared factory instance
 * serves every caller.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptureInfoPresenter_Factory implements Factory<CaptureInfoPresenter> {
  @Override
  public CaptureInfoPresenter get() {
    // Still makes a new presenter per call; only the factory is shared.
    return newInstance();
  }

  public static CaptureInfoPresenter_Factory create() {
    // Always returns the same factory; the holder class delays building it until first use, and
    // Java class initialisation runs that build only once even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static CaptureInfoPresenter newInstance() {
    return new CaptureInfoPresenter();
  }

  public static final class InstanceHolder {
    private static final CaptureInfoPresenter_Factory INSTANCE = new CaptureInfoPresenter_Factory();

    private InstanceHolder() {}
  }
}
