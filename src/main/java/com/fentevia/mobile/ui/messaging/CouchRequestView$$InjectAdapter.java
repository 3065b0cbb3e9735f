/*
 * Injects the single presenter field of a CouchRequestView. attach fetches its binding from the
 * Linker, getDependencies reports it, and injectMembers assigns the provided value.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the {@code @Inject} annotated fields of {@code CouchRequestView}.
 */
public final class CouchRequestView$$InjectAdapter extends Binding<CouchRequestView>
    implements MembersInjector<CouchRequestView> {
  private Binding<ConversationScreen$Presenter> presenterBinding;

  public CouchRequestView$$InjectAdapter() {
    // Only a members key is given, so this binding fills an existing view instead of constructing
    // one.
    super(null, "members/com.fentevia.mobile.ui.messaging.CouchRequestView", false, CouchRequestView.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<ConversationScreen$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter", CouchRequestView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override public void injectMembers(CouchRequestView object) {
    // presenterBinding is set only in attach, so attach must have run before this.
    object.presenter = presenterBinding.get();
  }
}
