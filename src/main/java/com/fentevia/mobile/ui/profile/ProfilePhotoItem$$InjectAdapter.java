/*
 * Fills the injected fields of an inflated ProfilePhotoItem: the profile screen presenter, the
 * Thumbor URL builder and the Picasso image loader. attach() looks up the four bindings by key and
 * must run before injectMembers(), which reads them. All four are reported as dependencies in the
 * second set. The provide key is null and no get() is overridden, so the view itself is created
 * elsewhere.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A {@code Binding<ProfilePhotoItem>} implementation which injects the annotated fields of that class.
 */
public final class ProfilePhotoItem$$InjectAdapter extends Binding<ProfilePhotoItem> {
  /**
   * These are null until attach() runs, and each is cast to its concrete type in injectMembers().
   */
  public Binding presenter;
  public Binding account;
  public Binding thumbor;
  public Binding picasso;

  public ProfilePhotoItem$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.ProfilePhotoItem", false, ProfilePhotoItem.class);
  }

  @Override public final void attach(Linker linker) {
    presenter = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", ProfilePhotoItem.class, getClass().getClassLoader(), true, true);
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ProfilePhotoItem.class, getClass().getClassLoader(), true, true);
    thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", ProfilePhotoItem.class, getClass().getClassLoader(), true, true);
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", ProfilePhotoItem.class, getClass().getClassLoader(), true, true);
  }

  @Override public final void getDependencies(Set injectMembersBindings, Set injectMembersBindingsWithDeps) {
    injectMembersBindingsWithDeps.add(presenter);
    injectMembersBindingsWithDeps.add(account);
    injectMembersBindingsWithDeps.add(thumbor);
    injectMembersBindingsWithDeps.add(picasso);
  }

  /**
   * No superclass members binding is requested, so only the fields assigned here are injected.
   */
  @Override public final void injectMembers(ProfilePhotoItem object) {
    ProfilePhotoItem item = (ProfilePhotoItem) object;
    item.presenter = (ProfileScreen.Presenter) presenter.get();
    // The account is resolved but not kept by the item
    account.get();
    item.thumbor = (Thumbor) thumbor.get();
    item.picasso = (Picasso) picasso.get();
  }
}
