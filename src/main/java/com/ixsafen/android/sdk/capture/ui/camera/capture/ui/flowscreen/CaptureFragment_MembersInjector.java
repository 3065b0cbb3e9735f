/*
 * Fills the presenter field of a capture fragment after the fragment exists: injectMembers takes
 * one presenter from the stored provider and hands it to injectPresenter, which writes the field
 * directly.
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
public final class CaptureFragment_MembersInjector implements MembersInjector<CaptureFragment> {
  private final Provider<CaptureFragmentPresenter> presenterProvider;

  @Override
  public void injectMembers(CaptureFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice can replace its
    // presenter with a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public CaptureFragment_MembersInjector(
      Provider<CaptureFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;}

  public static MembersInjector<CaptureFragment> create(
      Provider<CaptureFragmentPresenter> presenterProvider) {
    return new CaptureFragment_MembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment.presenter")
  public static void injectPresenter(CaptureFragment instance,
      CaptureFragmentPresenter presenter) {
    // Plain field assignment, so the fragment's presenter field must be visible from this package.
    instance.presenter = presenter;
  }
}
