/*
 * Builds CreateEventCommentScreen.Presenter for the injection graph. attach looks up a binding for
 * each of the five constructor arguments, plus the member injector of the BaseViewPresenter
 * supertype. getDependencies reports the five as values to get and the supertype binding as a
 * members binding. get calls the constructor with the resolved values, cast to their parameter
 * types, and then runs the supertype member injection on the new object. attach must therefore run
 * before get or injectMembers.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class CreateEventCommentScreen$Presenter$$InjectAdapter extends Binding<CreateEventCommentScreen.Presenter> {
  public Binding api;
  public Binding csAppBinding;
  public Binding account;
  public Binding mainPresenter;
  public Binding completenessAction;
  public Binding supertypeBinding;

  public CreateEventCommentScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.events.detail.CreateEventCommentScreen$Presenter", "members/com.fentevia.mobile.ui.events.detail.CreateEventCommentScreen$Presenter", true, CreateEventCommentScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", CreateEventCommentScreen.Presenter.class, CreateEventCommentScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", CreateEventCommentScreen.Presenter.class, CreateEventCommentScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateEventCommentScreen.Presenter.class, CreateEventCommentScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", CreateEventCommentScreen.Presenter.class, CreateEventCommentScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    completenessAction = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", CreateEventCommentScreen.Presenter.class, CreateEventCommentScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // Requested by the members key of BaseViewPresenter, so it fills fields declared there rather
    // than supplying a constructor argument. It is the only request here that passes false as the
    // fourth argument.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", CreateEventCommentScreen.Presenter.class, CreateEventCommentScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(api);
    getBindings.add(csAppBinding);
    getBindings.add(account);
    getBindings.add(mainPresenter);
    getBindings.add(completenessAction);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Only the supertype's members are injected here, because the Presenter's own dependencies
   * arrive through its constructor in get.
   */
  @Override public void injectMembers(CreateEventCommentScreen.Presenter object) {
    supertypeBinding.injectMembers(object);
  }

  @Override
  public CreateEventCommentScreen.Presenter get() {
    // Argument order must follow the Presenter constructor: api, application, account, main
    // presenter, completeness action.
    CreateEventCommentScreen.Presenter result = new CreateEventCommentScreen.Presenter((FenteviaServiceAPI) api.get(), (CsApp) csAppBinding.get(), (CsAccount) account.get(), (MainActivityBlueprint.Presenter) mainPresenter.get(), (String) completenessAction.get());
    // Base presenter fields are filled only after construction returns, so code in the constructor
    // sees them unset.
    supertypeBinding.injectMembers(result);
    return result;
  }

}
