/*
 * Builds PendingRequestsPresenter objects for the injection graph. attach requests five provision
 * bindings and the BaseViewPresenter members binding; getDependencies splits them into provision
 * and members sets; get resolves the provision bindings, passes four of them to the constructor
 * and then injects base-class members. Because get and injectMembers read fields that attach
 * fills, attach must run first.
 */
package com.fentevia.mobile.ui.friends;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

public final class MyFriendsScreen$PendingRequestsPresenter$$InjectAdapter extends Binding<MyFriendsScreen.PendingRequestsPresenter> {
    /**
     * Each of these stays null until attach runs.
     */
    public Binding<com.fentevia.mobile.CsApp> appBinding;
    public Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter> presenterBinding;
    public Binding<com.fentevia.api.cs.FenteviaServiceAPI> apiBinding;
    public Binding<io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>> subjectBinding;
    public Binding<retrofit2.Retrofit> retrofitBinding;
    public Binding<BaseViewPresenter> baseMembersBinding;

    public MyFriendsScreen$PendingRequestsPresenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.friends.MyFriendsScreen$PendingRequestsPresenter",
              "members/com.fentevia.mobile.ui.friends.MyFriendsScreen$PendingRequestsPresenter",
              true, MyFriendsScreen.PendingRequestsPresenter.class);
    }

    /**
     * The Friend subject key is the same one the screen module provides, so the friends this
     * presenter publishes after accepting or rejecting go onto the screen's newFriendSubject.
     */
    @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
        appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", MyFriendsScreen.PendingRequestsPresenter.class, getClass().getClassLoader(), true, true);
        presenterBinding = (Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", MyFriendsScreen.PendingRequestsPresenter.class, getClass().getClassLoader(), true, true);
        apiBinding = (Binding<com.fentevia.api.cs.FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", MyFriendsScreen.PendingRequestsPresenter.class, getClass().getClassLoader(), true, true);
        subjectBinding = (Binding<PublishSubject<Friend>>) linker.requestBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>", MyFriendsScreen.PendingRequestsPresenter.class, getClass().getClassLoader(), true, true);
        retrofitBinding = (Binding<retrofit2.Retrofit>) linker.requestBinding("retrofit2.Retrofit", MyFriendsScreen.PendingRequestsPresenter.class, getClass().getClassLoader(), true, true);
        baseMembersBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", MyFriendsScreen.PendingRequestsPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * The first set holds what get resolves directly; the second holds the binding that
     * injectMembers delegates to.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appBinding);
        getBindings.add(presenterBinding);
        getBindings.add(apiBinding);
        getBindings.add(subjectBinding);
        getBindings.add(retrofitBinding);
        injectMembersBindings.add(baseMembersBinding);
    }

    @Override public MyFriendsScreen.PendingRequestsPresenter get() {
        // Bindings are resolved in attach order before the constructor is called.
        CsApp app = appBinding.get();
        BaseActivityPresenter presenter = presenterBinding.get();
        FenteviaServiceAPI api = apiBinding.get();
        PublishSubject<Friend> subject = subjectBinding.get();
        // Retrofit is still resolved although the presenter does not take it.
        retrofitBinding.get();
        // The constructor takes app, activity presenter, API and subject in that order; analytics
        // is not requested for this presenter.
        MyFriendsScreen.PendingRequestsPresenter result = new MyFriendsScreen.PendingRequestsPresenter(app, presenter, api, subject);
        // Runs after construction, so base-class members are injected only once the object is
        // built.
        injectMembers(result);
        return result;
    }

    /**
     * Delegates wholly to the BaseViewPresenter members binding.
     */
    @Override public void injectMembers(MyFriendsScreen.PendingRequestsPresenter object) {
        baseMembersBinding.injectMembers(object);
    }
}
