/*
 * Member injector for LoginView: attach looks up one binding per injected field plus one for the
 * CoordinatorLayout supertype, getDependencies reports all five as member-injection dependencies,
 * and injectMembers copies each binding's value into the view's public fields. attach must run
 * before injectMembers, because injectMembers reads the five binding fields that attach fills.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

/**
 * Injects the members of {@link LoginView}.
 */
public final class LoginView$$InjectAdapter extends Binding<LoginView> {
    public Binding analytics;
    public Binding presenter;
    public Binding keyboardOwner;
    public Binding activityOwner;
    public Binding supertype;

    public LoginView$$InjectAdapter() {
        // The key uses the "members/" prefix, so this binding stands for injecting an existing
        // LoginView rather than for creating one.
        super(null, "members/com.fentevia.mobile.ui.setup.LoginView", false, LoginView.class);
    }

    /**
     * Requests the bindings for each injected field and for the supertype's members.
     */
    @Override
    public final void attach(Linker linker) {
        analytics =
                linker.requestBinding("com.fentevia.mobile.Analytics", LoginView.class, getClass().getClassLoader(),
                        true, true);
        presenter =
                linker.requestBinding("com.fentevia.mobile.ui.setup.LoginScreen$Presenter", LoginView.class,
                        getClass().getClassLoader(), true, true);
        keyboardOwner =
                linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", LoginView.class, getClass().getClassLoader(),
                        true, true);
        activityOwner =
                linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", LoginView.class, getClass().getClassLoader(),
                        true, true);
        // Unlike the other four requests, this one asks for the "members/" binding of
        // CoordinatorLayout and passes false as the fourth argument.
        supertype =
                linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", LoginView.class,
                        getClass().getClassLoader(), false, true);
    }

    /**
     * Adds all member bindings to the second set.
     */
    @Override
    public final void getDependencies(Set getBindings,
                  Set injectMembersBindings) {
        // Only the second set is filled; the first set is left untouched because this adapter has
        // no constructor dependencies.
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(keyboardOwner);
        injectMembersBindings.add(activityOwner);
        injectMembersBindings.add(supertype);
    }

    /**
     * Assigns the injected fields of the given view, then injects the supertype's members.
     */
    @Override
    public final void injectMembers(LoginView object) {
        // If attach has not run, each binding field is still null and the first get call throws a
        // NullPointerException.
        LoginView target = (LoginView) object;
        target.analytics = (Analytics) analytics.get();
        target.presenter = (LoginScreen.Presenter) presenter.get();
        target.keyboardOwner = (KeyboardOwner) keyboardOwner.get();
        target.activityOwner = (ActivityOwner) activityOwner.get();
        // The supertype's members are injected after LoginView's own four fields.
        supertype.injectMembers(target);
    }
}
