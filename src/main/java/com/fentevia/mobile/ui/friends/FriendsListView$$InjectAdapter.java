package com.fentevia.mobile.ui.friends;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * Field injector for FriendsListView. The view is created by layout inflation, so this binding
 * only fills the fields of an existing instance.
 */
public final class FriendsListView$$InjectAdapter extends Binding<FriendsListView> {
  public Binding<MyFriendsScreen.FriendsListPresenter> presenterBinding;
  public Binding<Thumbor> thumborBinding;
  public Binding<Picasso> picassoBinding;
  public Binding<FenteviaServiceAPI> serviceApiBinding;
  public Binding<Gson> gsonBinding;
  public Binding<String> userIdBinding;
  public Binding<PublishSubject<FriendListMeta>> metaSubjectBinding;
  public Binding<Retrofit> retrofitBinding;
  public Binding<BaseSwipeableContentView> superBinding;

  public FriendsListView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.friends.FriendsListView", FriendsListView.class, false);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void link(Linker linker) {
    // Keys are fully qualified names, with $ for nested classes. Renaming or moving a class means
    // updating the matching key string.
    presenterBinding = (Binding<MyFriendsScreen.FriendsListPresenter>) linker.getBinding("com.fentevia.mobile.ui.friends.MyFriendsScreen$FriendsListPresenter", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    thumborBinding = (Binding<Thumbor>) linker.getBinding("com.squareup.pollexor.Thumbor", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    picassoBinding = (Binding<Picasso>) linker.getBinding("com.squareup.picasso.Picasso", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.getBinding("com.fentevia.api.cs.FenteviaServiceAPI", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    gsonBinding = (Binding<Gson>) linker.getBinding("com.google.gson.Gson", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    // This matches only a String qualified with @Named("user_id"). A plain String binding would
    // not satisfy it.
    userIdBinding = (Binding<String>) linker.getBinding("@javax.inject.Named(value=user_id)/java.lang.String", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    // The key includes the type argument, so it matches only a PublishSubject bound for
    // FriendListMeta.
    metaSubjectBinding = (Binding<PublishSubject<FriendListMeta>>) linker.getBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    retrofitBinding = (Binding<Retrofit>) linker.getBinding("retrofit2.Retrofit", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true);
    superBinding = (Binding<BaseSwipeableContentView>) linker.getBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), false);
  }

  /**
   * Used internally to collect the dependencies of this binding.
   */
  @Override
  public void collectDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> methodInjectBindings) {
    // Every binding, including the superclass one, goes into methodInjectBindings. Nothing is
    // added to injectBindings.
    methodInjectBindings.add(presenterBinding);
    methodInjectBindings.add(thumborBinding);
    methodInjectBindings.add(picassoBinding);
    methodInjectBindings.add(serviceApiBinding);
    methodInjectBindings.add(gsonBinding);
    methodInjectBindings.add(userIdBinding);
    methodInjectBindings.add(metaSubjectBinding);
    methodInjectBindings.add(retrofitBinding);
    methodInjectBindings.add(superBinding);
  }

  /**
   * Used internally to perform injection of this type's dependencies.
   */
  @Override
  public void inject(FriendsListView object) {
    // FriendsListView's own fields are set first. The superclass fields are injected last through
    // superBinding.
    object.presenter = presenterBinding.get();
    object.thumbor = thumborBinding.get();
    object.picasso = picassoBinding.get();
    object.serviceApi = serviceApiBinding.get();
    gsonBinding.get();
    object.userId = userIdBinding.get();
    object.metaSubject = metaSubjectBinding.get();
    object.retrofit = retrofitBinding.get();
    superBinding.inject(object);
  }
}
