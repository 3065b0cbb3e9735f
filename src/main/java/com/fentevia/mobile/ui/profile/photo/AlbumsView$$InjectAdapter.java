/*
 * Fills an AlbumsView's fields through the dependency-injection Linker. attach must run first: it
 * asks the linker for one binding per dependency, keyed by the dependency's class name, and keeps
 * each binding in a field. getDependencies reports all nine bindings as members-injection
 * dependencies so the linker can resolve them. injectMembers then copies each resolved value into
 * the matching public field of the view and, last, hands the same object to the CoordinatorLayout
 * members binding.
 */
package com.fentevia.mobile.ui.profile.photo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class AlbumsView$$InjectAdapter extends Binding<AlbumsView> {

  public Binding<Picasso> picasso;
  public Binding<Thumbor> thumbor;
  public Binding<AlbumsScreen.Presenter.Args> args;
  public Binding<AlbumsScreen.Presenter> presenter;
  public Binding<FlowPath> flowPath;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<CsAccount> account;
  public Binding<Analytics> analytics;
  public Binding<CoordinatorLayout> parent;

  public AlbumsView$$InjectAdapter() {
    // The first key is null and only a "members/" key for AlbumsView is given, so this adapter
    // fills the fields of a view that AlbumsView's own constructor has already created.
    super(null, "members/com.fentevia.mobile.ui.profile.photo.AlbumsView", false, AlbumsView.class);
  }

  @Override
  public final void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", AlbumsView.class, getClass().getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", AlbumsView.class, getClass().getClassLoader(), true, true);
    args = (Binding<AlbumsScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Args", AlbumsView.class, getClass().getClassLoader(), true, true);
    presenter = (Binding<AlbumsScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter", AlbumsView.class, getClass().getClassLoader(), true, true);
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", AlbumsView.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", AlbumsView.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AlbumsView.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", AlbumsView.class, getClass().getClassLoader(), true, true);
    // Unlike the eight keys above, this key carries the "members/" prefix and false as its fourth
    // argument, so it names members injection of the CoordinatorLayout superclass, not a provided
    // value.
    parent = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", AlbumsView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(args);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(account);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(parent);
  }

  @Override
  public final void injectMembers(AlbumsView object) {
    // Each get() reads a binding that attach stored, so calling this before attach fails with a
    // NullPointerException on the first field.
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    object.args = args.get();
    object.presenter = presenter.get();
    object.flowPath = flowPath.get();
    object.mainPresenter = mainPresenter.get();
    object.account = account.get();
    object.analytics = analytics.get();
    // Runs after this class's own assignments, so superclass-side injection acts on the same
    // object once the view's fields are already set.
    parent.injectMembers(object);
  }

}
