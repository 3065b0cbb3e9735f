/*
 * Injects the five dependency fields of a PhotoPagerView through bindings that a linker resolves.
 * attach resolves one binding for each dependency by its key string. getDependencies reports all
 * of them as member-injection dependencies. injectMembers copies each binding's value into the
 * matching public field of the view. attach must run before injectMembers, because the binding
 * fields stay null until it does.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A Binding which injects the members of {@link PhotoPagerView}.
 */
public final class PhotoPagerView$$InjectAdapter extends Binding<PhotoPagerView> {
  /**
   * Each field holds the resolved binding for one field of the view; they are set only in attach.
   */
  public Binding presenterBinding;
  public Binding thumborBinding;
  public Binding picassoBinding;
  public Binding activityOwnerBinding;
  public Binding thumborUtilsBinding;

  public PhotoPagerView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.photo.PhotoPagerView", false, PhotoPagerView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter", PhotoPagerView.class, PhotoPagerView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", PhotoPagerView.class, PhotoPagerView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", PhotoPagerView.class, PhotoPagerView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", PhotoPagerView.class, PhotoPagerView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborUtilsBinding = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", PhotoPagerView.class, PhotoPagerView$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(activityOwnerBinding);
    injectMembersBindings.add(thumborUtilsBinding);
  }

  @Override
  public void injectMembers(PhotoPagerView object) {
    // Each value is cast to the field's declared type, so a binding that yields another type fails
    // here with a ClassCastException.
    object.presenter = (PhotoPagerScreen.Presenter) presenterBinding.get();
    object.thumbor = (Thumbor) thumborBinding.get();
    object.picasso = (Picasso) picassoBinding.get();
    object.activityOwner = (ActivityOwner) activityOwnerBinding.get();
    object.thumborUtils = (ThumborUtils) thumborUtilsBinding.get();
  }

}
