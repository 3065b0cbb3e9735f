/*
 * Fills the injected fields of a FriendRequestsView from the binding graph. attach looks up one
 * binding per dependency by its string key through the Linker. getDependencies reports all of them
 * as members-injection dependencies. injectMembers then reads each binding into the view's fields
 * and hands the same object to the BaseSwipeableContentView members binding. attach has to run
 * before the other two methods, because every binding field is null until it does.
 */
package com.fentevia.mobile.ui.friends;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import retrofit2.Retrofit;

public final class FriendRequestsView$$InjectAdapter extends Binding<FriendRequestsView> {
  /**
   * Each field holds the resolved binding for one dependency and stays null until attach runs.
   */
  public Binding<Thumbor> thumborBinding;
  public Binding<Picasso> picassoBinding;
  public Binding<FenteviaServiceAPI> apiBinding;
  public Binding<Gson> gsonBinding;
  public Binding<String> userIdBinding;
  public Binding<MyFriendsScreen.PendingRequestsPresenter> presenterBinding;
  public Binding<PublishSubject<FriendListMeta>> subjectBinding;
  public Binding<Analytics> analyticsBinding;
  public Binding<Retrofit> retrofitBinding;
  public Binding<BaseSwipeableContentView> superBinding;

  public FriendRequestsView$$InjectAdapter() {
    // The "members/" prefix on the key marks this as the binding that injects fields into an
    // existing FriendRequestsView.
    super(null, "members/com.fentevia.mobile.ui.friends.FriendRequestsView", false, FriendRequestsView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    // A qualified dependency is keyed by the annotation text, a slash, then the type, so this
    // resolves only the String bound under the user_id name and never a plain String.
    userIdBinding = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=user_id)/java.lang.String", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    presenterBinding = (Binding<MyFriendsScreen.PendingRequestsPresenter>) linker.requestBinding("com.fentevia.mobile.ui.friends.MyFriendsScreen$PendingRequestsPresenter", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    // A generic dependency is keyed with its type argument, so only a PublishSubject bound for
    // FriendListMeta matches this request.
    subjectBinding = (Binding<PublishSubject<FriendListMeta>>) linker.requestBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", FriendRequestsView.class, getClass().getClassLoader(), true, true);
    // This is the only request whose fourth argument is false, and it asks for the superclass's
    // members key. injectMembers uses it to inject fields rather than to get a value.
    superBinding = (Binding<BaseSwipeableContentView>) linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", FriendRequestsView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(thumborBinding);
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(userIdBinding);
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(subjectBinding);
    injectMembersBindings.add(analyticsBinding);
    injectMembersBindings.add(retrofitBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public void injectMembers(FriendRequestsView object) {
    object.thumbor = thumborBinding.get();
    object.picasso = picassoBinding.get();
    object.api = apiBinding.get();
    gsonBinding.get();
    object.userId = userIdBinding.get();
    object.presenter = presenterBinding.get();
    object.friendListSubject = subjectBinding.get();
    object.analytics = analyticsBinding.get();
    object.retrofit = retrofitBinding.get();
    // Runs last, so the superclass's own fields are injected into the same object after this
    // class's fields are set.
    superBinding.injectMembers(object);
  }
}
