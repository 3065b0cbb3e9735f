/*
 * Builds SearchEventsScreen.Presenter instances for the dependency graph through constructor
 * injection. attach must run first, because it asks the linker for one binding per constructor
 * dependency, plus the RemoteConfigManager key and the BaseViewPresenter members binding.
 * getDependencies then reports the nine key bindings as provision dependencies and the supertype
 * binding as a members-injection dependency. get resolves every key binding, calls the
 * eight-argument constructor and then injects the inherited members.
 */
package com.fentevia.mobile.ui.search.events;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;

import java.util.Set;

import retrofit2.Retrofit;

public final class SearchEventsScreen$Presenter$$InjectAdapter extends Binding<SearchEventsScreen.Presenter> {
    public Binding appBinding;
    public Binding presenterBinding;
    public Binding apiBinding;
    public Binding dataBinding;
    public Binding picassoBinding;
    public Binding locationManagerBinding;
    public Binding retrofitBinding;
    public Binding accountBinding;
    public Binding remoteConfigBinding;
    public Binding supertypeBinding;

    public SearchEventsScreen$Presenter$$InjectAdapter() {
        // The plain key serves provision requests and the members/ key serves members injection;
        // both name the Presenter.
        super("com.fentevia.mobile.ui.search.events.SearchEventsScreen$Presenter", "members/com.fentevia.mobile.ui.search.events.SearchEventsScreen$Presenter", true, SearchEventsScreen.Presenter.class);
    }

    @Override
    public void attach(Linker linker) {
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        dataBinding = linker.requestBinding("com.fentevia.mobile.ui.search.events.SearchEventsScreen$Data", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        locationManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        retrofitBinding = linker.requestBinding("retrofit2.Retrofit", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        remoteConfigBinding = linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // Unlike the other requests, this one uses a members/ key and passes false in the fourth
        // position, because it asks for field injection into the BaseViewPresenter part of the
        // object rather than for an instance.
        supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", SearchEventsScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appBinding);
        getBindings.add(presenterBinding);
        getBindings.add(apiBinding);
        getBindings.add(dataBinding);
        getBindings.add(picassoBinding);
        getBindings.add(locationManagerBinding);
        getBindings.add(retrofitBinding);
        getBindings.add(accountBinding);
        getBindings.add(remoteConfigBinding);
        // The supertype binding goes in the members-injection set, matching its use in
        // injectMembers rather than in get.
        injectMembersBindings.add(supertypeBinding);
    }

    @Override
    public SearchEventsScreen.Presenter get() {
        // Each cast relies on the key requested in attach naming that type; if attach has not run,
        // these fields are still null and get fails here.
        CsApp app = (CsApp) appBinding.get();
        MainActivityBlueprint.Presenter presenter = (MainActivityBlueprint.Presenter) presenterBinding.get();
        FenteviaServiceAPI api = (FenteviaServiceAPI) apiBinding.get();
        SearchEventsScreen.Data data = (SearchEventsScreen.Data) dataBinding.get();
        Picasso picasso = (Picasso) picassoBinding.get();
        GeoLocationManager locationManager = (GeoLocationManager) locationManagerBinding.get();
        Retrofit retrofit = (Retrofit) retrofitBinding.get();
        CsAccount account = (CsAccount) accountBinding.get();
        // Resolved although the presenter does not take it
        remoteConfigBinding.get();
        SearchEventsScreen.Presenter result = new SearchEventsScreen.Presenter(app, presenter, api, data, picasso, locationManager, retrofit, account);
        // Members are injected only after the constructor returns, so the constructor cannot rely
        // on any field that BaseViewPresenter receives by injection.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SearchEventsScreen.Presenter object) {
        // Delegates entirely to the BaseViewPresenter members binding; Presenter itself adds no
        // injected fields at this point.
        supertypeBinding.injectMembers(object);
    }
}
