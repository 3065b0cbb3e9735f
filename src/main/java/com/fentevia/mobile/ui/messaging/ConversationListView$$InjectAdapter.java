/*
 * Supplies dependency injection for a ConversationListView. attach looks up one binding per
 * injected dependency through the Linker, getDependencies reports those same five bindings, and
 * injectMembers copies each provided value into the view's fields. attach has to run before
 * injectMembers, because the binding fields that injectMembers reads stay null until attach
 * assigns them.
 */
package com.fentevia.mobile.ui.messaging;

import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;

/**
 * Injects the {@code @Inject} annotated fields of {@code ConversationListView}.
 */
public final class ConversationListView$$InjectAdapter extends Binding<ConversationListView>
    implements MembersInjector<ConversationListView> {
  private Binding<Thumbor> thumborBinding;
  private Binding<Picasso> picassoBinding;
  private Binding<Cupboard> cupboardBinding;
  private Binding<ConversationListScreen$Presenter> presenterBinding;
  private Binding<PullToRefreshLayout> pullToRefreshBinding;

  public ConversationListView$$InjectAdapter() {
    // Passes no provide key and only a members key, so this binding fills the fields of an
    // existing view rather than creating one.
    super(null, "members/com.fentevia.mobile.ui.messaging.ConversationListView", false, ConversationListView.class);
  }

  @Override public void attach(Linker linker) {
    thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", ConversationListView.class, getClass().getClassLoader());
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ConversationListView.class, getClass().getClassLoader());
    cupboardBinding = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", ConversationListView.class, getClass().getClassLoader());
    presenterBinding = (Binding<ConversationListScreen$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter", ConversationListView.class, getClass().getClassLoader());
    // Asks for a members binding of the superclass with mustHaveInjections false, so the request
    // is accepted even if that class declares no injected fields.
    pullToRefreshBinding = (Binding<PullToRefreshLayout>) linker.requestBinding("members/uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout", ConversationListView.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members set and none into getBindings, since nothing here is
    // passed to a constructor.
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(cupboardBinding);
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(pullToRefreshBinding);
  }

  @Override public void injectMembers(ConversationListView object) {
    object.thumbor = thumborBinding.get();
    object.picasso = picassoBinding.get();
    object.cupboard = cupboardBinding.get();
    object.presenter = presenterBinding.get();
    // Instead of reading a value, this delegates to the superclass binding, so fields declared by
    // the pull-to-refresh layout are injected into the same object.
    pullToRefreshBinding.injectMembers(object);
  }
}
