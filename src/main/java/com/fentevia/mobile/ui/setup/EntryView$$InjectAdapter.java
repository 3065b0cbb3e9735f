/*
 * Fills EntryView's public fields from the dependency graph. attach resolves six bindings: the
 * presenter, analytics, Picasso, the flow path and both remote-config objects. getDependencies
 * lists all six as members injections, because this binding has no provide key. injectMembers then
 * copies each binding's value into the matching field of an EntryView that already exists.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import java.util.Set;

public final class EntryView$$InjectAdapter extends Binding<EntryView> {
  public Binding<EntryScreen.Presenter> presenter;
  public Binding<Analytics> analytics;
  public Binding<Picasso> picasso;
  public Binding<FlowPath> flowPath;
  public Binding<FirebaseRemoteConfig> remoteConfig;
  public Binding<RemoteConfigManager> remoteConfigManager;

  public EntryView$$InjectAdapter() {
    // The provide key is null and only the members/ key is set, so this binding injects an
    // existing EntryView rather than creating one.
    super(null, "members/com.fentevia.mobile.ui.setup.EntryView", false, EntryView.class);
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<EntryScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.EntryScreen$Presenter", EntryView.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", EntryView.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", EntryView.class, getClass().getClassLoader(), true, true);
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", EntryView.class, getClass().getClassLoader(), true, true);
    remoteConfig = (Binding<FirebaseRemoteConfig>) linker.requestBinding("com.google.firebase.remoteconfig.FirebaseRemoteConfig", EntryView.class, getClass().getClassLoader(), true, true);
    remoteConfigManager = (Binding<RemoteConfigManager>) linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", EntryView.class, getClass().getClassLoader(), true, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into the get set, since get is not
    // overridden here.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(remoteConfig);
    injectMembersBindings.add(remoteConfigManager);
  }

  @Override
  public void injectMembers(EntryView object) {
    // Each field must be set before EntryView uses it: onFinishInflate calls presenter.takeView,
    // and showState reads remoteConfigManager.
    object.presenter = presenter.get();
    object.analytics = analytics.get();
    object.picasso = picasso.get();
    object.flowPath = flowPath.get();
    object.remoteConfig = remoteConfig.get();
    object.remoteConfigManager = remoteConfigManager.get();
  }
}
