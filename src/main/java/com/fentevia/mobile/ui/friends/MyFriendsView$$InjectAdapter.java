/*
 * Fills MyFriendsView's public dependency fields at run time. attach asks the Linker for one
 * binding per dependency, keyed by its type string, and getDependencies reports those same
 * bindings so the graph can resolve them. injectMembers then reads a value from each binding into
 * the view and hands the view to the CoordinatorLayout members binding. attach must run before
 * getDependencies or injectMembers, because the binding fields stay null until it does.
 */
package com.fentevia.mobile.ui.friends;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.util.Consumable;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

/**
 * A {@link Binding} implementation which injects the fields of the
 * {@link com.fentevia.mobile.ui.friends.MyFriendsView} class.
 */
public final class MyFriendsView$$InjectAdapter extends Binding<com.fentevia.mobile.ui.friends.MyFriendsView> {
  public Binding<Consumable<MyFriendsScreen.Tab>> consumableBinding;
  public Binding<PublishSubject<FriendListMeta>> subjectBinding;
  public Binding<FlowPath> flowPathBinding;
  public Binding<CoordinatorLayout> parentBinding;

  public MyFriendsView$$InjectAdapter() {
    // The key carries the "members/" prefix, the same form this class uses below to request the
    // CoordinatorLayout members binding.
    super(null, "members/com.fentevia.mobile.ui.friends.MyFriendsView", false, com.fentevia.mobile.ui.friends.MyFriendsView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type strings that include generic arguments; the nested Tab enum is
    // written in its binary form with "$".
    consumableBinding = (Binding<Consumable<MyFriendsScreen.Tab>>) linker.requestBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.friends.MyFriendsScreen$Tab>", MyFriendsView.class, com.fentevia.mobile.ui.friends.MyFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    subjectBinding = (Binding<PublishSubject<FriendListMeta>>) linker.requestBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", MyFriendsView.class, com.fentevia.mobile.ui.friends.MyFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", MyFriendsView.class, com.fentevia.mobile.ui.friends.MyFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the other three requests, this one uses a "members/" key and passes false as the
    // fourth argument, because it only serves to inject the superclass's members and never
    // supplies a value.
    parentBinding = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", MyFriendsView.class, com.fentevia.mobile.ui.friends.MyFriendsView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies according to the dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into injectMembersBindings, while getBindings is left untouched.
    injectMembersBindings.add(consumableBinding);
    injectMembersBindings.add(subjectBinding);
    injectMembersBindings.add(flowPathBinding);
    injectMembersBindings.add(parentBinding);
  }

  /**
   * Used internally inject dependencies according to the dependency graph.
   */
  @Override
  public void injectMembers(com.fentevia.mobile.ui.friends.MyFriendsView object) {
    object.pendingTab = consumableBinding.get();
    object.refreshSubject = subjectBinding.get();
    object.flowPath = flowPathBinding.get();
    // Delegating last lets the CoordinatorLayout members binding fill any injectable superclass
    // fields after this view's own three fields are set.
    parentBinding.injectMembers(object);
  }

}
