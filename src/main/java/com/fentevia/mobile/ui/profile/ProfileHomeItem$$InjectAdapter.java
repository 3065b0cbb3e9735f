/*
 * Dependency binding for ProfileHomeItem, shaped like the couch info adapter. attach resolves
 * Thumbor, Picasso and the ConstraintLayout members binding through the Linker. getDependencies
 * lists all three as members-injection dependencies, and injectMembers sets thumbor and picasso
 * before passing the view to the ConstraintLayout binding. Both getDependencies and injectMembers
 * rely on attach having run first, because the fields start out null.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A {@link com.fentevia.mobile.dagger.internal.Binding} for com.fentevia.mobile.ui.profile.ProfileHomeItem
 */
public final class ProfileHomeItem$$InjectAdapter extends Binding<ProfileHomeItem> {
  public Binding thumborBinding;
  public Binding picassoBinding;
  public Binding layoutBinding;

  public ProfileHomeItem$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.ProfileHomeItem", false, ProfileHomeItem.class);
  }

  @Override public void attach(Linker linker) {
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", ProfileHomeItem.class, ProfileHomeItem$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", ProfileHomeItem.class, ProfileHomeItem$$InjectAdapter.class.getClassLoader(), true, true);
    layoutBinding = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProfileHomeItem.class, ProfileHomeItem$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(layoutBinding);
  }

  /**
   * The fields are assigned before the superclass members are injected; the casts expect the
   * bindings to return Thumbor and Picasso instances.
   */
  @Override public void injectMembers(ProfileHomeItem o) {
    ProfileHomeItem object = (ProfileHomeItem) o;
    object.thumbor = (Thumbor) thumborBinding.get();
    object.picasso = (Picasso) picassoBinding.get();
    layoutBinding.injectMembers(object);
  }
}
