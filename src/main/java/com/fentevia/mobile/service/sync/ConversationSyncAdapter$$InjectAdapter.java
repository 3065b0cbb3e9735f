/*
 * Binds the dependency graph to ConversationSyncAdapter's syncManager field. attach looks up the
 * SyncManager binding by its key string through the Linker, getDependencies reports it as a
 * members-injection dependency, and injectMembers copies its current value onto the adapter.
 * attach must run before the other two, since the syncManager binding field stays null until then.
 */
package com.fentevia.mobile.service.sync;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.SyncManager;

import java.util.Set;

public final class ConversationSyncAdapter$$InjectAdapter extends Binding<ConversationSyncAdapter> {
  public Binding syncManager;

  public ConversationSyncAdapter$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.service.sync.ConversationSyncAdapter", false, ConversationSyncAdapter.class);
  }

  @Override
  public final void attach(Linker linker) {
    syncManager = linker.requestBinding("com.fentevia.mobile.manager.SyncManager", ConversationSyncAdapter.class, ConversationSyncAdapter$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(syncManager);
  }

  @Override
  public final void injectMembers(ConversationSyncAdapter object) {
    ((ConversationSyncAdapter) object).syncManager = (SyncManager) syncManager.get();
  }
}
