/*
 * Fills the injectable fields of a GalleryView from a Linker. attach must run first: it asks the
 * linker for one Binding per field, keyed by a type-name string, and keeps each in a field here.
 * getDependencies then reports every one of those bindings. injectMembers reads each binding's
 * value into the matching GalleryView field and finally hands the view to the binding requested
 * for its CoordinatorLayout supertype.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.util.Consumable;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * Every Binding field stays null until attach assigns it, so calling injectMembers before attach
 * throws NullPointerException.
 */
public final class GalleryView$$InjectAdapter extends Binding<GalleryView>
        {
  public Binding api;
  public Binding field$retrofit2;
  public Binding field$presenter;
  public Binding thumbor;
  public Binding picasso;
  public Binding args;
  public Binding flowPath;
  public Binding field$photoUpdateConsumable;
  public Binding field$imageUploadSubject;
  public Binding account;
  public Binding mainPresenter;
  public Binding activityOwner;
  public Binding analytics;
  public Binding supertype;

  public GalleryView$$InjectAdapter() {
    // Passes null as the first argument, and as the second a key made of "members/" plus
    // GalleryView's full class name, so this binding is found by the members key of the view it
    // fills.
    super(null, "members/com.fentevia.mobile.ui.profile.photo.GalleryView", false, GalleryView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request passes the key as a type-name string, names GalleryView.class as the class that
    // needs it, and supplies this adapter's class loader.
    api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    field$retrofit2 = linker.requestBinding("retrofit2.Retrofit", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    field$presenter = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    args = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Args", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    // For a generic type the key spells out the type argument inside the string,
    // PhotoUpdatedResult here.
    field$photoUpdateConsumable = linker.requestBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.profile.photo.PhotoUpdatedResult>", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    // The key puts the qualifier annotation and a slash in front of the type, so the subject
    // injected here is the one bound under that qualifier and not just any PublishSubject of this
    // event type.
    field$imageUploadSubject = linker.requestBinding("@com.fentevia.mobile.data.ImageUploadSuccessSubject()/io.reactivex.subjects.PublishSubject<com.fentevia.mobile.data.upload.ImageUploadSuccessEvent>", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwner = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), true, true);
    // The supertype is requested by a members key for CoordinatorLayout, and unlike the other
    // requests its fourth argument is false; injectMembers uses it only after the GalleryView
    // fields are set.
    supertype = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", GalleryView.class, GalleryView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectable, Set dependencies) {
    // Reports all fourteen bindings, the supertype included, in the same order attach requested
    // them.
    dependencies.add(api);
    dependencies.add(field$retrofit2);
    dependencies.add(field$presenter);
    dependencies.add(thumbor);
    dependencies.add(picasso);
    dependencies.add(args);
    dependencies.add(flowPath);
    dependencies.add(field$photoUpdateConsumable);
    dependencies.add(field$imageUploadSubject);
    dependencies.add(account);
    dependencies.add(mainPresenter);
    dependencies.add(activityOwner);
    dependencies.add(analytics);
    dependencies.add(supertype);
  }

  @Override
  public void injectMembers(GalleryView t) {
    GalleryView object = (GalleryView) t;
    // Each get() result is cast to the field's declared type, so a binding that yields another
    // type fails here with ClassCastException.
    object.api = (FenteviaServiceAPI) api.get();
    Retrofit retrofit = (Retrofit) field$retrofit2.get();
    object.presenter = (GalleryScreen.Presenter) field$presenter.get();
    object.thumbor = (Thumbor) thumbor.get();
    object.picasso = (Picasso) picasso.get();
    object.args = (GalleryScreen.Presenter.Args) args.get();
    object.flowPath = (FlowPath) flowPath.get();
    object.photoUpdateConsumable = (Consumable) field$photoUpdateConsumable.get();
    object.imageUploadSubject = (PublishSubject) field$imageUploadSubject.get();
    object.account = (CsAccount) account.get();
    object.mainPresenter = (MainActivityBlueprint.Presenter) mainPresenter.get();
    object.activityOwner = (ActivityOwner) activityOwner.get();
    object.analytics = (Analytics) analytics.get();
    // Members declared on the supertype are filled last, after every GalleryView field above has
    // been set.
    supertype.injectMembers(object);
  }

}
