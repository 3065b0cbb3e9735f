/*
 * Injects the presenter and Picasso fields of a PhotoUploadView. It then hands the same object to
 * the binding for CoordinatorLayout's members, so the superclass fields are filled as well. attach
 * must run first to resolve the three bindings by key.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;

import java.util.Set;

/**
 * A Binding which injects the members of {@link PhotoUploadView}.
 */
public final class PhotoUploadView$$InjectAdapter extends Binding<PhotoUploadView> {
  public Binding presenterBinding;
  public Binding picassoBinding;
  public Binding coordinatorLayoutBinding;

  public PhotoUploadView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.photo.PhotoUploadView", false, PhotoUploadView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen$Presenter", PhotoUploadView.class, PhotoUploadView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", PhotoUploadView.class, PhotoUploadView$$InjectAdapter.class.getClassLoader(), true, true);
    // This key starts with members/, so it asks for the members binding of the superclass rather
    // than a provided instance. It is the only request here that passes false as the fourth
    // argument.
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", PhotoUploadView.class, PhotoUploadView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(coordinatorLayoutBinding);
  }

  @Override
  public void injectMembers(PhotoUploadView object) {
    object.presenter = (PhotoUploadScreen.Presenter) presenterBinding.get();
    object.picasso = (Picasso) picassoBinding.get();
    // Runs after this class's own fields are set and delegates injection of the CoordinatorLayout
    // members to that binding.
    coordinatorLayoutBinding.injectMembers(object);
  }

}
