/*
 * Supplies the RetainableValidationsResult produced by SdkModule. The factory holds only the
 * module, and get() forwards it to the static provideRetainableValidationsResult, which calls the
 * module and applies the null check. Nothing is stored between calls, so whether callers share one
 * result object is decided by SdkModule, not here.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideRetainableValidationsResultFactory implements Factory<RetainableValidationsResult> {
  /**
   * Set once in the constructor and read on every get().
   */
  private final SdkModule module;

  public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public RetainableValidationsResult get() {
    return provideRetainableValidationsResult(module);
  }

  /**
   * Static creation point equivalent to the constructor.
   */
  public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule module) {
    return new SdkModule_ProvideRetainableValidationsResultFactory(module);
  }

  /**
   * Callable without a factory. The value goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule instance
      ) {
    RetainableValidationsResult result = instance.provideRetainableValidationsResult();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
