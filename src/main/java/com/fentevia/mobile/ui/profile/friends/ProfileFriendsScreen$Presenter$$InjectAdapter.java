/*
 * Builds ProfileFriendsScreen.Presenter from bindings found by key. attach must run first, since
 * it fills the six Binding fields through the Linker. getDependencies splits them into five
 * constructor dependencies and one members-injection dependency. get then calls the constructor
 * with the resolved values and injects inherited members through the BaseViewPresenter binding.
 */
package com.fentevia.mobile.ui.profile.friends;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.search.SearchContext;

import java.util.Set;

public final class ProfileFriendsScreen$Presenter$$InjectAdapter extends Binding<ProfileFriendsScreen.Presenter> {
  public Binding app;
  public Binding presenterActivityPresenter;
  public Binding userPublicName;
  public Binding userId;
  public Binding searchContext;
  public Binding supertype;

  public ProfileFriendsScreen$Presenter$$InjectAdapter() {
    // Registers both the provision key and the "members/" key for the Presenter.
    super("com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen$Presenter", "members/com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen$Presenter", true, ProfileFriendsScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", ProfileFriendsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    presenterActivityPresenter = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", ProfileFriendsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    userPublicName = linker.requestBinding("@javax.inject.Named(value=user_name)/java.lang.String", ProfileFriendsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    userId = linker.requestBinding("@javax.inject.Named(value=user_id)/java.lang.String", ProfileFriendsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    searchContext = linker.requestBinding("com.fentevia.mobile.ui.search.SearchContext", ProfileFriendsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This binding is the only request passing false as the fourth argument. It injects fields
    // declared in BaseViewPresenter.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ProfileFriendsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(presenterActivityPresenter);
    getBindings.add(userPublicName);
    getBindings.add(userId);
    getBindings.add(searchContext);
    // The supertype goes in the members-injection set, not the set of constructor dependencies.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileFriendsScreen.Presenter get() {
    // The arguments follow the constructor's order, with userPublicName before userId. Both are
    // Strings, so swapping them would still compile but would swap the values.
    ProfileFriendsScreen.Presenter result = new ProfileFriendsScreen.Presenter((CsApp) app.get(), (BaseActivityPresenter) presenterActivityPresenter.get(), (String) userPublicName.get(), (String) userId.get(), (SearchContext) searchContext.get());
    // Members are injected only after construction, so inherited injected fields are unset while
    // the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileFriendsScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
