/*
 * Builds MessageTemplatesScreen.Presenter for the injection graph. attach asks the linker for the
 * seven constructor dependencies by key, plus the members binding of BaseViewPresenter.
 * getDependencies reports them: the seven as provider dependencies and the supertype as a members
 * dependency. get constructs the presenter from the seven resolved values and then runs the
 * supertype's member injection on it. attach must run before get or injectMembers, because every
 * binding field stays null until then.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

import retrofit2.Retrofit;

public final class MessageTemplatesScreen$Presenter$$InjectAdapter extends Binding<MessageTemplatesScreen.Presenter> {
  public Binding<CsApp> appBinding;
  public Binding<MainActivityBlueprint.Presenter> mainPresenterBinding;
  public Binding<FenteviaServiceAPI> apiBinding;
  public Binding<MessageTemplatesScreen.Presenter.Data> dataBinding;
  public Binding<CsAccount> accountBinding;
  public Binding<HttpCacheHolder> httpCacheBinding;
  public Binding<Retrofit> retrofitBinding;
  public Binding<BaseViewPresenter> supertypeBinding;

  public MessageTemplatesScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen$Presenter", "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen$Presenter", true, com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    // Each request passes the Presenter class as the requester, so the linker can attribute this
    // dependency to the presenter.
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenterBinding = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dataBinding = (Binding<MessageTemplatesScreen.Presenter.Data>) linker.requestBinding("com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen$Presenter$Data", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Only a binding registered under the HttpUserCache qualifier matches this key, not an
    // unqualified HttpCacheHolder.
    httpCacheBinding = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This uses a "members/" key, so it is used only for field injection into the
    // BaseViewPresenter part of the object and never to construct anything.
    supertypeBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(apiBinding);
    getBindings.add(dataBinding);
    getBindings.add(accountBinding);
    getBindings.add(httpCacheBinding);
    getBindings.add(retrofitBinding);
    // The supertype goes into the members set rather than the get set, because only its
    // injectMembers is ever called.
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Only the base class is member-injected here; every field of Presenter itself is set through
   * its constructor in get.
   */
  @Override public void injectMembers(MessageTemplatesScreen.Presenter object) {
    supertypeBinding.injectMembers(object);
  }

  @Override public MessageTemplatesScreen.Presenter get() {
    // The argument order must match the Presenter constructor: app, mainPresenter, api, data,
    // account, httpCacheHolder, retrofit.
    MessageTemplatesScreen.Presenter result = new MessageTemplatesScreen.Presenter(appBinding.get(), mainPresenterBinding.get(), apiBinding.get(), dataBinding.get(), accountBinding.get(), httpCacheBinding.get(), retrofitBinding.get());
    // Base-class members are injected after construction, so the presenter is returned only once
    // those fields are set.
    supertypeBinding.injectMembers(result);
    return result;
  }
}
