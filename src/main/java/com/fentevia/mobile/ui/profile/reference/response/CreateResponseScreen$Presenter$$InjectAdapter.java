/*
 * Builds the response screen presenter for the object graph. attach resolves the five constructor
 * dependencies, a Retrofit binding and the BaseViewPresenter members binding. get reads each
 * binding, calls the constructor and then injects the base members into the new instance.
 * injectMembers on an existing presenter runs only the base-class injection, because the other
 * values reach it through the constructor.
 */
package com.fentevia.mobile.ui.profile.reference.response;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;

import java.util.Set;

public final class CreateResponseScreen$Presenter$$InjectAdapter extends Binding<CreateResponseScreen.Presenter> {
  public Binding api;
  public Binding app;
  public Binding reference;
  public Binding mainPresenter;
  public Binding picasso;
  public Binding retrofit;
  public Binding supertype;

  public CreateResponseScreen$Presenter$$InjectAdapter() {
    // Passes both a provide key and a members key, so the graph can create the presenter as well
    // as inject an existing one.
    super("com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen$Presenter", "members/com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen$Presenter", true, CreateResponseScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    app = linker.requestBinding("com.fentevia.mobile.CsApp", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    reference = linker.requestBinding("com.fentevia.api.cs.model.Reference", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    retrofit = linker.requestBinding("retrofit2.Retrofit", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // Requested with false where the other requests pass true, and it is also the only binding
    // placed in the with-deps set.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", CreateResponseScreen.Presenter.class, CreateResponseScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set injectMembersBindings,
      Set injectMembersBindingsWithDeps) {
    // The six requested dependency bindings go in injectMembersBindings, and only supertype goes
    // in injectMembersBindingsWithDeps.
    injectMembersBindings.add(api);
    injectMembersBindings.add(app);
    injectMembersBindings.add(reference);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(retrofit);
    injectMembersBindingsWithDeps.add(supertype);
  }

  @Override public void injectMembers(CreateResponseScreen.Presenter object) {
    supertype.injectMembers(object);
  }

  /**
   * The instance must exist before supertype.injectMembers can fill its base-class fields, so
   * injection happens after construction and before the presenter is returned.
   */
  @Override public CreateResponseScreen.Presenter get() {
    FenteviaServiceAPI serviceApi = (FenteviaServiceAPI) api.get();
    CsApp csApp = (CsApp) app.get();
    Reference ref = (Reference) reference.get();
    MainActivityBlueprint.Presenter main = (MainActivityBlueprint.Presenter) mainPresenter.get();
    Picasso picassoInstance = (Picasso) picasso.get();
    retrofit.get();
    // Argument order matches the constructor: api, app, reference, main presenter, Picasso.
    CreateResponseScreen.Presenter result = new CreateResponseScreen.Presenter(serviceApi, csApp, ref, main, picassoInstance);
    supertype.injectMembers(result);
    return result;
  }
}
