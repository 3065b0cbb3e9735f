/*
 * Fills the injected fields of an already-built SuggestedFriendsView from a dependency graph. The
 * linker first calls attach, which looks up one binding per dependency by its string key.
 * getDependencies then reports those bindings so the graph can be checked and linked.
 * injectMembers finally reads a value from each binding and writes it into the view. Fields
 * declared by the BaseSwipeableContentView superclass are left to a separate members binding, run
 * after this class's own fields are set.
 */
package com.fentevia.mobile.ui.friends;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

@SuppressWarnings("all")
public final class SuggestedFriendsView$$InjectAdapter extends Binding<SuggestedFriendsView> {

  /**
   * The first argument is null and the second is a "members/" key, so this binding only injects an
   * instance that already exists. The false flag marks it as not a singleton.
   */
  public SuggestedFriendsView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.friends.SuggestedFriendsView", false, SuggestedFriendsView.class);
  }

  /**
   * Each field below holds the binding for one dependency. All stay null until attach runs, so
   * getDependencies and injectMembers rely on attach having been called first.
   */
  public Binding accountBinding;

  public Binding thumborBinding;

  public Binding picassoBinding;

  public Binding apiBinding;

  public Binding gsonBinding;

  public Binding userIdBinding;

  public Binding presenterBinding;

  public Binding subjectBinding;

  public Binding mainPresenterBinding;

  public Binding activityOwnerBinding;

  public Binding analyticsBinding;

  public Binding retrofitBinding;

  public Binding deepLinksBinding;

  /**
   * Injects the fields declared by BaseSwipeableContentView. It is looked up by that class's
   * "members/" key rather than by a type key.
   */
  public Binding superBinding;

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are type names given as strings. A qualified dependency carries its annotation in the
    // key, as the user id request shows with its Named value, and a generic type keeps its type
    // argument. Every request names the view as the requiring class and uses this adapter's class
    // loader.
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    gsonBinding = linker.requestBinding("com.google.gson.Gson", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    userIdBinding = linker.requestBinding("@javax.inject.Named(value=user_id)/java.lang.String", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.friends.MyFriendsScreen$SuggestedFriendsPresenter", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    subjectBinding = linker.requestBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    deepLinksBinding = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), true, true);
    // Only this request passes false as the fourth argument; the thirteen above all pass true.
    superBinding = linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", SuggestedFriendsView.class, SuggestedFriendsView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    dependencies.add(accountBinding);
    dependencies.add(thumborBinding);
    dependencies.add(picassoBinding);
    dependencies.add(apiBinding);
    dependencies.add(gsonBinding);
    dependencies.add(userIdBinding);
    dependencies.add(presenterBinding);
    dependencies.add(subjectBinding);
    dependencies.add(mainPresenterBinding);
    dependencies.add(activityOwnerBinding);
    dependencies.add(analyticsBinding);
    dependencies.add(retrofitBinding);
    dependencies.add(deepLinksBinding);
    dependencies.add(superBinding);
  }

  @Override
  public void injectMembers(SuggestedFriendsView object) {
    // Each value from get is cast to the field's type. If the graph binds a key to a different
    // type, the cast fails at runtime with ClassCastException.
    object.account = (com.fentevia.mobile.manager.CsAccount)accountBinding.get();
    object.thumbor = (com.squareup.pollexor.Thumbor)thumborBinding.get();
    object.picasso = (com.squareup.picasso.Picasso)picassoBinding.get();
    object.api = (com.fentevia.api.cs.FenteviaServiceAPI)apiBinding.get();
    com.google.gson.Gson gson = (com.google.gson.Gson)gsonBinding.get();
    object.userId = (java.lang.String)userIdBinding.get();
    object.friendsPresenter = (com.fentevia.mobile.ui.friends.MyFriendsScreen.SuggestedFriendsPresenter)presenterBinding.get();
    // The cast is to the raw PublishSubject type, matching the view's raw field. The element type
    // named in the key isn't checked at this point.
    object.friendListMetaSubject = (io.reactivex.subjects.PublishSubject)subjectBinding.get();
    object.mainPresenter = (com.fentevia.mobile.ui.MainActivityBlueprint.Presenter)mainPresenterBinding.get();
    object.activityOwner = (com.fentevia.mobile.ui.ActivityOwner)activityOwnerBinding.get();
    object.analytics = (com.fentevia.mobile.Analytics)analyticsBinding.get();
    object.retrofit = (retrofit2.Retrofit)retrofitBinding.get();
    object.deepLinks = (com.fentevia.mobile.ui.DeepLinks)deepLinksBinding.get();
    // Superclass fields are filled last, after every field declared on the view itself has been
    // assigned.
    superBinding.injectMembers(object);
  }
}
