/*
 * Fills the public fields of a SearchTravelersView from a Linker. attach first asks the Linker for
 * one binding per dependency, each named by a string key. getDependencies then reports all twelve
 * as members-injection dependencies. injectMembers reads each binding's value, casts it and writes
 * it into the view, then passes the view to the CoordinatorLayout binding. attach must run before
 * the other two methods, because every binding field stays null until it does.
 */
package com.fentevia.mobile.ui.search.travelers;

import com.fentevia.api.cs.model.SearchTravelersFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.util.Consumable;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class SearchTravelersView$$InjectAdapter
    extends Binding<SearchTravelersView>
{
    /**
     * Each field holds the binding whose key is requested in attach. The field names follow the
     * view's dependencies rather than the view's own field names, for example consumable for
     * filterResultConsumable.
     */
    public Binding activityOwner;
    public Binding analytics;
    public Binding consumable;
    public Binding coordinatorLayout;
    public Binding flowPath;
    public Binding locationArgs;
    public Binding mainPresenter;
    public Binding picasso;
    public Binding presenter;
    public Binding remoteConfigManager;
    public Binding searchFilter;
    public Binding thumbor;

    public SearchTravelersView$$InjectAdapter()
    {
        // No provider key is passed, only the members key for SearchTravelersView, so this binding
        // fills the fields of a view that already exists.
        super(null, "members/com.fentevia.mobile.ui.search.travelers.SearchTravelersView", false, SearchTravelersView.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        // Every request names SearchTravelersView as the requester and uses this class's loader.
        // All pass true for both flags except the CoordinatorLayout request.
        mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        presenter = linker.requestBinding("com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen$SearchTravelersPresenter", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        picasso = linker.requestBinding("com.squareup.picasso.Picasso", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        searchFilter = linker.requestBinding("com.fentevia.api.cs.model.SearchTravelersFilter", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        // The key spells out the type argument, so it names the Consumable of
        // SearchTravelerFilterResult rather than a raw Consumable.
        consumable = linker.requestBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.search.travelers.SearchTravelerFilterResult>", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        locationArgs = linker.requestBinding("com.fentevia.mobile.ui.search.LocationArgs", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        activityOwner = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        remoteConfigManager = linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), true, true);
        // The superclass is requested by a members/ key with the first flag false. It is used only
        // through injectMembers, to inject the fields that CoordinatorLayout declares.
        coordinatorLayout = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", SearchTravelersView.class, SearchTravelersView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // All twelve bindings go into injectMembersBindings and none into getBindings, since this
        // binding only fills fields of an instance it is given.
        injectMembersBindings.add(mainPresenter);
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(thumbor);
        injectMembersBindings.add(searchFilter);
        injectMembersBindings.add(flowPath);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(consumable);
        injectMembersBindings.add(locationArgs);
        injectMembersBindings.add(activityOwner);
        injectMembersBindings.add(remoteConfigManager);
        injectMembersBindings.add(coordinatorLayout);
    }

    @Override
    public final void injectMembers(SearchTravelersView searchtravelersview)
    {
        // Each get() returns the value that the Linker resolved for the binding requested in
        // attach. The casts must match the key types asked for there, so a key changed in attach
        // must change here too.
        MainActivityBlueprint.Presenter mainActivityPresenter = (MainActivityBlueprint.Presenter)mainPresenter.get();
        searchtravelersview.presenter = (SearchTravelersScreen.SearchTravelersPresenter)presenter.get();
        searchtravelersview.picasso = (Picasso)picasso.get();
        searchtravelersview.thumbor = (Thumbor)thumbor.get();
        searchtravelersview.searchFilter = (SearchTravelersFilter)searchFilter.get();
        searchtravelersview.flowPath = (FlowPath)flowPath.get();
        searchtravelersview.analytics = (Analytics)analytics.get();
        // Stored as a raw Consumable; the requested key fixes its element type to
        // SearchTravelerFilterResult.
        searchtravelersview.filterResultConsumable = (Consumable)consumable.get();
        searchtravelersview.locationArgs = (LocationArgs)locationArgs.get();
        ActivityOwner owner = (ActivityOwner)activityOwner.get();
        RemoteConfigManager configManager = (RemoteConfigManager)remoteConfigManager.get();
        // Superclass members are injected last, into the same view instance.
        coordinatorLayout.injectMembers(searchtravelersview);
    }
}
