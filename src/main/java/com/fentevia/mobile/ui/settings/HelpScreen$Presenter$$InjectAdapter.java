/*
 * Builds HelpScreen.Presenter for the internal injection framework. attach must run before the
 * other methods, because it fills the three binding fields. get builds the presenter from the app
 * and activity presenter bindings and then injects the base view presenter's members.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;

import java.util.Set;

public final class HelpScreen$Presenter$$InjectAdapter extends Binding<HelpScreen.Presenter> {
    public Binding csAppBinding;
    public Binding mActivityPresenterBinding;
    public Binding viewPresenterBinding;

    public HelpScreen$Presenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.settings.HelpScreen$Presenter", "members/com.fentevia.mobile.ui.settings.HelpScreen$Presenter", true, HelpScreen.Presenter.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", HelpScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.mActivityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", HelpScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // The members key stands for field injection into the base view presenter, not for a
        // provided instance.
        this.viewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", HelpScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set1) {
        // Constructor dependencies go into the first set, and the member injection binding goes
        // into the second.
        set.add(this.csAppBinding);
        set.add(this.mActivityPresenterBinding);
        set1.add(this.viewPresenterBinding);
    }

    @Override
    public final void injectMembers(HelpScreen.Presenter object) {
        HelpScreen.Presenter presenter = (HelpScreen.Presenter) object;
        // Only base view presenter members are injected; the presenter's own dependencies come
        // through its constructor.
        this.viewPresenterBinding.injectMembers(presenter);
    }

    @Override
    public final HelpScreen.Presenter get() {
        // The activity presenter is resolved under the BaseActivityPresenter key and passed as the
        // second argument.
        HelpScreen.Presenter result = new HelpScreen.Presenter((CsApp) this.csAppBinding.get(), (BaseActivityPresenter) this.mActivityPresenterBinding.get());
        this.viewPresenterBinding.injectMembers(result);
        return result;
    }
}
