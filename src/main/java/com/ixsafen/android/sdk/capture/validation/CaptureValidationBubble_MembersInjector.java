/*
 * Sets the presenter factory on a CaptureValidationBubble. Each injectMembers call asks the
 * provider for a factory through get(). The provider is the one held since construction, and
 * create() only wraps that constructor. It passes the factory to the static injector, which writes
 * it straight into the bubble's captureValidationBubblePresenterFactory field and replaces any
 * earlier value. The static injector can also be called on its own with a factory already in hand,
 * without the provider. Whether repeated get() calls yield one factory or new ones depends on the
 * provider supplied.
 */
package com.ixsafen.android.sdk.capture.validation;

import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CaptureValidationBubble_MembersInjector implements MembersInjector<CaptureValidationBubble> {
  private final Provider<CaptureValidationBubblePresenter.Factory> captureValidationBubblePresenterFactoryProvider;

  public CaptureValidationBubble_MembersInjector(
      Provider<CaptureValidationBubblePresenter.Factory> captureValidationBubblePresenterFactoryProvider) {
    this.captureValidationBubblePresenterFactoryProvider = captureValidationBubblePresenterFactoryProvider;
  }

  public static MembersInjector<CaptureValidationBubble> create(
      Provider<CaptureValidationBubblePresenter.Factory> captureValidationBubblePresenterFactoryProvider) {
    return new CaptureValidationBubble_MembersInjector(captureValidationBubblePresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CaptureValidationBubble instance) {
    injectCaptureValidationBubblePresenterFactory(instance, captureValidationBubblePresenterFactoryProvider.get());
  }

  @InjectedFieldSignature
  public static void injectCaptureValidationBubblePresenterFactory(CaptureValidationBubble instance,
      CaptureValidationBubblePresenter.Factory captureValidationBubblePresenterFactory) {
    instance.captureValidationBubblePresenterFactory = captureValidationBubblePresenterFactory;
  }
}
