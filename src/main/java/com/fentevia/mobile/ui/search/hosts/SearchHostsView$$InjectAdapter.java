/*
 * Fills the injectable fields of a SearchHostsView from the object graph. attach has to run first:
 * it asks the Linker for one binding per dependency, keyed by the type's fully qualified name, and
 * keeps each in a public field. getDependencies then reports all thirteen bindings as
 * members-injection dependencies. injectMembers reads an instance from each binding into the
 * view's matching field and finishes with the CoordinatorLayout members binding for the
 * superclass.
 */
package com.fentevia.mobile.ui.search.hosts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.util.Consumable;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * Nothing here constructs a SearchHostsView; an existing instance is handed to injectMembers,
 * which only assigns fields on it.
 */
public final class SearchHostsView$$InjectAdapter extends Binding<SearchHostsView> {
    public Binding<SearchHostsScreen.SearchHostsPresenter> presenterBinding;
    public Binding<CsAccount> accountBinding;
    public Binding<Picasso> picassoBinding;
    public Binding<Thumbor> thumborBinding;
    public Binding<SearchHostsFilter> filterBinding;
    public Binding<FlowPath> flowPathBinding;
    public Binding<Analytics> analyticsBinding;
    public Binding<Consumable<SearchHostFilterResult>> consumableBinding;
    public Binding<GeoLocationManager> geoLocationManagerBinding;
    public Binding<RemoteConfigManager> remoteConfigManagerBinding;
    public Binding<LocationArgs> locationArgsBinding;
    public Binding<ActivityOwner> activityOwnerBinding;
    public Binding<CoordinatorLayout> coordinatorLayoutBinding;

    public SearchHostsView$$InjectAdapter() {
        // The first key is null and the second is a members/ key, so this binding is identified by
        // the view's members rather than by a provided instance.
        super(null, "members/com.fentevia.mobile.ui.search.hosts.SearchHostsView", false, SearchHostsView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the dependency's fully qualified class name, and a nested class uses the $
        // form, as SearchHostsPresenter does here.
        presenterBinding = (Binding<SearchHostsScreen.SearchHostsPresenter>) linker.requestBinding("com.fentevia.mobile.ui.search.hosts.SearchHostsScreen$SearchHostsPresenter", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        filterBinding = (Binding<SearchHostsFilter>) linker.requestBinding("com.fentevia.api.cs.model.SearchHostsFilter", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        flowPathBinding = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        // The key for a generic type spells out its type argument, so this binding is kept apart
        // from a Consumable of any other type.
        consumableBinding = (Binding<Consumable<SearchHostFilterResult>>) linker.requestBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.search.hosts.SearchHostFilterResult>", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        geoLocationManagerBinding = (Binding<GeoLocationManager>) linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        remoteConfigManagerBinding = (Binding<RemoteConfigManager>) linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        locationArgsBinding = (Binding<LocationArgs>) linker.requestBinding("com.fentevia.mobile.ui.search.LocationArgs", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        activityOwnerBinding = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), true, true);
        // This request uses a members/ key and passes false where every other request passes true,
        // asking for CoordinatorLayout's members binding rather than an instance binding.
        coordinatorLayoutBinding = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", SearchHostsView.class, SearchHostsView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members-injection set and none into getBindings; attach must
        // have filled these fields first, or null would be added.
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(accountBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(filterBinding);
        injectMembersBindings.add(flowPathBinding);
        injectMembersBindings.add(analyticsBinding);
        injectMembersBindings.add(consumableBinding);
        injectMembersBindings.add(geoLocationManagerBinding);
        injectMembersBindings.add(remoteConfigManagerBinding);
        injectMembersBindings.add(locationArgsBinding);
        injectMembersBindings.add(activityOwnerBinding);
        injectMembersBindings.add(coordinatorLayoutBinding);
    }

    @Override
    public void injectMembers(SearchHostsView object) {
        // The assignments don't depend on each other; each get() returns the instance bound to
        // that binding's key.
        object.presenter = presenterBinding.get();
        object.account = accountBinding.get();
        object.picasso = picassoBinding.get();
        object.thumbor = thumborBinding.get();
        object.filter = filterBinding.get();
        object.flowPath = flowPathBinding.get();
        object.analytics = analyticsBinding.get();
        object.filterResult = consumableBinding.get();
        object.geoLocationManager = geoLocationManagerBinding.get();
        // The binding is still resolved and get() is still called, but its result is not stored on
        // the view; the ActivityOwner binding below is handled the same way.
        remoteConfigManagerBinding.get();
        object.locationArgs = locationArgsBinding.get();
        activityOwnerBinding.get();
        // Runs CoordinatorLayout's own members injection on the same object after the subclass
        // fields are set.
        coordinatorLayoutBinding.injectMembers(object);
    }
}
