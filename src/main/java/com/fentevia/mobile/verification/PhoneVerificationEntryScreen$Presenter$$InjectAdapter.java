/*
 * Builds PhoneVerificationEntryScreen.Presenter instances for the injection framework. attach asks
 * the linker for the four constructor dependencies and for the members binding of
 * BaseViewPresenter, and getDependencies reports those same bindings. get then calls the
 * constructor with the resolved values and injects the inherited fields. attach must run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.moshi.Moshi;

import java.util.Set;

public final class PhoneVerificationEntryScreen$Presenter$$InjectAdapter
    extends Binding<PhoneVerificationEntryScreen.Presenter> {
  public Binding appBinding;
  public Binding mainPresenterBinding;
  public Binding apiBinding;
  public Binding moshiBinding;
  public Binding supertypeBinding;

  public PhoneVerificationEntryScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.verification.PhoneVerificationEntryScreen$Presenter",
        "members/com.fentevia.mobile.verification.PhoneVerificationEntryScreen$Presenter",
        true, PhoneVerificationEntryScreen.Presenter.class);
  }

  @Override
  public final void attach(Linker linker) {
    appBinding = linker
        .requestBinding("com.fentevia.mobile.CsApp",
        PhoneVerificationEntryScreen.Presenter.class,
        getClass().getClassLoader(), true, true);
    mainPresenterBinding = linker
        .requestBinding(
        "com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
        PhoneVerificationEntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    apiBinding = linker.requestBinding(
        "com.fentevia.api.cs.FenteviaServiceAPI",
        PhoneVerificationEntryScreen.Presenter.class,
        getClass().getClassLoader(), true, true);
    moshiBinding = linker.requestBinding("com.squareup.moshi.Moshi",
        PhoneVerificationEntryScreen.Presenter.class,
        getClass().getClassLoader(), true, true);
    // Unlike the four bindings above, this one uses a members key and passes false as its fourth
    // argument: it injects fields into an existing presenter and never provides an instance.
    supertypeBinding = linker
        .requestBinding(
        "members/com.fentevia.mobile.ui.base.BaseViewPresenter",
        PhoneVerificationEntryScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings,
      Set injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(apiBinding);
    getBindings.add(moshiBinding);
    // The supertype binding goes in the members set rather than the get set, because it only fills
    // fields of an object already built in get.
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public final PhoneVerificationEntryScreen.Presenter get() {
    // The argument order app, mainPresenter, api, moshi must match the Presenter constructor. Each
    // cast relies on attach having requested the binding for exactly that type's key.
    PhoneVerificationEntryScreen.Presenter result = new PhoneVerificationEntryScreen.Presenter(
        (CsApp) appBinding.get(), (MainActivityBlueprint.Presenter) mainPresenterBinding.get(),
        (FenteviaServiceAPI) apiBinding.get(), (Moshi) moshiBinding.get());
    // Inherited fields are injected only after construction, so the constructor cannot use them
    // yet.
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(PhoneVerificationEntryScreen.Presenter object) {
    supertypeBinding.injectMembers(object);
  }

}
