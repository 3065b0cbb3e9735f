/*
 * Supplies WorkflowSupportedDocumentsRepository objects through one shared factory. create()
 * always returns the holder's INSTANCE, while each get() builds a new repository with the
 * no-argument constructor. Two get() calls therefore return two distinct repositories even though
 * the factory is shared.
 */
package com.ixsafen.android.sdk.workflow.internal.workflow.tasks.documentupload;

import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class WorkflowSupportedDocumentsRepository_Factory implements Factory<WorkflowSupportedDocumentsRepository> {
  @Override
  public WorkflowSupportedDocumentsRepository get() {
    return new WorkflowSupportedDocumentsRepository();
  }

  public static WorkflowSupportedDocumentsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The shared factory is created only when create() first loads this holder.
   */
  public static final class InstanceHolder {
    public static final WorkflowSupportedDocumentsRepository_Factory INSTANCE = new WorkflowSupportedDocumentsRepository_Factory();
  }
}
