/*
 * Builds the photo pager presenter for the injector. attach must run first: it looks up one
 * binding for each of the eight constructor arguments, plus one members binding for the
 * BaseViewPresenter superclass. getDependencies reports the constructor inputs apart from that
 * members binding. get casts the eight values in constructor order, constructs the presenter, then
 * injects its inherited fields. injectMembers handles a presenter that already exists and only
 * touches the superclass fields.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;

import java.util.Set;

import retrofit2.Retrofit;

public final class PhotoPagerScreen$Presenter$$InjectAdapter extends Binding<PhotoPagerScreen.Presenter> {
  /**
   * All binding fields stay null until attach runs, so calling get or injectMembers earlier would
   * throw NullPointerException.
   */
  public Binding appBinding;
  public Binding mainPresenterBinding;
  public Binding accountBinding;
  public Binding serviceApiBinding;
  public Binding retrofitBinding;
  public Binding picassoBinding;
  public Binding dataBinding;
  public Binding argsBinding;
  public Binding baseViewPresenterBinding;

  public PhotoPagerScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter", "members/com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter", false, PhotoPagerScreen.Presenter.class);
  }

  @Override 
  public final void attach(Linker linker) {
    // Each request names the presenter as the requesting type and uses this class's loader to
    // resolve the key's class.
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter$Data", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    argsBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter$Args", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // This is the only key with the "members/" prefix: the superclass fields are injected into an
    // existing object, not provided as a value.
    baseViewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PhotoPagerScreen.Presenter.class, PhotoPagerScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override 
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The eight constructor inputs go to getBindings; the superclass members binding goes only to
    // injectMembersBindings.
    getBindings.add(appBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(accountBinding);
    getBindings.add(serviceApiBinding);
    getBindings.add(retrofitBinding);
    getBindings.add(picassoBinding);
    getBindings.add(dataBinding);
    getBindings.add(argsBinding);
    injectMembersBindings.add(baseViewPresenterBinding);
  }

  @Override 
  public final void injectMembers(PhotoPagerScreen.Presenter object) {
    baseViewPresenterBinding.injectMembers(object);
  }

  @Override 
  public final PhotoPagerScreen.Presenter get() {
    // The casts follow the constructor's parameter order. A binding that supplies a different type
    // would throw ClassCastException here.
    PhotoPagerScreen.Presenter result = new PhotoPagerScreen.Presenter((CsApp)appBinding.get(), (MainActivityBlueprint.Presenter)mainPresenterBinding.get(), (CsAccount)accountBinding.get(), (FenteviaServiceAPI)serviceApiBinding.get(), (Retrofit)retrofitBinding.get(), (Picasso)picassoBinding.get(), (PhotoPagerScreen.Presenter.Data)dataBinding.get(), (PhotoPagerScreen.Presenter.Args)argsBinding.get());
    // Inherited fields are filled after construction, so the Presenter constructor cannot rely on
    // them yet.
    baseViewPresenterBinding.injectMembers(result);
    return result;
  }

}
