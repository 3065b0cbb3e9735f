/*
 * Builds AlbumPickerPresenter for the injector through constructor injection, then member
 * injection. attach must run before anything else: it asks the linker for bindings for the five
 * constructor arguments and for the members binding of BaseViewPresenter. getDependencies hands
 * those bindings to the linker. get calls the constructor with the five resolved values and then
 * runs the supertype's member injection on the result.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

import retrofit2.Retrofit;

public final class AlbumPickerPresenter$$InjectAdapter extends Binding<AlbumPickerPresenter> {
  public Binding<CsApp> app;
  public Binding<MainActivityBlueprint.Presenter> parentPresenter;
  public Binding<FenteviaServiceAPI> api;
  public Binding<CsAccount> account;
  public Binding<Retrofit> retrofit;
  public Binding<BaseViewPresenter<AlbumPickerView>> supertype;

  public AlbumPickerPresenter$$InjectAdapter() {
    // Registers both a plain key and a members key, so this binding serves requests for the
    // presenter itself and for injecting it.
    super("com.fentevia.mobile.ui.profile.photo.AlbumPickerPresenter",
        "members/com.fentevia.mobile.ui.profile.photo.AlbumPickerPresenter",
        false, AlbumPickerPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp",
        AlbumPickerPresenter.class, getClass().getClassLoader(), true, true);
    parentPresenter = (Binding<MainActivityBlueprint.Presenter>)
        linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
            AlbumPickerPresenter.class, getClass().getClassLoader(), true, true);
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding(
        "com.fentevia.api.cs.FenteviaServiceAPI",
        AlbumPickerPresenter.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding(
        "com.fentevia.mobile.manager.CsAccount", AlbumPickerPresenter.class,
        getClass().getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit",
        AlbumPickerPresenter.class, getClass().getClassLoader(), true, true);
    // Unlike the five constructor arguments, this request uses the members key of the superclass
    // and passes false as the first flag, because it is used only to fill inherited fields.
    supertype = (Binding<BaseViewPresenter<AlbumPickerView>>) linker.requestBinding(
        "members/com.fentevia.mobile.ui.base.BaseViewPresenter",
        AlbumPickerPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // The five constructor arguments are needed to construct the presenter, so they go in the get
    // set.
    getBindings.add(app);
    getBindings.add(parentPresenter);
    getBindings.add(api);
    getBindings.add(account);
    getBindings.add(retrofit);
    // The superclass binding goes in the members set alone, since it is used only by
    // injectMembers.
    injectMembersBindings.add(supertype);
  }

  @Override
  public AlbumPickerPresenter get() {
    // Each field is assigned in attach, so calling get before attach throws a
    // NullPointerException.
    AlbumPickerPresenter result = new AlbumPickerPresenter(app.get(), parentPresenter.get(), api.get(), account.get(), retrofit.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AlbumPickerPresenter object) {
    // AlbumPickerPresenter adds no injected fields of its own here, so member injection is only
    // the superclass's.
    supertype.injectMembers(object);
  }
}
