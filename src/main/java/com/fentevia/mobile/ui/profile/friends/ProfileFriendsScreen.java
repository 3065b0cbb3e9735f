/*
 * Navigation screen for a user's friends list, carrying the user's id, public name and search
 * context. The screen is Parcelable so it can be saved and restored. As a Blueprint it supplies a
 * scope name and a Dagger module whose provider methods return these three fields. The singleton
 * Presenter receives those values through injection.
 */
package com.fentevia.mobile.ui.profile.friends;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.search.SearchContext;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Singleton;

@Layout(R.layout.screen_profile_friends)
public class ProfileFriendsScreen extends PersistentScreen implements Blueprint {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public ProfileFriendsScreen createFromParcel(Parcel source) {
      return new ProfileFriendsScreen(source);
    }

    @Override
    public ProfileFriendsScreen[] newArray(int size) {
      return new ProfileFriendsScreen[size];
    }
  };
  public final String userId;
  public final String userPublicName;
  public final SearchContext searchContext;

  public ProfileFriendsScreen(String userId, String userPublicName, SearchContext searchContext) {
    this.userId = userId;
    this.userPublicName = userPublicName;
    this.searchContext = searchContext;
  }

  @Override public String getMortarScopeName() {
    // The scope name is the class name, so all ProfileFriendsScreen instances share one scope name
    // whatever their userId.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new ProfileFriendsScreen.DaggerModule();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The three fields must be read back in the Parcel constructor in this same order, after
    // super(in). A new field must go at the same position in both places.
    dest.writeSparseArray(viewState);
    dest.writeString(this.userId);
    dest.writeString(this.userPublicName);
    dest.writeParcelable(this.searchContext, flags);
  }

  public ProfileFriendsScreen(Parcel in) {
    super(in);
    this.userId = in.readString();
    this.userPublicName = in.readString();
    // SearchContext's class loader is passed so the unparceler can find that class.
    this.searchContext = in.readParcelable(SearchContext.class.getClassLoader());
  }

  /**
   * An inner, non-static class, so its provider methods read the fields of the screen that
   * getDaggerModule created it from.
   */
  @com.fentevia.mobile.dagger.Module public class DaggerModule {
    String provideUserId() {
      return userId;
    }

    String provideUserPublicName() {
      return userPublicName;
    }

    SearchContext provideSearchContext() {
      return searchContext;
    }
  }

  @Singleton public static class Presenter extends BaseViewPresenter<ProfileFriendsView> {
    public final String userId;
    public final SearchContext searchContext;
    public final String userPublicName;

    public Presenter(CsApp app, BaseActivityPresenter activityPresenter, String userPublicName,
        String userId, SearchContext searchContext) {
      super(app, activityPresenter);
      this.userId = userId;
      this.searchContext = searchContext;
      this.userPublicName = userPublicName;
    }
  }
}
