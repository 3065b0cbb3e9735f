/*
 * Creates and field-injects OnboardingActivity for the injection framework: attach resolves
 * bindings for its app and container fields plus the BaseActivity members binding, getDependencies
 * reports them, and injectMembers copies their values in before delegating upward. attach must run
 * before injectMembers or get, because the binding fields stay null until then and the calls would
 * throw.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.AppContainer;
import com.fentevia.mobile.ui.base.BaseActivity;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class OnboardingActivity$$InjectAdapter extends Binding<OnboardingActivity>
{
    private Binding<CsApp> app;
    private Binding<AppContainer> appContainer;
    private Binding<BaseActivity> supertype;
    
    public OnboardingActivity$$InjectAdapter() {
        // The plain class-name key serves requests for an instance, while the members/ key serves
        // field injection only.
        super("com.fentevia.mobile.ui.onboarding.OnboardingActivity", "members/com.fentevia.mobile.ui.onboarding.OnboardingActivity", false, OnboardingActivity.class);
    }
    
    @Override
    public final void attach(final Linker linker) {
        this.app = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", OnboardingActivity.class, this.getClass().getClassLoader());
        this.appContainer = (Binding<AppContainer>)linker.requestBinding("com.fentevia.mobile.ui.AppContainer", OnboardingActivity.class, this.getClass().getClassLoader());
        this.supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivity", OnboardingActivity.class, this.getClass().getClassLoader(), false, true);
    }
    
    @Override
    public final void getDependencies(final Set<Binding<?>> set, final Set<Binding<?>> set2) {
        // Every dependency goes in the second set; none of them is passed to the no-argument
        // constructor used by get.
        set2.add(this.app);
        set2.add(this.appContainer);
        set2.add(this.supertype);
    }
    
    @Override
    public final void injectMembers(final OnboardingActivity onboardingActivity) {
        onboardingActivity.app = this.app.get();
        onboardingActivity.appContainer = this.appContainer.get();
        // Runs after this class's own fields are set, so BaseActivity's injected fields are filled
        // on the same object.
        this.supertype.injectMembers(onboardingActivity);
    }
    
    @Override
    public final OnboardingActivity get() {
        final OnboardingActivity onboardingActivity = new OnboardingActivity();
        this.injectMembers(onboardingActivity);
        return onboardingActivity;
    }
}
