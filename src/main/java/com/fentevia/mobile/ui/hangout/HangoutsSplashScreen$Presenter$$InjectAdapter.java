/*
 * Builds HangoutsSplashScreen$Presenter instances for the object graph. attach must run first: it
 * asks the linker for the CsApp and BaseActivityPresenter bindings and for the members binding of
 * BaseViewPresenter. get then passes the first two bindings to the constructor and hands the new
 * object to the members binding, which fills in the fields declared on the superclass.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<HangoutsSplashScreen$Presenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Creating the presenter through its {@code @Inject} constructor</li>
 * <li>Injecting the members declared by {@link BaseViewPresenter}</li>
 * <li>Attaching itself and its injections to the object graph.</li>
 * </ul>
 */
public final class HangoutsSplashScreen$Presenter$$InjectAdapter extends Binding<HangoutsSplashScreen$Presenter> {
  private Binding<CsApp> appBinding;
  private Binding<BaseActivityPresenter> activityPresenterBinding;
  private Binding<BaseViewPresenter<HangoutsSplashView>> viewPresenterBinding;

  // No-arg constructor for Dagger.
  public HangoutsSplashScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.hangout.HangoutsSplashScreen$Presenter", "members/com.fentevia.mobile.ui.hangout.HangoutsSplashScreen$Presenter", true, HangoutsSplashScreen$Presenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", HangoutsSplashScreen$Presenter.class, getClass().getClassLoader());
    activityPresenterBinding = (Binding<BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", HangoutsSplashScreen$Presenter.class, getClass().getClassLoader());
    // The members/ prefix asks for field injection into a BaseViewPresenter, not for a new
    // instance of it.
    viewPresenterBinding = (Binding<BaseViewPresenter<HangoutsSplashView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", HangoutsSplashScreen$Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersDirectBindings) {
    injectMembersBindings.add(appBinding);
    injectMembersBindings.add(activityPresenterBinding);
    // The superclass members binding goes into the direct set, apart from the two constructor
    // bindings in the regular set.
    injectMembersDirectBindings.add(viewPresenterBinding);
  }

  @Override
  public HangoutsSplashScreen$Presenter get() {
    HangoutsSplashScreen$Presenter result = new HangoutsSplashScreen$Presenter(appBinding.get(), activityPresenterBinding.get());
    // Fields are injected only after construction, so the constructor cannot rely on them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HangoutsSplashScreen$Presenter object) {
    injectViewPresenter(object);
  }

  private void injectViewPresenter(HangoutsSplashScreen$Presenter object) {
    viewPresenterBinding.injectMembers(object);
  }
}
