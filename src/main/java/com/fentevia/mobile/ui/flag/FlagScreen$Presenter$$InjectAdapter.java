/*
 * Builds FlagScreen.Presenter instances for the injection framework. attach asks the linker for
 * bindings of the app, the activity presenter and the web-view arguments, plus a members binding
 * for the WebViewPresenter superclass. getDependencies reports the first three as constructor
 * dependencies and the superclass binding as an injected-members dependency. get constructs the
 * presenter from the three resolved values and then runs the superclass member injection, so
 * attach must have run before get or injectMembers is called.
 */
package com.fentevia.mobile.ui.flag;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class FlagScreen$Presenter$$InjectAdapter extends Binding<FlagScreen.Presenter> {
    public Binding app;
    public Binding mainActivityPresenter;
    public Binding presenterArgs;
    public Binding supertype;

    public FlagScreen$Presenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.flag.FlagScreen$Presenter", "members/com.fentevia.mobile.ui.flag.FlagScreen$Presenter", true, FlagScreen.Presenter.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.app = linker.requestBinding("com.fentevia.mobile.CsApp", FlagScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.mainActivityPresenter = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", FlagScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.presenterArgs = linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", FlagScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // Only this superclass members binding passes false in the fourth position, because it
        // fills fields on an already built object rather than supplying a constructor argument.
        this.supertype = linker.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter", FlagScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set2) {
        set.add(this.app);
        set.add(this.mainActivityPresenter);
        set.add(this.presenterArgs);
        set2.add(this.supertype);
    }

    @Override
    public final void injectMembers(FlagScreen.Presenter presenter) {
        this.supertype.injectMembers(presenter);
    }

    @Override
    public final FlagScreen.Presenter get() {
        FlagScreen.Presenter presenter = new FlagScreen.Presenter((CsApp) this.app.get(), (BaseActivityPresenter) this.mainActivityPresenter.get(), (WebViewPresenter.Args) this.presenterArgs.get());
        // Superclass fields are injected only after construction, so the Presenter constructor
        // cannot rely on them.
        this.supertype.injectMembers(presenter);
        return presenter;
    }
}
