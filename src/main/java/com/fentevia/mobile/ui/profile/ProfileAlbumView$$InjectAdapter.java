package com.fentevia.mobile.ui.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Objects;
import java.util.Set;

/**
 * This subclass of {@link Binding} is used to inject members into instances of {@link ProfileAlbumView}.
 */
public final class ProfileAlbumView$$InjectAdapter extends Binding {
  public Binding<Picasso> picasso;
  public Binding<Thumbor> thumbor;
  public Binding<ProfileScreen.Presenter> presenter;
  public Binding<ConstraintLayout> constraintLayout;

  /** Creates an unlinked binding to an instance of {@link ProfileAlbumView}. */
  public ProfileAlbumView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.ProfileAlbumView", false, ProfileAlbumView.class);
  }

  /**
   * Links to the bindings this view depends on.
   *
   * @param linker used to link dependent bindings.
   */
  @Override
  public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ProfileAlbumView.class, getClass().getClassLoader());
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", ProfileAlbumView.class, getClass().getClassLoader());
    // The nested Presenter is keyed by its binary name with '$', and the key must match that form.
    presenter = (Binding<ProfileScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", ProfileAlbumView.class, getClass().getClassLoader());
    // Unlike the three plain keys above, this one carries the "members/" prefix, so it covers the
    // superclass members of the view.
    constraintLayout = (Binding<ConstraintLayout>) linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProfileAlbumView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set injectAnnotationBindings, Set injectMembersBindings) {
    // All four dependencies go into the members set. Nothing is added to injectAnnotationBindings.
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(constraintLayout);
  }

  /**
   * Resolves the dependencies for {@code o} and injects the members of its superclass.
   *
   * @param o the object to inject.
   */
  @Override
  public void injectMembers(Object o) {
    // A non-ProfileAlbumView argument throws ClassCastException here. A null passes the cast and
    // fails only at the check below.
    ProfileAlbumView member = (ProfileAlbumView) o;
    picasso.get();
    // The null check runs after picasso.get(), so that lookup has already happened when a null
    // member throws.
    Objects.requireNonNull(member);
    thumbor.get();
    presenter.get();
    // Superclass members are injected last, after this view's own dependencies have been resolved.
    constraintLayout.injectMembers(member);
  }
}
