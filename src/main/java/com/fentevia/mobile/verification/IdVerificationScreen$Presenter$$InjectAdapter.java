/*
 * Creates and injects IdVerificationScreen.Presenter for the object graph. attach resolves four
 * constructor dependencies plus the members binding of BaseViewPresenter. get() builds the
 * presenter from the four values and then runs the supertype's member injection on it, while
 * injectMembers runs only that supertype step.
 */
package com.fentevia.mobile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class IdVerificationScreen$Presenter$$InjectAdapter extends Binding<IdVerificationScreen.Presenter> {
  public Binding appBinding;
  public Binding mainPresenterBinding;
  public Binding serviceApiBinding;
  public Binding accountBinding;
  public Binding supertypeBinding;

  public IdVerificationScreen$Presenter$$InjectAdapter() {
    // Registers both a provide key and a members key, so one adapter serves both constructing the
    // presenter and field-injecting it.
    super("com.fentevia.mobile.verification.IdVerificationScreen$Presenter", "members/com.fentevia.mobile.verification.IdVerificationScreen$Presenter", true, IdVerificationScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", IdVerificationScreen.Presenter.class, IdVerificationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", IdVerificationScreen.Presenter.class, IdVerificationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", IdVerificationScreen.Presenter.class, IdVerificationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.data.CsAccount", IdVerificationScreen.Presenter.class, IdVerificationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the other four requests, this one asks for a members-injection key and passes false
    // as the fourth argument.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", IdVerificationScreen.Presenter.class, IdVerificationScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set allBindings, Set ignoreBindings) {
    allBindings.add(appBinding);
    allBindings.add(mainPresenterBinding);
    allBindings.add(serviceApiBinding);
    allBindings.add(accountBinding);
    // The supertype binding goes to ignoreBindings rather than allBindings, which keeps it apart
    // from the four constructor inputs.
    ignoreBindings.add(supertypeBinding);
  }

  @Override public void injectMembers(IdVerificationScreen.Presenter object) {
    IdVerificationScreen.Presenter presenter = (IdVerificationScreen.Presenter) object;
    supertypeBinding.injectMembers(presenter);
  }

  @Override
  public IdVerificationScreen.Presenter get() {
    // Argument order must match the Presenter constructor: app, main presenter, service API,
    // account. Each cast throws ClassCastException if its key resolves to another type.
    IdVerificationScreen.Presenter result = new IdVerificationScreen.Presenter((CsApp) appBinding.get(),
        (MainActivityBlueprint.Presenter) mainPresenterBinding.get(),
        (FenteviaServiceAPI) serviceApiBinding.get(), (CsAccount) accountBinding.get());
    // Supertype fields are filled only after construction, so the constructor can't rely on them.
    supertypeBinding.injectMembers(result);
    return result;
  }

}
