/*
 * Builds EditAddressLocationScreen.Presenter through constructor injection and then fills in its
 * BaseViewPresenter fields. attach must run first: it fills every Binding field, and those stay
 * null until it does. getDependencies reports the seven constructor bindings apart from the
 * superclass members binding. get() then resolves each constructor argument, constructs the
 * presenter and injects the superclass members into it.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

/**
 * A {@code Binding} of injectable members.
 */
public final class EditAddressLocationScreen$Presenter$$InjectAdapter extends Binding<EditAddressLocationScreen.Presenter> {
  public Binding<MainActivityBlueprint.Presenter> mainActivityPresenter;
  public Binding<CsApp> app;
  public Binding<FenteviaServiceAPI> serviceAPI;
  public Binding<GeoLocationManager> geoLocationManager;
  public Binding<CsAccount> csAccount;
  public Binding<User> user;
  public Binding<HttpCacheHolder> httpCacheHolder;
  public Binding<BaseViewPresenter> supertype;

  public EditAddressLocationScreen$Presenter$$InjectAdapter() {
    // The first key is used to provide a presenter and the second, with the members/ prefix, to
    // inject an existing one.
    super("com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen$Presenter", "members/com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen$Presenter", true, EditAddressLocationScreen.Presenter.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Each request names the presenter as the requester and uses this adapter's class loader to
    // resolve the key.
    mainActivityPresenter = (Binding<MainActivityBlueprint.Presenter>)linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    app = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    serviceAPI = (Binding<FenteviaServiceAPI>)linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    geoLocationManager = (Binding<GeoLocationManager>)linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    csAccount = (Binding<CsAccount>)linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    user = (Binding<User>)linker.requestBinding("com.fentevia.api.cs.model.User", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The key carries the HttpUserCache qualifier prefix, so it matches only the HttpCacheHolder
    // bound under that qualifier, not an unqualified one.
    httpCacheHolder = (Binding<HttpCacheHolder>)linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The members/ key asks only for field injection of BaseViewPresenter, because the presenter
    // is already constructed here and only inherits those fields.
    supertype = (Binding<BaseViewPresenter>)linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EditAddressLocationScreen.Presenter.class, EditAddressLocationScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(mainActivityPresenter);
    getBindings.add(app);
    getBindings.add(serviceAPI);
    getBindings.add(geoLocationManager);
    getBindings.add(csAccount);
    getBindings.add(user);
    getBindings.add(httpCacheHolder);
    // This binding goes into the members set, not the get set, because it is used only through
    // injectMembers and never through get().
    injectMembersBindings.add(supertype);
  }

  @Override
  public final EditAddressLocationScreen.Presenter get() {
    // Arguments are resolved in the order of Presenter's constructor parameters: activity
    // presenter, app, service API, location manager, account, user, cache holder.
    EditAddressLocationScreen.Presenter result = new EditAddressLocationScreen.Presenter(mainActivityPresenter.get(), app.get(), serviceAPI.get(), geoLocationManager.get(), csAccount.get(), user.get(), httpCacheHolder.get());
    // Superclass fields are injected only after the constructor returns, so they are not yet set
    // while the Presenter constructor runs.
    supertype.injectMembers(result);
    return result;
  }

  /**
   * Only inherited members are injected; the Presenter's own fields are set through its
   * constructor, so they stay untouched when injecting into an existing instance.
   */
  @Override
  public final void injectMembers(EditAddressLocationScreen.Presenter object) {
    EditAddressLocationScreen.Presenter presenter = (EditAddressLocationScreen.Presenter) object;
    supertype.injectMembers(presenter);
  }

}
