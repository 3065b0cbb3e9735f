/*
 * Supplies the singleton MyPublicTripsScreen$MyPublicTripsPresenter to the injection graph by
 * calling the module's provider method. attach must run first: it asks the Linker for the six
 * bindings the provider needs. getDependencies then reports those same six so the graph can check
 * them. get resolves each one and passes the results to providePublicTripsPresenter in that
 * method's parameter order.
 */
package com.fentevia.mobile.ui.publictrips;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class MyPublicTripsScreen$DaggerModule$$ModuleAdapter$ProvidePublicTripsPresenterProvidesAdapter extends ProvidesBinding<MyPublicTripsScreen$MyPublicTripsPresenter> implements Provider<MyPublicTripsScreen$MyPublicTripsPresenter> {
    /**
     * Module instance whose providePublicTripsPresenter is called; it carries the screen whose
     * data the presenter receives.
     */
    private final MyPublicTripsScreen$DaggerModule module;
    private Binding<FenteviaServiceAPI> apiBinding;
    private Binding<CsApp> appBinding;
    private Binding<ActionBarOwner> ownerBinding;
    private Binding<MainActivityBlueprint$Presenter> presenterBinding;
    private Binding<Tracker> trackerBinding;
    private Binding<Gson> gsonBinding;

    public MyPublicTripsScreen$DaggerModule$$ModuleAdapter$ProvidePublicTripsPresenterProvidesAdapter(
            MyPublicTripsScreen$DaggerModule module) {
        // Keys this binding by the presenter's class name; the true flag matches the @Singleton on
        // providePublicTripsPresenter, and the last two strings name the module and the method
        // this binding calls.
        super("com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen$MyPublicTripsPresenter",
                true,
                "com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen.DaggerModule",
                "providePublicTripsPresenter");
        this.module = module;
        setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
        // Each request is keyed by the dependency's fully qualified class name and names the
        // module as the requester; the request order differs from the field order, which is
        // harmless because get reads each field by name.
        appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp",
                MyPublicTripsScreen$DaggerModule.class, getClass().getClassLoader());
        presenterBinding = (Binding<MainActivityBlueprint$Presenter>) linker.requestBinding(
                "com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
                MyPublicTripsScreen$DaggerModule.class, getClass().getClassLoader());
        apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding(
                "com.fentevia.api.cs.FenteviaServiceAPI",
                MyPublicTripsScreen$DaggerModule.class, getClass().getClassLoader());
        gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson",
                MyPublicTripsScreen$DaggerModule.class, getClass().getClassLoader());
        ownerBinding = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner",
                MyPublicTripsScreen$DaggerModule.class, getClass().getClassLoader());
        trackerBinding = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker",
                MyPublicTripsScreen$DaggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six go into getBindings and none into injectMembersBindings, since this binding
        // hands out an instance rather than filling fields.
        getBindings.add(appBinding);
        getBindings.add(presenterBinding);
        getBindings.add(apiBinding);
        getBindings.add(gsonBinding);
        getBindings.add(ownerBinding);
        getBindings.add(trackerBinding);
    }

    @Override
    public MyPublicTripsScreen$MyPublicTripsPresenter get() {
        // Arguments must follow the provider's parameter order (app, main activity presenter, api,
        // gson, action bar owner, tracker); if attach has not run, the binding fields are still
        // null and this throws NullPointerException.
        return module.providePublicTripsPresenter(appBinding.get(), presenterBinding.get(),
                apiBinding.get(), gsonBinding.get(), ownerBinding.get(), trackerBinding.get());
    }
}
