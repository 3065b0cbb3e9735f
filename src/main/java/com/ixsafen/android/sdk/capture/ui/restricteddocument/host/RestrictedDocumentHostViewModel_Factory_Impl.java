/*
 * Adapts RestrictedDocumentHostViewModel_Factory to the RestrictedDocumentHostViewModel.Factory
 * interface that the host fragment receives, turning each create call into a get on the delegate.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InstanceFactory;
import com.ixsafen.javax.inject.Provider;

@DaggerGenerated
public final class RestrictedDocumentHostViewModel_Factory_Impl implements RestrictedDocumentHostViewModel.Factory {
  private final RestrictedDocumentHostViewModel_Factory delegateFactory;

  public RestrictedDocumentHostViewModel_Factory_Impl(
      RestrictedDocumentHostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RestrictedDocumentHostViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * InstanceFactory hands out this one wrapper on every get, so all injections share the same
   * delegate.
   */
  public static Provider<RestrictedDocumentHostViewModel.Factory> create(
      RestrictedDocumentHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RestrictedDocumentHostViewModel_Factory_Impl(delegateFactory));
  }
}
