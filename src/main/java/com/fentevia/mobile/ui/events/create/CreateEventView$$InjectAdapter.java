/*
 * Fills the injectable fields of CreateEventView from bindings that are looked up by string key,
 * then passes the same instance to the members binding of CoordinatorLayout. attach must run
 * first, because it is the only place the twelve Binding fields are assigned. getDependencies then
 * reports all twelve so the linker can resolve them. injectMembers reads the value bindings with
 * get() and copies their values into the view's public fields.
 */
package com.fentevia.mobile.ui.events.create;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * Injects the members of {@link CreateEventView}.
 */
public final class CreateEventView$$InjectAdapter extends Binding<CreateEventView> {

  /**
   * Each field stays null until attach assigns it. The fields hold Binding handles, not values;
   * the values are fetched in injectMembers.
   */
  public Binding<FlowPath> flowPath;
  public Binding<CreateEditEventPresenter> presenter;
  public Binding<Picasso> picasso;
  public Binding<ActivityOwner> activityOwner;
  public Binding<MainActivityBlueprint.Presenter> activityPresenter;
  public Binding<KeyboardOwner> keyboardOwner;
  public Binding<CreateEditEventPresenter.Args> args;
  public Binding<Thumbor> thumbor;
  public Binding<CsAccount> account;
  /**
   * attach requests this under a key with an annotation prefix, so it resolves to the String bound
   * with the CompletenessAction qualifier rather than to any plain String binding.
   */
  public Binding<String> userId;
  public Binding<Analytics> analytics;
  /**
   * Binding for the members of CoordinatorLayout, used to continue injection up the class
   * hierarchy after this class's own fields are set.
   */
  public Binding<CoordinatorLayout> supertype;

  /**
   * The members/ prefix in the key marks this binding as filling the fields of an existing
   * CreateEventView instance rather than building a new one.
   */
  public CreateEventView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.events.create.CreateEventView", false, CreateEventView.class);
  }

  /**
   * Every request passes CreateEventView.class as the requester and this adapter's class loader.
   * The requests differ only in key, except that the supertype request passes false as its fourth
   * argument.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    presenter = (Binding<CreateEditEventPresenter>) linker.requestBinding("com.fentevia.mobile.ui.events.create.CreateEditEventPresenter", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    activityPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwner = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    args = (Binding<CreateEditEventPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.events.create.CreateEditEventPresenter$Args", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    userId = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), true, true);
    supertype = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", CreateEventView.class, CreateEventView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Adds all twelve bindings to dependencies and leaves injectables untouched. It must run after
   * attach, or null entries would be added.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
    dependencies.add(flowPath);
    dependencies.add(presenter);
    dependencies.add(picasso);
    dependencies.add(activityOwner);
    dependencies.add(activityPresenter);
    dependencies.add(keyboardOwner);
    dependencies.add(args);
    dependencies.add(thumbor);
    dependencies.add(account);
    dependencies.add(userId);
    dependencies.add(analytics);
    dependencies.add(supertype);
  }

  /**
   * The view's own fields are assigned before the call to supertype, so CoordinatorLayout's
   * members are injected after this class's.
   */
  @Override
  public void injectMembers(CreateEventView object) {
    object.flowPath = flowPath.get();
    object.presenter = presenter.get();
    object.picasso = picasso.get();
    activityOwner.get();
    object.activityPresenter = activityPresenter.get();
    object.keyboardOwner = keyboardOwner.get();
    object.args = args.get();
    object.thumbor = thumbor.get();
    object.account = account.get();
    object.userId = userId.get();
    object.analytics = analytics.get();
    supertype.injectMembers(object);
  }
}
