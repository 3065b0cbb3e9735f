/*
 * Fills the documentConfigurationManager field of a BaseFlow that already exists. injectMembers
 * pulls a DocumentConfigurationManager from the stored provider when it runs. It hands that value
 * to the static injectDocumentConfigurationManager, which writes the field directly, so the field
 * has to be visible from this package.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseFlow_MembersInjector implements MembersInjector<BaseFlow> {
  private final Provider<DocumentConfigurationManager> documentConfigurationManagerProvider;

  public BaseFlow_MembersInjector(
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider) {
    this.documentConfigurationManagerProvider = documentConfigurationManagerProvider;
  }

  public static MembersInjector<BaseFlow> create(
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider) {
    return new BaseFlow_MembersInjector(documentConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(BaseFlow instance) {
    injectDocumentConfigurationManager(instance, documentConfigurationManagerProvider.get());
  }

  /**
   * Static, so the field can be set from a value already in hand without going through a provider.
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow.documentConfigurationManager")
  public static void injectDocumentConfigurationManager(BaseFlow instance,
      DocumentConfigurationManager documentConfigurationManager) {
    instance.documentConfigurationManager = documentConfigurationManager;
  }
}
