/*
 * Builds and fills ConversationDataProvider instances for the injection linker. The linker calls
 * attach to look up one binding per injected field and getDependencies to learn those bindings. It
 * then calls get, which creates the provider through its no-argument constructor and lets
 * injectMembers assign account, cupboard, syncManager and conversationManager from the resolved
 * bindings.
 */
package com.fentevia.mobile.data.sql;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.SyncManager;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

public final class ConversationDataProvider$$InjectAdapter extends Binding<ConversationDataProvider> {
  public Binding account;
  public Binding cupboard;
  public Binding syncManager;
  public Binding conversationManager;

  public ConversationDataProvider$$InjectAdapter() {
    super("com.fentevia.mobile.data.sql.ConversationDataProvider", "members/com.fentevia.mobile.data.sql.ConversationDataProvider",
        false, ConversationDataProvider.class);
  }

  /**
   * Resolves each dependency by its fully qualified type key, using this adapter's class loader
   * and naming ConversationDataProvider as the requester. This must run before get or
   * injectMembers, which dereference these fields.
   */
  @Override public final void attach(Linker linker) {
    account =
        linker.requestBinding("com.fentevia.mobile.data.CsAccount", ConversationDataProvider.class,
            ConversationDataProvider$$InjectAdapter.class.getClassLoader());
    cupboard =
        linker.requestBinding("nl.qbusict.cupboard.Cupboard", ConversationDataProvider.class,
            ConversationDataProvider$$InjectAdapter.class.getClassLoader());
    syncManager =
        linker.requestBinding("com.fentevia.mobile.manager.SyncManager", ConversationDataProvider.class,
            ConversationDataProvider$$InjectAdapter.class.getClassLoader());
    conversationManager =
        linker.requestBinding("com.fentevia.mobile.manager.ConversationManager",
            ConversationDataProvider.class,
            ConversationDataProvider$$InjectAdapter.class.getClassLoader());
  }

  /**
   * All four bindings are reported as member-injection dependencies and none as construction
   * dependencies, because the provider is built empty and filled afterwards.
   */
  @Override public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(account);
    injectMembersBindings.add(cupboard);
    injectMembersBindings.add(syncManager);
    injectMembersBindings.add(conversationManager);
  }

  @Override public final ConversationDataProvider get() {
    ConversationDataProvider result = new ConversationDataProvider();
    injectMembers(result);
    return result;
  }

  @Override public final void injectMembers(ConversationDataProvider object) {
    object.account = (CsAccount) account.get();
    object.cupboard = (Cupboard) cupboard.get();
    object.syncManager = (SyncManager) syncManager.get();
    object.conversationManager = (ConversationManager) conversationManager.get();
  }
}
