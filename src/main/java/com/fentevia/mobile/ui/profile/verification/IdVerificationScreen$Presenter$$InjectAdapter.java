/*
 * Builds IdVerificationScreen$Presenter for the object graph. attach resolves the presenter's five
 * constructor arguments and the members binding of BaseViewPresenter; get constructs the presenter
 * from those arguments and then applies the superclass's member injection. Constructor inputs are
 * reported as get-time dependencies, and the supertype as a members-injection dependency.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

import retrofit2.Retrofit;

public final class IdVerificationScreen$Presenter$$InjectAdapter extends Binding {
  private Binding<CsApp> csApp;
  
  private Binding<MainActivityBlueprint.Presenter> mainPresenter;
  
  private Binding<FenteviaServiceAPI> fenteviaApi;
  
  private Binding<CsAccount> account;
  
  private Binding<Retrofit> retrofit;
  
  private Binding<BaseViewPresenter> supertype;
  
  public IdVerificationScreen$Presenter$$InjectAdapter() {
    // Registered under both the class key and its members/ key, so the presenter can be provided
    // as well as member-injected.
    super("com.fentevia.mobile.ui.profile.verification.IdVerificationScreen$Presenter", "members/com.fentevia.mobile.ui.profile.verification.IdVerificationScreen$Presenter", true, IdVerificationScreen$Presenter.class);
  }
  
  @Override
  public final void attach(Linker linker) {
    csApp = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", IdVerificationScreen$Presenter.class, getClass().getClassLoader());
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>)linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", IdVerificationScreen$Presenter.class, getClass().getClassLoader());
    fenteviaApi = (Binding<FenteviaServiceAPI>)linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", IdVerificationScreen$Presenter.class, getClass().getClassLoader());
    account = (Binding<CsAccount>)linker.requestBinding("com.fentevia.mobile.manager.CsAccount", IdVerificationScreen$Presenter.class, getClass().getClassLoader());
    retrofit = (Binding<Retrofit>)linker.requestBinding("retrofit2.Retrofit", IdVerificationScreen$Presenter.class, getClass().getClassLoader());
    // Asks for the superclass's members binding rather than a provider, so only its field
    // injection is reused here.
    supertype = (Binding<BaseViewPresenter>)linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", IdVerificationScreen$Presenter.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(csApp);
    getBindings.add(mainPresenter);
    getBindings.add(fenteviaApi);
    getBindings.add(account);
    getBindings.add(retrofit);
    injectMembersBindings.add(supertype);
  }
  
  @Override
  public final void injectMembers(Object object) {
    // The cast means any object other than this presenter throws ClassCastException.
    injectMembers((IdVerificationScreen$Presenter) object);
  }
  
  private void injectMembers(IdVerificationScreen$Presenter object) {
    // The presenter declares no @Inject fields of its own, so only BaseViewPresenter's members are
    // filled.
    supertype.injectMembers(object);
  }
  
  @Override
  public final Object get() {
    // Arguments must stay in the constructor's order: csApp, mainPresenter, fenteviaApi, account,
    // retrofit.
    IdVerificationScreen$Presenter result = new IdVerificationScreen$Presenter(csApp.get(), mainPresenter.get(), fenteviaApi.get(), account.get(), retrofit.get());
    injectMembers(result);
    return result;
  }
}
