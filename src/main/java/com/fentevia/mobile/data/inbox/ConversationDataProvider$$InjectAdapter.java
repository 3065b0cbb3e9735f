package com.fentevia.mobile.data.inbox;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CurrentUserIdProvider;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

/**
 * Dependency-injection binding for {@link ConversationDataProvider}.
 */
public final class ConversationDataProvider$$InjectAdapter extends Binding<ConversationDataProvider> {

  public Binding currentUserIdBinding;

  public Binding cupboardBinding;

  public Binding dbListenerBinding;

  public ConversationDataProvider$$InjectAdapter() {
    // The two keys are the class name and its "members/" form. Both are plain strings, so they
    // must change along with the class name or package.
    super("com.fentevia.mobile.data.inbox.ConversationDataProvider", "members/com.fentevia.mobile.data.inbox.ConversationDataProvider", false, com.fentevia.mobile.data.inbox.ConversationDataProvider.class);
  }

  /**
   * Used to link together all of the various dependency-injection wrappers.
   */
  @SuppressWarnings("unchecked")
  // All of the dependency injection wrappers are un-typed.
  @Override
  public final void attach(Linker linker) {
    // Request the dependency injection wrappers of the collaborators.
    this.currentUserIdBinding = linker.requestBinding("com.fentevia.mobile.data.CurrentUserIdProvider", com.fentevia.mobile.data.inbox.ConversationDataProvider.class, com.fentevia.mobile.data.inbox.ConversationDataProvider$$InjectAdapter.class.getClassLoader(), true, true);
    // Dependencies are looked up by fully qualified type name as a string. Renaming or moving
    // CurrentUserIdProvider, Cupboard or ConversationsDbListener breaks linking at runtime, not at
    // compile time.
    this.cupboardBinding = linker.requestBinding("nl.qbusict.cupboard.Cupboard", com.fentevia.mobile.data.inbox.ConversationDataProvider.class, com.fentevia.mobile.data.inbox.ConversationDataProvider$$InjectAdapter.class.getClassLoader(), true, true);
    this.dbListenerBinding = linker.requestBinding("com.fentevia.mobile.data.inbox.ConversationsDbListener", com.fentevia.mobile.data.inbox.ConversationDataProvider.class, com.fentevia.mobile.data.inbox.ConversationDataProvider$$InjectAdapter.class.getClassLoader(), true, true);
  }

  /**
   * Used to load up the collaborators for the type being managed by this
   * binding, they are then returned in the passed Set instance.
   */
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All three are members-injection dependencies; nothing is passed through a constructor.
    injectMembersBindings.add(currentUserIdBinding);
    injectMembersBindings.add(cupboardBinding);
    injectMembersBindings.add(dbListenerBinding);
  }

  /**
   * Performs dependency injection on the specified object, which will be an
   * instance of {@link ConversationDataProvider} type.
   */
  @Override
  public final void injectMembers(ConversationDataProvider object) {
    // Must assign the same three fields as get() below. A new injected field on the provider needs
    // updating in a, c, d and get.
    com.fentevia.mobile.data.inbox.ConversationDataProvider provider = (com.fentevia.mobile.data.inbox.ConversationDataProvider) object;
    provider.currentUserIdProvider = (CurrentUserIdProvider) currentUserIdBinding.get();
    provider.cupboard = (Cupboard) cupboardBinding.get();
    provider.dbListener = (ConversationsDbListener) dbListenerBinding.get();
  }

  /**
   * Returns a new instance of the {@link ConversationDataProvider} type with its
   * dependencies injected.
   */
  @Override
  public final ConversationDataProvider get() {
    com.fentevia.mobile.data.inbox.ConversationDataProvider result = new com.fentevia.mobile.data.inbox.ConversationDataProvider();
    result.currentUserIdProvider = (CurrentUserIdProvider) currentUserIdBinding.get();
    result.cupboard = (Cupboard) cupboardBinding.get();
    result.dbListener = (ConversationsDbListener) dbListenerBinding.get();
    return result;
  }

}
