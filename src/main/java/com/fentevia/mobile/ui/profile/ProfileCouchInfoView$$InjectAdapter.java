/*
 * Dependency binding that fills a ProfileCouchInfoView's Thumbor and Picasso fields and then hands
 * the view to the ConstraintLayout members binding. attach must run first, because it resolves
 * through the Linker the three bindings that getDependencies and injectMembers then use; before
 * that call they are null.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A {@link com.fentevia.mobile.dagger.internal.Binding} for com.fentevia.mobile.ui.profile.ProfileCouchInfoView
 */
public final class ProfileCouchInfoView$$InjectAdapter extends Binding<ProfileCouchInfoView> {
  public Binding thumborBinding;
  public Binding picassoBinding;
  public Binding layoutBinding;

  public ProfileCouchInfoView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.ProfileCouchInfoView", false, ProfileCouchInfoView.class);
  }

  @Override public void attach(Linker linker) {
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", ProfileCouchInfoView.class, ProfileCouchInfoView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", ProfileCouchInfoView.class, ProfileCouchInfoView$$InjectAdapter.class.getClassLoader(), true, true);
    layoutBinding = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProfileCouchInfoView.class, ProfileCouchInfoView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Reports all three bindings as members-injection dependencies and adds nothing to the get
   * dependencies.
   */
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(layoutBinding);
  }

  /**
   * Sets this class's fields from the two bindings, then delegates to layoutBinding so that
   * members declared for ConstraintLayout are injected as well.
   */
  @Override public void injectMembers(ProfileCouchInfoView o) {
    ProfileCouchInfoView object = (ProfileCouchInfoView) o;
    object.thumbor = (Thumbor) thumborBinding.get();
    object.picasso = (Picasso) picassoBinding.get();
    layoutBinding.injectMembers(object);
  }
}
