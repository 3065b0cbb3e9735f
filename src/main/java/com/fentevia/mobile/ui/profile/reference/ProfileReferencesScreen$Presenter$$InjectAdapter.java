/*
 * Builds ProfileReferencesScreen.Presenter instances for the injection graph and injects the
 * members its BaseViewPresenter superclass declares. attach resolves five constructor dependencies
 * and one member-injection binding through the Linker. getDependencies reports the five as
 * provision needs and the sixth as a member-injection need. get constructs the presenter and then
 * injects it, using the Args and Data that the DaggerModule adapter registers.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

public final class ProfileReferencesScreen$Presenter$$InjectAdapter extends Binding<ProfileReferencesScreen.Presenter> {
  public Binding<CsApp> appBinding;
  public Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter> mainPresenterBinding;
  public Binding<CsAccount> accountBinding;
  public Binding<BaseReferenceView.Args> argsBinding;
  public Binding<ProfileReferencesScreen.Presenter.Data> dataBinding;
  public Binding<BaseViewPresenter<ProfileReferencesView>> viewPresenterBinding;

  public ProfileReferencesScreen$Presenter$$InjectAdapter() {
    // Registered under the plain provision key, which the three ReferencesPresenter bindings
    // request as their parent presenter, and under the members/ key for the same class.
    super("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", "members/com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", true, ProfileReferencesScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ProfileReferencesScreen.Presenter.class, ProfileReferencesScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = (Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileReferencesScreen.Presenter.class, ProfileReferencesScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ProfileReferencesScreen.Presenter.class, ProfileReferencesScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    argsBinding = (Binding<BaseReferenceView.Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.BaseReferenceView$Args", ProfileReferencesScreen.Presenter.class, ProfileReferencesScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    dataBinding = (Binding<ProfileReferencesScreen.Presenter.Data>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter$Data", ProfileReferencesScreen.Presenter.class, ProfileReferencesScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // This is the only members/ request and the only one whose first flag is false, because it
    // covers fields BaseViewPresenter receives rather than a constructor argument.
    viewPresenterBinding = (Binding<BaseViewPresenter<ProfileReferencesView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ProfileReferencesScreen.Presenter.class, ProfileReferencesScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(accountBinding);
    getBindings.add(argsBinding);
    getBindings.add(dataBinding);
    injectMembersBindings.add(viewPresenterBinding);
  }

  @Override
  public void injectMembers(ProfileReferencesScreen.Presenter object) {
    // Used when a Presenter already exists. Only the superclass members are injected, since
    // Presenter's own state arrives through its constructor.
    viewPresenterBinding.injectMembers(object);
  }

  @Override
  public ProfileReferencesScreen.Presenter get() {
    ProfileReferencesScreen.Presenter result = new ProfileReferencesScreen.Presenter(appBinding.get(), mainPresenterBinding.get(), accountBinding.get(), argsBinding.get(), dataBinding.get());
    // Member injection runs after the constructor returns, so the Presenter constructor cannot
    // rely on fields that BaseViewPresenter receives this way.
    viewPresenterBinding.injectMembers(result);
    return result;
  }
}
