/*
 * Builds BaseEditMessageTemplateScreen.Presenter for the injection framework. attach has to run
 * first: it asks the Linker for one binding per constructor argument, plus one for the members
 * declared on BaseViewPresenter. getDependencies reports the eight constructor bindings as get
 * dependencies and the base-members binding separately. get constructs the presenter from the
 * eight resolved values in constructor order, then injects its inherited members.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * A {@link Binding} implementation for
 * {@link BaseEditMessageTemplateScreen.Presenter}.
 */
public final class BaseEditMessageTemplateScreen$Presenter$$InjectAdapter extends Binding<BaseEditMessageTemplateScreen.Presenter> {
  /**
   * Raw Binding fields, all null until attach sets them. Calling get or injectMembers before
   * attach would dereference null.
   */
  public Binding activityPresenterBinding;
  public Binding appBinding;
  public Binding accountBinding;
  public Binding serviceApiBinding;
  public Binding keyboardOwnerBinding;
  public Binding templateBinding;
  public Binding analyticsBinding;
  public Binding dataBinding;
  public Binding viewPresenterBinding;

  public BaseEditMessageTemplateScreen$Presenter$$InjectAdapter() {
    // Supplies the key for providing the presenter, the members/ key for injecting it, and the
    // class itself.
    super("com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Presenter", "members/com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Presenter", true, BaseEditMessageTemplateScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names the presenter class as the requester and uses this class's loader. Only
    // the base-members request further down differs in its flags.
    activityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    serviceApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    templateBinding = linker.requestBinding("com.fentevia.api.cs.model.MessageTemplate", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Data", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The members/ key asks for injection into fields of the BaseViewPresenter base class, not for
    // a provided instance.
    viewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", BaseEditMessageTemplateScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(activityPresenterBinding);
    getBindings.add(appBinding);
    getBindings.add(accountBinding);
    getBindings.add(serviceApiBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(templateBinding);
    getBindings.add(analyticsBinding);
    getBindings.add(dataBinding);
    injectMembersBindings.add(viewPresenterBinding);
  }

  @Override
  public void injectMembers(BaseEditMessageTemplateScreen.Presenter object) {
    BaseEditMessageTemplateScreen.Presenter presenter = (BaseEditMessageTemplateScreen.Presenter) object;
    // Only the base-class members are injected here. Constructor arguments are not set again.
    viewPresenterBinding.injectMembers(presenter);
  }

  @Override
  public BaseEditMessageTemplateScreen.Presenter get() {
    // Argument order must match the Presenter constructor: activity presenter, app, account, API,
    // keyboard owner, template, analytics, data. The casts are needed because the fields are raw
    // Binding.
    BaseEditMessageTemplateScreen.Presenter result = new BaseEditMessageTemplateScreen.Presenter((MainActivityBlueprint.Presenter) activityPresenterBinding.get(), (CsApp) appBinding.get(), (CsAccount) accountBinding.get(), (FenteviaServiceAPI) serviceApiBinding.get(), (KeyboardOwner) keyboardOwnerBinding.get(), (MessageTemplate) templateBinding.get(), (Analytics) analyticsBinding.get(), (BaseEditMessageTemplateScreen.Data) dataBinding.get());
    // Members are injected after construction, so base-class injected fields are not yet set while
    // the constructor runs.
    viewPresenterBinding.injectMembers(result);
    return result;
  }
}
