/*
 * Members-injection binding for FriendsListView. attach asks the linker for one binding per
 * injected dependency, plus one for the superclass's members, and keeps them in fields.
 * getDependencies reports those bindings to the graph. injectMembers reads each binding, writes
 * its value into the matching public field of the view, and then hands the same object to the
 * superclass binding. attach has to run before the other two methods, because until then every
 * binding field is null.
 */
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

public final class FriendsListView$$InjectAdapter extends Binding<FriendsListView> {
  /**
   * There is one field per dependency; attach fills each one and injectMembers reads it. A new
   * injected field in FriendsListView therefore needs a field here, a request in attach, an entry
   * in getDependencies and an assignment in injectMembers.
   */
  public Binding<MyFriendsScreen.FriendsListPresenter> presenterBinding;
  public Binding<Thumbor> thumborBinding;
  public Binding<Picasso> picassoBinding;
  public Binding<FenteviaServiceAPI> serviceApiBinding;
  public Binding<Gson> gsonBinding;
  public Binding<String> userIdBinding;
  public Binding<PublishSubject<FriendListMeta>> metaSubjectBinding;
  public Binding<Retrofit> retrofitBinding;
  /**
   * Binding for the members of BaseSwipeableContentView, used to inject the inherited fields of
   * the same view object.
   */
  public Binding<BaseSwipeableContentView> superBinding;

  public FriendsListView$$InjectAdapter() {
    // The key string is the "members/" key of FriendsListView, the same form that attach uses for
    // the superclass request.
    super(null, "members/com.fentevia.mobile.ui.friends.FriendsListView", false, FriendsListView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<MyFriendsScreen.FriendsListPresenter>) linker.requestBinding("com.fentevia.mobile.ui.friends.MyFriendsScreen$FriendsListPresenter", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    // The String request is qualified by the name user_id, so it resolves to that named binding
    // rather than to any String.
    userIdBinding = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=user_id)/java.lang.String", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    metaSubjectBinding = (Binding<PublishSubject<FriendListMeta>>) linker.requestBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike every request above, this one passes false as its fourth argument.
    superBinding = (Binding<BaseSwipeableContentView>) linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", FriendsListView.class, FriendsListView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally to collect the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> methodInjectBindings) {
    // All nine bindings go into the method-injection set, and the injectBindings set is left
    // untouched.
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
  public void injectMembers(FriendsListView object) {
    object.presenter = presenterBinding.get();
    object.thumbor = thumborBinding.get();
    object.picasso = picassoBinding.get();
    object.serviceApi = serviceApiBinding.get();
    gsonBinding.get();
    object.userId = userIdBinding.get();
    object.metaSubject = metaSubjectBinding.get();
    object.retrofit = retrofitBinding.get();
    // This runs last, after this class's own fields are set, so the superclass's members are
    // injected into the same instance.
    superBinding.injectMembers(object);
  }
}
