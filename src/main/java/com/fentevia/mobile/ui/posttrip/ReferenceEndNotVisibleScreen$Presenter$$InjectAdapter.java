/*
 * Builds ReferenceEndNotVisibleScreen.Presenter for the injection framework and fills in the
 * members of its BaseViewPresenter superclass. attach must run first: it looks up the four
 * constructor dependencies and the superclass member binding by string key. get then resolves each
 * dependency, casts it to the matching constructor parameter type and constructs the presenter.
 * getDependencies reports the same five bindings, split into the ones fetched with get and the one
 * used only for member injection.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class ReferenceEndNotVisibleScreen$Presenter$$InjectAdapter extends Binding<ReferenceEndNotVisibleScreen.Presenter> {
  public Binding app;
  public Binding mainPresenter;
  public Binding analytics;
  public Binding args;
  public Binding viewPresenterBinding;

  public ReferenceEndNotVisibleScreen$Presenter$$InjectAdapter() {
    // The first key is for value lookups and the second, with the "members/" prefix, is for member
    // injection, and both name the Presenter class.
    super("com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen$Presenter", "members/com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen$Presenter", true, ReferenceEndNotVisibleScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", ReferenceEndNotVisibleScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ReferenceEndNotVisibleScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", ReferenceEndNotVisibleScreen.Presenter.class, getClass().getClassLoader(), true, true);
    args = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen$Presenter$Args", ReferenceEndNotVisibleScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Unlike the other four lookups, this one uses a "members/" key and a different fourth
    // argument. It serves member injection of the superclass, not a constructor value.
    viewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ReferenceEndNotVisibleScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(mainPresenter);
    getBindings.add(analytics);
    getBindings.add(args);
    injectMembersBindings.add(viewPresenterBinding);
  }

  @Override
  public void injectMembers(ReferenceEndNotVisibleScreen.Presenter object) {
    viewPresenterBinding.injectMembers(object);
  }

  @Override
  public ReferenceEndNotVisibleScreen.Presenter get() {
    // The casts hold only because attach bound each field to the key of the matching parameter
    // type. The argument order must follow the Presenter constructor.
    ReferenceEndNotVisibleScreen.Presenter result = new ReferenceEndNotVisibleScreen.Presenter((CsApp) app.get(), (MainActivityBlueprint.Presenter) mainPresenter.get(), (Analytics) analytics.get(), (ReferenceEndNotVisibleScreen.Presenter.Args) args.get());
    // Superclass members are injected only after construction, so the Presenter constructor cannot
    // use them.
    viewPresenterBinding.injectMembers(result);
    return result;
  }

}
