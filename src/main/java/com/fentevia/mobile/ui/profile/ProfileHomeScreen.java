/*
 * Defines the profile home screen as a parcelable navigation key that carries the User being
 * shown. It also supplies a Dagger module that exposes that user to the screen's views. Each call
 * to getDaggerModule creates a fresh DaggerModule, whose provideData() copies the screen's user
 * into a new Presenter.Data. Presenter, a singleton, holds the service API; on a couch edit click
 * it reads the user from its view's data and navigates to a GalleryScreen. Both the screen and
 * Data can be written to a Parcel and rebuilt from one.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.dagger.Provides;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.photo.GalleryScreen;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Singleton;

@Layout(R.layout.screen_profile_home)
public class ProfileHomeScreen
    extends PersistentScreen
    implements Blueprint {

  public final User user;

  public ProfileHomeScreen(User user) {
    this.user = user;
  }

  @Override
  public String getMortarScopeName() {
    // Every ProfileHomeScreen uses the same scope name whatever its user, because the name is only
    // the class name.
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is view state, then user. The Parcel constructor below reads the user after
    // super(in), so the two sequences must stay aligned.
    dest.writeSparseArray(viewState);
    dest.writeParcelable(user, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator CREATOR = new Creator() {
    public ProfileHomeScreen createFromParcel(Parcel in) {
      return new ProfileHomeScreen(in);
    }

    public ProfileHomeScreen[] newArray(int size) {
      return new ProfileHomeScreen[size];
    }
  };

  public ProfileHomeScreen(Parcel in) {
    super(in);
    user = in.readParcelable(User.class.getClassLoader());
  }

  @Module
  public class DaggerModule {
    @Provides
    public Presenter.Data provideData() {
      Presenter.Data data = new Presenter.Data();
      data.user = user;
      return data;
    }
  }

  @Singleton
  public static class Presenter
      extends BaseViewPresenter<ProfileHomeView> {

    public final FenteviaServiceAPI api;

    public Presenter(CsApp app,
        MainActivityBlueprint.Presenter mainActivityPresenter, FenteviaServiceAPI api) {
      super(app, mainActivityPresenter);
      this.api = api;
    }

    /**
     * The couch row shows the cover of the second album (the couch album); a click opens that
     * album in the gallery.
     */
    public void onCouchEditClicked() {
      // The user comes from the attached view's injected data, not from the screen, so getView()
      // must return a view here.
      User user = getView().data.user;
      // Index 1 means the album list must hold at least two albums.
      ListAlbum album = user.getAlbumList().getAlbums().get(1);
      // Boolean.TRUE.equals maps a null editable flag to false instead of unboxing it.
      activityPresenter.flowPath.goTo(new GalleryScreen(user.getId(), album.getName(), album.getId(),
          Boolean.TRUE.equals(album.isEditable())));
    }

    public static class Data implements Parcelable {
      public User user;

      @Override public int describeContents() {
        return 0;
      }

      @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
      }

      public static final Parcelable.Creator<Data> CREATOR =
          new Parcelable.Creator<Data>() {
            public Data createFromParcel(Parcel source) {
              Data data = new Data();
              data.user = source.readParcelable(User.class.getClassLoader());
              return data;
            }

            public Data[] newArray(int size) {
              return new Data[size];
            }
          };
    }
  }
}
