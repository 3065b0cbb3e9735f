/*
 * Fills the injectable fields of EditAddressLocationView from a dependency graph. attach asks a
 * Linker for one binding per field by its key string, and for one more binding covering the fields
 * CoordinatorLayout declares. getDependencies reports those seven bindings so the graph can link
 * them. injectMembers then reads each binding's value into the matching view field and passes the
 * view on to the supertype binding. attach has to run before the other two methods, which read the
 * binding fields it assigns and would otherwise meet null.
 */
package com.fentevia.mobile.ui.profile.edit;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * Injects the members of {@link com.fentevia.mobile.ui.profile.edit.EditAddressLocationView}.
 */
public final class EditAddressLocationView$$InjectAdapter extends Binding<EditAddressLocationView> {
  public Binding<Analytics> analytics;
  public Binding<EditAddressLocationScreen.Presenter.Args> args;
  public Binding<EditAddressLocationScreen.Presenter> presenter;
  public Binding<FlowPath> flowPath;
  public Binding<ActivityOwner> activityOwner;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<CoordinatorLayout> supertype;

  public EditAddressLocationView$$InjectAdapter() {
    // The key starts with "members/" and names the field-injection binding for the view; attach
    // uses the same prefix when it requests the CoordinatorLayout binding.
    super(null, "members/com.fentevia.mobile.ui.profile.edit.EditAddressLocationView", false, EditAddressLocationView.class);
  }

  /**
   * Links the bindings of the injected fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", EditAddressLocationView.class, getClass().getClassLoader(), true, true);
    args = (Binding<EditAddressLocationScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen$Presenter$Args", EditAddressLocationView.class, getClass().getClassLoader(), true, true);
    presenter = (Binding<EditAddressLocationScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen$Presenter", EditAddressLocationView.class, getClass().getClassLoader(), true, true);
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", EditAddressLocationView.class, getClass().getClassLoader(), true, true);
    activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", EditAddressLocationView.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EditAddressLocationView.class, getClass().getClassLoader(), true, true);
    // Unlike the six field requests, the supertype is asked for by its members key with false as
    // the fourth flag; injectMembers uses it for the fields the superclass declares.
    supertype = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", EditAddressLocationView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings needed to inject the members.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members set and none into getBindings, because this adapter only sets
    // fields on an existing view and never builds one.
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(args);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(activityOwner);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Copies injectable fields to the injectees.
   */
  @Override
  public final void injectMembers(EditAddressLocationView object) {
    // The view's own fields are set first, each from the instance its linked binding supplies now;
    // the superclass members follow last.
    object.analytics = analytics.get();
    object.args = args.get();
    object.presenter = presenter.get();
    object.flowPath = flowPath.get();
    object.activityOwner = activityOwner.get();
    object.mainPresenter = mainPresenter.get();
    supertype.injectMembers(object);
  }

}
