/*
 * Registers the report screen's module with the injection framework. The adapter declares that the
 * module injects members of ReportView. Its getBindings contributes one provider binding under the
 * Args key, and that binding's get calls providesProfileArgs on the module instance it was built
 * with. Because that instance belongs to one screen, the Args it returns carry that screen's
 * feedback.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A manager of modules and provides method bindings.
 */
public final class ReportScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ReportScreen.DaggerModule> {
    public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.posttrip.ReportView", };
    public static final Class<?>[] STATIC_INJECTIONS = { };
    public static final Class<?>[] INCLUDES = { };

    public ReportScreen$DaggerModule$$ModuleAdapter() {
        super(ReportScreen.DaggerModule.class,
                INJECTS,
                STATIC_INJECTIONS,
                false, INCLUDES, true, false);
    }

    @Override public final void getBindings(BindingsGroup map, ReportScreen.DaggerModule object) {
        ReportScreen.DaggerModule module = (ReportScreen.DaggerModule) object;
        // The key string must be the same key that ReportScreen$Presenter$$InjectAdapter and
        // ReportView$$InjectAdapter request for Args, or they find no binding for it when linking.
        map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
    }

    public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<ReportScreen.Presenter.Args> {
        public final ReportScreen.DaggerModule module;

        public ProvidesProfileArgsProvidesAdapter(ReportScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter$Args", false, "com.fentevia.mobile.ui.posttrip.ReportScreen.DaggerModule", "providesProfileArgs");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public final ReportScreen.Presenter.Args get() {
            return module.providesProfileArgs();
        }
    }
}
