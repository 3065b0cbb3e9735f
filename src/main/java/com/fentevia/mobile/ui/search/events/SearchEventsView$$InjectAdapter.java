/*
 * Injects the event search view's fields. attach asks the linker for one binding per dependency,
 * and getDependencies reports them all as members-injection dependencies. injectMembers then
 * copies each resolved value onto the view and finally runs the coordinator layout's own member
 * injection. attach must run before injectMembers, because the binding fields stay null until
 * then.
 */
package com.fentevia.mobile.ui.search.events;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A binding representing injections/dependencies for type: SearchEventsView
 */
public final class SearchEventsView$$InjectAdapter extends Binding<SearchEventsView> {
  public Binding<SearchEventsScreen.Presenter> presenter;
  public Binding<Picasso> picasso;
  public Binding<Thumbor> thumbor;
  public Binding<Analytics> analytics;
  public Binding<FlowPath> flowPath;
  public Binding<LocationArgs> locationArgs;
  public Binding<RemoteConfigManager> remoteConfig;
  public Binding<ActivityOwner> activityOwner;
  public Binding<androidx.coordinatorlayout.widget.CoordinatorLayout> coordinatorLayout;

  public SearchEventsView$$InjectAdapter() {
    // The adapter is registered only under the members key for the view, with null passed where a
    // provide key would go.
    super(null, "members/com.fentevia.mobile.ui.search.events.SearchEventsView", false,
        SearchEventsView.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each dependency is requested by its class name as key, with the view class as requester and
    // this adapter's class loader for lookup.
    presenter = (Binding<SearchEventsScreen.Presenter>) linker.requestBinding(
        "com.fentevia.mobile.ui.search.events.SearchEventsScreen$Presenter", SearchEventsView.class,
        SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", SearchEventsView.class,
        SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", SearchEventsView.class,
        SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics",
        SearchEventsView.class, SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
        SearchEventsView.class, SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    locationArgs = (Binding<LocationArgs>) linker.requestBinding("com.fentevia.mobile.ui.search.LocationArgs",
        SearchEventsView.class, SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    remoteConfig = (Binding<RemoteConfigManager>) linker.requestBinding(
        "com.fentevia.mobile.ui.util.RemoteConfigManager", SearchEventsView.class,
        SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner",
        SearchEventsView.class, SearchEventsView$$InjectAdapter.class.getClassLoader(), true, true);
    // The layout superclass is requested under a members key, and with the fourth flag false
    // unlike the others. It is only used through injectMembers below, never read with get.
    coordinatorLayout = (Binding<androidx.coordinatorlayout.widget.CoordinatorLayout>) linker.requestBinding(
        "members/androidx.coordinatorlayout.widget.CoordinatorLayout", SearchEventsView.class,
        SearchEventsView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @SuppressWarnings("unchecked")
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Every binding goes into the members-injection set, and none into getBindings.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(locationArgs);
    injectMembersBindings.add(remoteConfig);
    injectMembersBindings.add(activityOwner);
    injectMembersBindings.add(coordinatorLayout);
  }

  @Override public void injectMembers(SearchEventsView object) {
    // Fields are filled in declaration order, and the superclass injection runs last.
    object.presenter = presenter.get();
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    object.analytics = analytics.get();
    object.flowPath = flowPath.get();
    object.locationArgs = locationArgs.get();
    remoteConfig.get();
    activityOwner.get();
    coordinatorLayout.injectMembers(object);
  }
}
