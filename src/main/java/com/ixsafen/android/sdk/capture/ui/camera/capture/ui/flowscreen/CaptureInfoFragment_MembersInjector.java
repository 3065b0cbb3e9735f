/*
 * Sets the presenter field of a capture info fragment: injectMembers pulls one presenter from the
 * stored provider and passes it to injectPresenter, which assigns the field.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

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
public final class CaptureInfoFragment_MembersInjector implements MembersInjector<CaptureInfoFragment> {
  private final Provider<CaptureInfoPresenter> presenterProvider;

  @Override
  public void injectMembers(CaptureInfoFragment instance) {
    // The provider is queried on every call; a second injection of the same fragment overwrites
    // the field with whatever the provider returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public CaptureInfoFragment_MembersInjector(Provider<CaptureInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;}

  public static MembersInjector<CaptureInfoFragment> create(
      Provider<CaptureInfoPresenter> presenterProvider) {
    return new CaptureInfoFragment_MembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment.presenter")
  public static void injectPresenter(CaptureInfoFragment instance,
      CaptureInfoPresenter presenter) {
    // Assignment with no null check, so a null presenter is stored as is; the field must be
    // reachable from this package.
    instance.presenter = presenter;
  }
}
