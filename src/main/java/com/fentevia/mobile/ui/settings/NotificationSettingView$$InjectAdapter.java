/*
 * Fills the injectable fields of a NotificationSettingView from bindings that the linker resolves,
 * with no reflection. attach must run before injectMembers, because injectMembers calls get() on
 * the bindings that attach stores in the fields. getDependencies reports all eight bindings as
 * members-injection dependencies, so the graph can link them ahead of this one. After the view's
 * own fields are set, the CoordinatorLayout members binding injects whatever its superclass
 * declares.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActivityOwner;
import com.google.gson.Gson;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * A binding for members of NotificationSettingView
 * This unique member binding hopes to eliminate the need for
 * reflection when filling members during injection.
 */
public final class NotificationSettingView$$InjectAdapter extends Binding<NotificationSettingView>{
  /**
   * Members binding for the CoordinatorLayout superclass. It is applied last in injectMembers,
   * after the view's own fields.
   */
  public Binding coordinatorBinding;
  public Binding presenterBinding;
  public Binding accountBinding;
  public Binding serviceApiBinding;
  public Binding gsonBinding;
  public Binding flowPathBinding;
  public Binding retrofitBinding;
  public Binding activityOwnerBinding;
  public NotificationSettingView$$InjectAdapter() {
    // Registers this adapter under the members key of NotificationSettingView, which the screen's
    // module lists among its injects.
    super(null, "members/com.fentevia.mobile.ui.settings.NotificationSettingView", false, NotificationSettingView.class);
  }
  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each field binding is looked up by the fully qualified type name of its field, and
    // NotificationSettingView is named as the requester.
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.settings.NotificationSettingScreen$Presenter", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    gsonBinding = linker.requestBinding("com.google.gson.Gson", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the field bindings, the superclass is requested by a "members/" key and with false as
    // the fourth argument.
    coordinatorBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", NotificationSettingView.class, NotificationSettingView$$InjectAdapter.class.getClassLoader(), false, true);
  }
  /**
   * Adds the bindings this binding depends on to the given sets.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All eight bindings go into the members set, Retrofit included, even though injectMembers
    // does not keep it.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(serviceApiBinding);
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(flowPathBinding);
    injectMembersBindings.add(retrofitBinding);
    injectMembersBindings.add(activityOwnerBinding);
    injectMembersBindings.add(coordinatorBinding);
  }
  /**
   * Injects the members of the given view, then those of its superclass.
   */
  @Override
  public void injectMembers(NotificationSettingView object) {
    NotificationSettingView view = (NotificationSettingView) object;
    // Every get() here depends on attach having filled the binding fields; otherwise the calls
    // fail on null.
    view.presenter = (NotificationSettingScreen.Presenter)presenterBinding.get();
    view.account = (CsAccount)accountBinding.get();
    view.serviceApi = (FenteviaServiceAPI)serviceApiBinding.get();
    view.gson = (Gson)gsonBinding.get();
    view.flowPath = (FlowPath)flowPathBinding.get();
    // Retrofit is resolved but not kept on the view
    Retrofit retrofit = (Retrofit)retrofitBinding.get();
    view.activityOwner = (ActivityOwner)activityOwnerBinding.get();
    // The superclass injection runs after the subclass fields are assigned, and it injects the
    // same view instance.
    coordinatorBinding.injectMembers(view);
  }
}
