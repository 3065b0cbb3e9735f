/*
 * Binds MessageTemplatePickerPresenter into the injection graph. attach looks up one binding per
 * constructor argument plus one for the members of BaseViewPresenter, getDependencies reports
 * them, and get builds the presenter from their values. attach must run before get or
 * injectMembers, since both read the bindings it fills in.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

import retrofit2.Retrofit;

public final class MessageTemplatePickerPresenter$$InjectAdapter extends Binding<MessageTemplatePickerPresenter>
    {
  public Binding<CsApp> app;
  public Binding<MainActivityBlueprint.Presenter> main;
  public Binding<FenteviaServiceAPI> api;
  public Binding<CsAccount> user;
  public Binding<Retrofit> retrofit;
  public Binding<BaseViewPresenter> supertype;

  public MessageTemplatePickerPresenter$$InjectAdapter() {
    // Registers the class key for provision and the members/ key for field injection.
    super("com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPresenter", "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPresenter", false, MessageTemplatePickerPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", MessageTemplatePickerPresenter.class, MessageTemplatePickerPresenter$$InjectAdapter.class.getClassLoader(),true, true);
    main = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", MessageTemplatePickerPresenter.class, MessageTemplatePickerPresenter$$InjectAdapter.class.getClassLoader(),true, true);
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", MessageTemplatePickerPresenter.class, MessageTemplatePickerPresenter$$InjectAdapter.class.getClassLoader(),true, true);
    user = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", MessageTemplatePickerPresenter.class, MessageTemplatePickerPresenter$$InjectAdapter.class.getClassLoader(),true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", MessageTemplatePickerPresenter.class, MessageTemplatePickerPresenter$$InjectAdapter.class.getClassLoader(),true, true);
    // The members/ key asks only for BaseViewPresenter's field injection, not for a new instance.
    // Unlike the five requests above, it passes false as the fourth argument.
    supertype = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", MessageTemplatePickerPresenter.class, MessageTemplatePickerPresenter$$InjectAdapter.class.getClassLoader(),false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go to getBindings and the superclass field injection goes to
    // injectMembersBindings, matching how get uses them.
    getBindings.add(app);
    getBindings.add(main);
    getBindings.add(api);
    getBindings.add(user);
    getBindings.add(retrofit);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MessageTemplatePickerPresenter object)
      {
    // Member injection here only delegates to BaseViewPresenter's.
    supertype.injectMembers(object);
  }

  @Override public MessageTemplatePickerPresenter get() {
    // Builds the presenter through its constructor and then fills the superclass's fields, so the
    // result is fully injected before it is returned.
    MessageTemplatePickerPresenter result =  new MessageTemplatePickerPresenter(app.get(), main.get(), api.get(), user.get(), retrofit.get());
    supertype.injectMembers(result);
    return result;
  }
}
