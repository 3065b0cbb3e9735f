/*
 * Supplies a ProfileFriendsView with its dependencies. attach looks up one binding per injected
 * type from the Linker by key string. getDependencies reports those bindings, and injectMembers
 * copies each binding's value into the matching public field before handing the view to the
 * CoordinatorLayout members binding. attach must run before the other two methods, because every
 * binding field is null until then.
 */
package com.fentevia.mobile.ui.profile.friends;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * A {@link Binding} that injects the members of {@link ProfileFriendsView}.
 */
public final class ProfileFriendsView$$InjectAdapter extends Binding<ProfileFriendsView> {
  /**
   * Set by attach and read by both getDependencies and injectMembers.
   */
  public Binding<ProfileFriendsScreen.Presenter> presenterBinding;
  public Binding<Picasso> picassoBinding;
  public Binding<FenteviaServiceAPI> serviceApiBinding;
  public Binding<Gson> gsonBinding;
  public Binding<Thumbor> thumborBinding;
  public Binding<Retrofit> retrofitBinding;

  /**
   * Requested under a "members/" key, and injectMembers calls injectMembers on it rather than get,
   * so it injects into the view instead of supplying a value.
   */
  public Binding<CoordinatorLayout> coordinatorLayoutBinding;

  public ProfileFriendsView$$InjectAdapter() {
    // Keys this adapter as the members binding of ProfileFriendsView, the same "members/" form
    // that attach uses for the CoordinatorLayout request.
    super(null, "members/com.fentevia.mobile.ui.profile.friends.ProfileFriendsView", false, ProfileFriendsView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<ProfileFriendsScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen$Presenter", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), true, true);

    // Unlike the six requests above, this one passes false as its fourth argument.
    coordinatorLayoutBinding = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", ProfileFriendsView.class, ProfileFriendsView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedMembers, Set<Binding<?>> dependentBindings) {
    // Every binding requested in attach is reported here, including Gson, which injectMembers
    // resolves without storing.
    dependentBindings.add(presenterBinding);
    dependentBindings.add(picassoBinding);
    dependentBindings.add(serviceApiBinding);
    dependentBindings.add(gsonBinding);
    dependentBindings.add(thumborBinding);
    dependentBindings.add(retrofitBinding);

    dependentBindings.add(coordinatorLayoutBinding);
  }

  @Override
  public void injectMembers(ProfileFriendsView object) {
    // Each get() fills the field of the matching type, so attach must already have run or these
    // bindings are still null.
    object.presenter = presenterBinding.get();
    object.picasso = picassoBinding.get();
    object.serviceApi = serviceApiBinding.get();
    // Resolved but not kept by the view
    Gson gson = gsonBinding.get();
    object.thumbor = thumborBinding.get();
    object.retrofit = retrofitBinding.get();

    // After the view's own fields are set, the members declared for CoordinatorLayout are injected
    // into the same object.
    coordinatorLayoutBinding.injectMembers(object);
  }
}
