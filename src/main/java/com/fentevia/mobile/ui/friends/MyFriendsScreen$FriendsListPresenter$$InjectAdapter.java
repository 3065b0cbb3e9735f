/*
 * Builds FriendsListPresenter objects for the injection graph. attach asks the linker for six
 * provision bindings plus the members binding of BaseViewPresenter, and getDependencies reports
 * them in two separate sets. get resolves each provision binding in turn, passes five of them to
 * the constructor, then runs members injection on the new object. attach must run first, because
 * get and injectMembers both read the fields it fills.
 */
package com.fentevia.mobile.ui.friends;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

public final class MyFriendsScreen$FriendsListPresenter$$InjectAdapter extends Binding<MyFriendsScreen.FriendsListPresenter> {
    /**
     * These fields are null until attach assigns them.
     */
    public Binding<com.fentevia.mobile.CsApp> appBinding;
    public Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter> presenterBinding;
    public Binding<com.fentevia.api.cs.FenteviaServiceAPI> apiBinding;
    public Binding<io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>> subjectBinding;
    public Binding<retrofit2.Retrofit> retrofitBinding;
    public Binding<com.fentevia.mobile.Analytics> analyticsBinding;
    public Binding<BaseViewPresenter> baseMembersBinding;

    public MyFriendsScreen$FriendsListPresenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.friends.MyFriendsScreen$FriendsListPresenter",
              "members/com.fentevia.mobile.ui.friends.MyFriendsScreen$FriendsListPresenter",
              true, MyFriendsScreen.FriendsListPresenter.class);
    }

    /**
     * The Friend subject key matches the one the screen module contributes, so this presenter
     * receives that screen's newFriendSubject; only the base-class members request passes false as
     * its fourth argument.
     */
    @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
        appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), true, true);
        presenterBinding = (Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), true, true);
        apiBinding = (Binding<com.fentevia.api.cs.FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), true, true);
        subjectBinding = (Binding<PublishSubject<Friend>>) linker.requestBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), true, true);
        retrofitBinding = (Binding<retrofit2.Retrofit>) linker.requestBinding("retrofit2.Retrofit", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), true, true);
        analyticsBinding = (Binding<com.fentevia.mobile.Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), true, true);
        baseMembersBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", MyFriendsScreen.FriendsListPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Constructor-side bindings go into the first set and the base-class members binding into the
     * second, mirroring how get uses them.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appBinding);
        getBindings.add(presenterBinding);
        getBindings.add(apiBinding);
        getBindings.add(subjectBinding);
        getBindings.add(retrofitBinding);
        getBindings.add(analyticsBinding);
        injectMembersBindings.add(baseMembersBinding);
    }

    @Override public MyFriendsScreen.FriendsListPresenter get() {
        // Resolution follows the same order as attach; a failure in any binding stops construction
        // before the presenter exists.
        CsApp app = appBinding.get();
        BaseActivityPresenter presenter = presenterBinding.get();
        FenteviaServiceAPI api = apiBinding.get();
        PublishSubject<Friend> subject = subjectBinding.get();
        // Retrofit is still resolved although the presenter does not take it.
        retrofitBinding.get();
        Analytics analytics = analyticsBinding.get();
        // Argument order must match the constructor: app, activity presenter, API, subject,
        // analytics; the subject becomes the stream whose items open the block confirmation.
        MyFriendsScreen.FriendsListPresenter result = new MyFriendsScreen.FriendsListPresenter(app, presenter, api, subject, analytics);
        // Members injection runs after construction, so injected base-class members are not yet
        // set while the constructor body runs.
        injectMembers(result);
        return result;
    }

    /**
     * Only the BaseViewPresenter members binding is applied, so members injection reaches just
     * what that binding covers.
     */
    @Override public void injectMembers(MyFriendsScreen.FriendsListPresenter object) {
        baseMembersBinding.injectMembers(object);
    }
}
