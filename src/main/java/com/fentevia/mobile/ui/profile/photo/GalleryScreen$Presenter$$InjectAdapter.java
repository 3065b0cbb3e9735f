/*
 * Builds and injects GalleryScreen.Presenter for the injector. attach asks the Linker for a
 * binding for each of the eight constructor arguments and for BaseViewPresenter's member
 * injection. getDependencies reports those bindings. get() then constructs the presenter and fills
 * the superclass members. attach must run before get() or injectMembers(), because every Binding
 * field is null until then.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.AlbumsManager;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.PhotosManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.squareup.picasso.Picasso;

import java.util.Set;

public final class GalleryScreen$Presenter$$InjectAdapter extends Binding<GalleryScreen.Presenter> {
  public Binding<CsApp> app;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<CsAccount> account;
  public Binding<GalleryScreen.Presenter.Args> args;
  public Binding<Picasso> picasso;
  public Binding<GalleryScreen.Presenter.Data> data;
  public Binding<PhotosManager> photosManager;
  public Binding<AlbumsManager> albumsManager;
  public Binding<BaseViewPresenter> supertype;

  public GalleryScreen$Presenter$$InjectAdapter() {
    // Passes the provide key, the members key, a singleton flag of true (Presenter is @Singleton),
    // and the class.
    super("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter", "members/com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter", true, GalleryScreen.Presenter.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each request names the presenter as the requester and uses this adapter's class loader to
    // resolve the key.
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    args = (Binding<GalleryScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Args", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = (Binding<GalleryScreen.Presenter.Data>) linker.requestBinding("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Data", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    photosManager = (Binding<PhotosManager>) linker.requestBinding("com.fentevia.mobile.manager.PhotosManager", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    albumsManager = (Binding<AlbumsManager>) linker.requestBinding("com.fentevia.mobile.manager.AlbumsManager", GalleryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The superclass binding uses a "members/" key because only its fields are injected, not a
    // constructor. The fourth argument is false here, unlike every other request.
    supertype = (Binding<BaseViewPresenter>) (Binding<?>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", GalleryScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembers, Set<Binding<?>> injectMembersWithoutViews) {
    // Constructor arguments go into the first set.
    injectMembers.add(app);
    injectMembers.add(mainPresenter);
    injectMembers.add(account);
    injectMembers.add(args);
    injectMembers.add(picasso);
    injectMembers.add(data);
    injectMembers.add(photosManager);
    injectMembers.add(albumsManager);
    // The superclass members binding goes into the second set instead.
    injectMembersWithoutViews.add(supertype);
  }

  @Override
  public GalleryScreen.Presenter get() {
    // Argument order must match Presenter's constructor: app, activity presenter, account, args,
    // Picasso, data, photos manager, albums manager.
    GalleryScreen.Presenter result = new GalleryScreen.Presenter(app.get(), mainPresenter.get(), account.get(), args.get(), picasso.get(), data.get(), photosManager.get(), albumsManager.get());
    // The constructor does not set BaseViewPresenter's injected fields, so they are filled right
    // after construction.
    supertype.injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GalleryScreen.Presenter object) {
    // Only superclass fields need injection here. The presenter's own dependencies arrive through
    // its constructor.
    supertype.injectMembers(object);
  }
}
