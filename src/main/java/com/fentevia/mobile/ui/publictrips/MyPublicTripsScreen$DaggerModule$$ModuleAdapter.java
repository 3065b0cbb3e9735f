/*
 * Tells the injection graph what MyPublicTripsScreen$DaggerModule offers: the members key of
 * MyPublicTripsView as an injectable type, and one provides binding for the presenter, backed by
 * the module instance it is given.
 */
package com.fentevia.mobile.ui.publictrips;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class MyPublicTripsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MyPublicTripsScreen$DaggerModule> {
    /**
     * Matches the members key used by MyPublicTripsView$$InjectAdapter, so views of that type can
     * have their fields injected through this module.
     */
    private static final String[] injectableTypes = {"members/com.fentevia.mobile.ui.publictrips.MyPublicTripsView",};
    private static final Class<?>[] staticInjections = {};
    private static final Class<?>[] includes = {};

    public MyPublicTripsScreen$DaggerModule$$ModuleAdapter() {
        super(
                MyPublicTripsScreen$DaggerModule.class,
                injectableTypes,
                staticInjections,
                false,
                includes,
                true,
                false);
    }

    @Override
    public void getBindings(BindingsGroup bindings,
                            MyPublicTripsScreen$DaggerModule module) {
        // Each call wraps the passed module in a new provider adapter, so the presenter it yields
        // carries that module's screen data.
        bindings.contributeProvidesBinding("com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen$MyPublicTripsPresenter",
                new MyPublicTripsScreen$DaggerModule$$ModuleAdapter$ProvidePublicTripsPresenterProvidesAdapter(module));
    }
}
