/*
 * Builds SuggestedFriendsPresenter objects for the injection graph. attach requests five provision
 * bindings plus the BaseViewPresenter members binding; getDependencies reports the first five as
 * provision dependencies and the last as a members dependency. get resolves them, builds the
 * presenter from four of them and then injects base-class members. attach must run before get or
 * injectMembers, since both read its fields.
 */
package com.fentevia.mobile.ui.friends;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

public final class MyFriendsScreen$SuggestedFriendsPresenter$$InjectAdapter extends Binding<MyFriendsScreen.SuggestedFriendsPresenter> {
    /**
     * Each field is assigned in attach and read by get or injectMembers.
     */
    public Binding<com.fentevia.mobile.CsApp> appBinding;
    public Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter> presenterBinding;
    public Binding<com.fentevia.api.cs.FenteviaServiceAPI> apiBinding;
    public Binding<com.fentevia.mobile.Analytics> analyticsBinding;
    public Binding<retrofit2.Retrofit> retrofitBinding;
    public Binding<BaseViewPresenter> baseMembersBinding;

    public MyFriendsScreen$SuggestedFriendsPresenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.friends.MyFriendsScreen$SuggestedFriendsPresenter",
              "members/com.fentevia.mobile.ui.friends.MyFriendsScreen$SuggestedFriendsPresenter",
              true, MyFriendsScreen.SuggestedFriendsPresenter.class);
    }

    /**
     * Unlike the other two presenters, no Friend subject is requested here; Analytics takes its
     * place.
     */
    @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
        appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", MyFriendsScreen.SuggestedFriendsPresenter.class, getClass().getClassLoader(), true, true);
        presenterBinding = (Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", MyFriendsScreen.SuggestedFriendsPresenter.class, getClass().getClassLoader(), true, true);
        apiBinding = (Binding<com.fentevia.api.cs.FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", MyFriendsScreen.SuggestedFriendsPresenter.class, getClass().getClassLoader(), true, true);
        analyticsBinding = (Binding<com.fentevia.mobile.Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", MyFriendsScreen.SuggestedFriendsPresenter.class, getClass().getClassLoader(), true, true);
        retrofitBinding = (Binding<retrofit2.Retrofit>) linker.requestBinding("retrofit2.Retrofit", MyFriendsScreen.SuggestedFriendsPresenter.class, getClass().getClassLoader(), true, true);
        baseMembersBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", MyFriendsScreen.SuggestedFriendsPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Provision dependencies and the members dependency are kept apart, matching their separate
     * use in get and injectMembers.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appBinding);
        getBindings.add(presenterBinding);
        getBindings.add(apiBinding);
        getBindings.add(analyticsBinding);
        getBindings.add(retrofitBinding);
        injectMembersBindings.add(baseMembersBinding);
    }

    @Override public MyFriendsScreen.SuggestedFriendsPresenter get() {
        // Dependencies are resolved in attach order before construction.
        CsApp app = appBinding.get();
        BaseActivityPresenter presenter = presenterBinding.get();
        FenteviaServiceAPI api = apiBinding.get();
        Analytics analytics = analyticsBinding.get();
        // Retrofit is still resolved although the presenter does not take it.
        retrofitBinding.get();
        // The constructor order is app, activity presenter, API, analytics.
        MyFriendsScreen.SuggestedFriendsPresenter result = new MyFriendsScreen.SuggestedFriendsPresenter(app, presenter, api, analytics);
        // Members injection follows construction, so base-class members are set only after the
        // constructor body has run.
        injectMembers(result);
        return result;
    }

    /**
     * Only the BaseViewPresenter members binding is applied.
     */
    @Override public void injectMembers(MyFriendsScreen.SuggestedFriendsPresenter object) {
        baseMembersBinding.injectMembers(object);
    }
}
