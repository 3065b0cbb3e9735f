/*
 * Builds CreateReferenceScreen$Presenter for the injector. attach asks the Linker for one binding
 * per constructor argument, plus a members binding for BaseViewPresenter. getDependencies reports
 * those bindings, and get() reads each value in constructor parameter order before running member
 * injection. attach has to run before get() or injectMembers, because every binding field stays
 * null until then.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.squareup.picasso.Picasso;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which constructs
 * {@link CreateReferenceScreen$Presenter} and injects its members.
 */
public final class CreateReferenceScreen$Presenter$$InjectAdapter extends Binding<CreateReferenceScreen$Presenter> implements MembersInjector<CreateReferenceScreen$Presenter>, Provider<CreateReferenceScreen$Presenter> {
  private Binding<FenteviaServiceAPI> fenteviaServiceApi;
  private Binding<Flow> flow;
  private Binding<CsApp> app;
  private Binding<User> user;
  private Binding<MainActivityBlueprint$Presenter> mainPresenter;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<Picasso> picasso;
  private Binding<CsAccount> account;
  private Binding<KeyboardOwner> keyboardOwner;
  private Binding<CreateReferenceScreen$Presenter$Data> presenterData;
  private Binding<String> completenessAction;
  private Binding<BaseViewPresenter> baseViewPresenter;

  /**
   * The first key is used when the presenter itself is requested; the "members/" key is used when
   * only its fields are injected.
   */
  public CreateReferenceScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter", "members/com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter", true, CreateReferenceScreen$Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    fenteviaServiceApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    user = (Binding<User>) linker.requestBinding("com.fentevia.api.cs.model.User", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    mainPresenter = (Binding<MainActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    keyboardOwner = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    presenterData = (Binding<CreateReferenceScreen$Presenter$Data>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter$Data", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    // The qualifier prefix makes this a different key from a plain String; it must equal the
    // module adapter's key character for character.
    completenessAction = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", CreateReferenceScreen$Presenter.class, getClass().getClassLoader());
    // Requested by members key with extra flags, because this binding is only used to inject
    // BaseViewPresenter's fields, never to construct a value.
    baseViewPresenter = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", CreateReferenceScreen$Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersWithoutBindings) {
    injectMembersBindings.add(fenteviaServiceApi);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(app);
    injectMembersBindings.add(user);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(actionBarOwner);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(account);
    injectMembersBindings.add(keyboardOwner);
    injectMembersBindings.add(presenterData);
    injectMembersBindings.add(completenessAction);
    injectMembersWithoutBindings.add(baseViewPresenter);
  }

  @Override
  public CreateReferenceScreen$Presenter get() {
    // Argument order must match the constructor exactly: api, flow, app, user, mainPresenter,
    // actionBarOwner, picasso, account, keyboardOwner, data, completenessAction.
    CreateReferenceScreen$Presenter result = new CreateReferenceScreen$Presenter(fenteviaServiceApi.get(), flow.get(), app.get(), user.get(), mainPresenter.get(), actionBarOwner.get(), picasso.get(), account.get(), keyboardOwner.get(), presenterData.get(), completenessAction.get());
    // Member injection runs only after the constructor returns, so fields filled by this step are
    // still unset inside the presenter's constructor.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateReferenceScreen$Presenter object) {
    // Only the superclass members are injected; the presenter's own dependencies all arrive
    // through its constructor.
    baseViewPresenter.injectMembers(object);
  }
}
