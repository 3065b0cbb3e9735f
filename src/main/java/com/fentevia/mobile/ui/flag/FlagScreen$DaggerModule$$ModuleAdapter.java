/*
 * Registers one provider with the injector: the key for WebViewPresenter$Args maps to an adapter
 * that builds the value by calling the module's provideWebViewPresenterArg with the CsApp and the
 * String qualified by LinkFlag. The linker first calls attach to look up both dependencies, then
 * getDependencies to learn of them, and only then may get be called, since both binding fields
 * stay null until attach has run. FlagView is declared as the type whose members this module
 * injects.
 */
package com.fentevia.mobile.ui.flag;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class FlagScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter {
    public static final String[] INJECTS = new String[] {
            "members/com.fentevia.mobile.ui.flag.FlagView",
    };
    public static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };
    public static final Class<?>[] INCLUDES = new Class<?>[] {
    };

    public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding {
        public final FlagScreen.DaggerModule module;
        public Binding<CsApp> appBinding;
        public Binding<String> linkFlagBinding;

        public ProvideWebViewPresenterArgProvidesAdapter(FlagScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.flag.FlagScreen.DaggerModule", "provideWebViewPresenterArg");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker l) {
            appBinding = (Binding<CsApp>) l.requestBinding("com.fentevia.mobile.CsApp", FlagScreen.DaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
            // The key carries the LinkFlag qualifier before the slash, so it resolves to a
            // different binding than a plain String would.
            linkFlagBinding = (Binding<String>) l.requestBinding("@com.fentevia.mobile.data.LinkFlag()/java.lang.String", FlagScreen.DaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
        }

        @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
            getBindings.add(appBinding);
            getBindings.add(linkFlagBinding);
        }

        /**
         * Both dependencies are read on every call and the module builds a new Args from them;
         * nothing here keeps the result.
         */
        @Override public WebViewPresenter.Args get() {
            return module.provideWebViewPresenterArg(appBinding.get(), linkFlagBinding.get());
        }

    }

    public FlagScreen$DaggerModule$$ModuleAdapter(){
        super(FlagScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public void getBindings(BindingsGroup map, Object module) {
        map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter((FlagScreen.DaggerModule) module));
    }
}
