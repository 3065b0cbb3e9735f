/*
 * Supplies a BookmarksView with its collaborators through the Linker. attach looks up one Binding
 * per dependency by its string key. getDependencies reports those bindings back to the caller, and
 * injectMembers reads each binding and writes the result into the view's public fields before
 * passing the view to the CoordinatorLayout members binding. The Binding fields stay null until
 * attach has run, so attach must come before either of the other two methods.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import retrofit2.Retrofit;

public final class BookmarksView$$InjectAdapter extends Binding<BookmarksView> {
  public Binding<Picasso> picasso;
  public Binding<Thumbor> thumbor;
  public Binding<FlowPath> flowPath;
  public Binding<FenteviaServiceAPI> api;
  public Binding<Retrofit> retrofit;
  public Binding<BookmarksScreen.Presenter.Args> args;
  public Binding<BookmarksScreen.Presenter> presenter;
  /**
   * Binding for the superclass members, requested under a members/ key rather than a type key;
   * injectMembers calls it last.
   */
  public Binding<CoordinatorLayout> supertype;

  public BookmarksView$$InjectAdapter() {
    // The key is the members/ form of the view's class name, the same form this adapter uses for
    // its supertype request.
    super(null, "members/com.fentevia.mobile.ui.profile.bookmarks.BookmarksView", false, BookmarksView.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker
        .requestBinding("com.squareup.picasso.Picasso", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker
        .requestBinding("com.squareup.pollexor.Thumbor", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    flowPath = (Binding<FlowPath>) linker
        .requestBinding("com.fentevia.mobile.flow.FlowPath", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    api = (Binding<FenteviaServiceAPI>) linker
        .requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker
        .requestBinding("retrofit2.Retrofit", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    args = (Binding<BookmarksScreen.Presenter.Args>) linker
        .requestBinding("com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter$Args", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    presenter = (Binding<BookmarksScreen.Presenter>) linker
        .requestBinding("com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), true, true);
    // Unlike the seven requests above, this one passes false as the fourth argument.
    supertype = (Binding<CoordinatorLayout>) linker
        .requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", BookmarksView.class,
            BookmarksView$$InjectAdapter.class
                .getClassLoader(), false, true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void getDependencies(Set injectable, Set injectablePackage) {
    // All eight bindings go into the second set and none into the first, so every dependency of
    // the view is reported through injectablePackage.
    injectablePackage.add(picasso);
    injectablePackage.add(thumbor);
    injectablePackage.add(flowPath);
    injectablePackage.add(api);
    injectablePackage.add(retrofit);
    injectablePackage.add(args);
    injectablePackage.add(presenter);
    injectablePackage.add(supertype);
  }

  @Override
  public void injectMembers(BookmarksView object) {
    // Each get() resolves the dependency from its binding; the view's fields are public, so this
    // adapter assigns them directly.
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    object.flowPath = flowPath.get();
    object.api = api.get();
    // Resolved but not stored on the view
    retrofit.get();
    args.get();
    object.presenter = presenter.get();
    // Superclass members are injected after the view's own fields.
    supertype.injectMembers(object);
  }
}
