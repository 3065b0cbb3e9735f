/*
 * Registers a single provides binding for the RecommendScreen Dagger module, and that binding
 * produces the presenter's Args. The module declares RecommendView members as its injection target
 * and has no includes or static injections.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class RecommendScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<RecommendScreen.DaggerModule> {
    public static final String[] INJECTS = {"members/com.fentevia.mobile.ui.posttrip.RecommendView", };
    public static final Class<?>[] STATIC_INJECTIONS = {};
    public static final Class<?>[] INCLUDES = {};


    public RecommendScreen$DaggerModule$$ModuleAdapter() {
        super(RecommendScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }


    @Override
    public final void getBindings(BindingsGroup map, RecommendScreen.DaggerModule module) {
        // This key is the same one the presenter adapter requests for its args, which is how the
        // screen's id reaches the presenter.
        map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.RecommendScreen$Presenter$Args",
                new ProvidesProfileArgsProvidesAdapter((RecommendScreen.DaggerModule) module));
    }


    public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<RecommendScreen.Presenter.Args> {
        public final RecommendScreen.DaggerModule module;

        public ProvidesProfileArgsProvidesAdapter(RecommendScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.posttrip.RecommendScreen$Presenter$Args", false, "com.fentevia.mobile.ui.posttrip.RecommendScreen.DaggerModule", "providesProfileArgs");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public final RecommendScreen.Presenter.Args get() {
            // Calls the module on every get, and the module builds a new Args from the enclosing
            // RecommendScreen's profileId, so the value belongs to the screen instance that
            // created the module.
            return module.providesProfileArgs();
        }
    }
}
