/*
 * Describes the profile references screen for one user. It holds the user, the selected tab and
 * filter, and separate state for each of the three reference lists, and it can write all of this
 * to a Parcel and rebuild itself from one. Its inner DaggerModule hands that state to the
 * injection graph, where it becomes the Args and Data of the singleton Presenter and of three
 * ReferencesPresenter instances, one per Tab. Presenter.onLoad then shows the tab titles and
 * selects the pager page that matches the stored tab.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.ReferenceMeta;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.picasso.Picasso;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Layout(R.layout.screen_profile_references)
public class ProfileReferencesScreen extends PersistentScreen implements Blueprint {

  /**
   * Rebuilds screens through the Parcel constructor, which must read fields in the same order
   * writeToParcel writes them.
   */
  public static final Creator CREATOR = new Creator() {
    @Override public ProfileReferencesScreen createFromParcel(Parcel source) {
      return new ProfileReferencesScreen(source);
    }

    @Override public ProfileReferencesScreen[] newArray(int size) {
      return new ProfileReferencesScreen[size];
    }
  };
  public final String userId;
  public final BaseUser user;
  public final Presenter.Data presenterData;
  public final ReferencesPresenter.Data fromSurfersData;
  public final ReferencesPresenter.Data fromHostsData;
  public final ReferencesPresenter.Data friendAndOtherData;

  /**
   * writeToParcel writes the view-state sparse array, then user, then presenterData, then the
   * three list Data objects in surfers, hosts, friend-and-other order, then userId. After
   * super(source), this constructor reads the same sequence, so the two methods must change
   * together.
   */
  public ProfileReferencesScreen(Parcel source) {
    super(source);
    user = source.readParcelable(User.class.getClassLoader());
    presenterData = source.readParcelable(ProfileReferencesScreen.class.getClassLoader());
    fromSurfersData = source.readParcelable(ProfileReferencesScreen.class.getClassLoader());
    fromHostsData = source.readParcelable(ProfileReferencesScreen.class.getClassLoader());
    friendAndOtherData = source.readParcelable(ProfileReferencesScreen.class.getClassLoader());
    userId = source.readString();
  }

  /**
   * Takes the id from the user and passes a null tab, so the screen opens on FROM_SURFERS.
   */
  public ProfileReferencesScreen(User user) {
    this(user.getId(), user, null);
  }

  /**
   * A null tab falls back to FROM_SURFERS. The filter always starts at ALL, which
   * Data.writeToParcel needs because it calls filter.ordinal() with no null check. Each list gets
   * its own empty Data, so the tabs never share state.
   */
  public ProfileReferencesScreen(String userId, User user, Tab tab) {
    this.userId = userId;
    this.user = user;

    presenterData = new Presenter.Data();
    presenterData.filter = Filter.ALL;
    presenterData.tab = tab != null ? tab : Tab.FROM_SURFERS;

    fromSurfersData = new ReferencesPresenter.Data();
    friendAndOtherData = new ReferencesPresenter.Data();
    fromHostsData = new ReferencesPresenter.Data();
  }

  /**
   * Appends the user id to the class name: id 42 gives ...ProfileReferencesScreen42. Screens for
   * different users therefore get separate scopes, while two screens for the same user share one.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName() + userId;
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * user is written with flags 0, while the other parcelables get the caller's flags.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    dest.writeParcelable(user, 0);
    dest.writeParcelable(presenterData, flags);
    dest.writeParcelable(fromSurfersData, flags);
    dest.writeParcelable(fromHostsData, flags);
    dest.writeParcelable(friendAndOtherData, flags);
    dest.writeString(userId);
  }

  // Hands the screen's state to the generated module adapter.
  @Module
  public class DaggerModule {

    BaseReferenceView.Args provideBaseReferenceViewArgs() {
      return new BaseReferenceView.Args(userId, user);
    }

    Presenter.Data provideData() {
      return presenterData;
    }

    ReferencesPresenter provideHostReferenceTypePresenter(
        CsApp app, MainActivityBlueprint.Presenter mainActivityPresenter,
        FenteviaServiceAPI api, Picasso picasso, final Presenter parentPresenter,
        Retrofit retrofit) {
      return new ReferencesPresenter(app, mainActivityPresenter, retrofit, api, parentPresenter,
          Tab.FROM_SURFERS, fromSurfersData, userId, picasso);
    }

    ReferencesPresenter provideSurfReferenceTypePresenter(
        CsApp app, MainActivityBlueprint.Presenter mainActivityPresenter,
        FenteviaServiceAPI api, Picasso picasso, final Presenter parentPresenter,
        Retrofit retrofit) {
      return new ReferencesPresenter(app, mainActivityPresenter, retrofit, api, parentPresenter,
          Tab.FROM_HOSTS, fromHostsData, userId, picasso);
    }

    ReferencesPresenter provideFriendAndOtherReferenceTypePresenter(
        CsApp app, MainActivityBlueprint.Presenter mainActivityPresenter,
        FenteviaServiceAPI api, Picasso picasso, final Presenter parentPresenter,
        Retrofit retrofit) {
      return new ReferencesPresenter(app, mainActivityPresenter, retrofit, api, parentPresenter,
          Tab.OTHER, friendAndOtherData, userId, picasso);
    }
  }

  public enum Filter {ALL, POSITIVE, NEGATIVE}

  public enum Tab {
    FROM_SURFERS, FROM_HOSTS, OTHER;

    /**
     * Scans for a matching ordinal: 1 returns FROM_HOSTS, while 3 or -1 throws
     * IllegalArgumentException.
     */
    public static Tab fromInt(int position) {
      for (Tab type : values()) {
        if (type.ordinal() == position) return type;
      }
      throw new IllegalArgumentException("Invalid value: " + position);
    }

    /**
     * Maps each tab to a fixed text value. The default branch is reached only if a constant is
     * added without a case here.
     */
    public String getParameters() {
      switch (this) {
        case FROM_SURFERS:
          return "surf";
        case FROM_HOSTS:
          return "host";
        case OTHER:
          return "other_and_friend";
        default:
          throw new IllegalStateException("Unsupported value: " + this);
      }
    }
  }

  @Singleton public static class Presenter
      extends BaseViewPresenter<ProfileReferencesView> {

    public final CsAccount account;
    public final BaseReferenceView.Args args;
    public final Data data;

    public final PublishSubject subject = PublishSubject.create();

    public Presenter(CsApp app, MainActivityBlueprint.Presenter mainActivityPresenter,
        CsAccount account, BaseReferenceView.Args args, Data data) {
      super(app, mainActivityPresenter);
      this.account = account;
      this.args = args;
      this.data = data;
    }

    @Override public void onLoad(Bundle savedState) {
      // Reads the view once into a local and returns early when no view is attached.
      ProfileReferencesView view = this.view;
      if (view == null) {
        return;
      }

      // args.userId must be non-null, because equals is called on it; a null account.userId simply
      // gives false.
      boolean isSelf = args.userId.equals(account.userId);
      view.updateTabTitles(isSelf, data.meta, data.filter);

      // The page index equals the enum ordinal, so FROM_SURFERS selects page 0, FROM_HOSTS page 1
      // and OTHER page 2. The pager's pages must stay in enum order.
      int tabPosition = data.tab.ordinal();
      view.binding.pager.setCurrentItem(tabPosition);
    }

    public static class Data implements Parcelable {

      public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override public Data createFromParcel(Parcel source) {
          Data data = new Data();
          int position = source.readInt();
          // writeToParcel writes -1 for a null tab; any other value indexes Tab.values(), so 2
          // gives OTHER. Reordering Tab or Filter changes how stored ordinals are read back.
          data.tab = position == -1 ? null : Tab.values()[position];
          data.meta = source.readParcelable(ReferenceMeta.class.getClassLoader());
          data.filter = Filter.values()[source.readInt()];

          return data;
        }

        @Override public Data[] newArray(int size) {
          return new Data[size];
        }
      };

      public Tab tab;
      public ReferenceMeta meta;
      public Filter filter;

      @Override public int describeContents() {
        return 0;
      }

      @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tab == null ? -1 : tab.ordinal());
        dest.writeParcelable(meta, 0);
        // Unlike tab, filter must be non-null, because ordinal() is called on it directly.
        dest.writeInt(filter.ordinal());
      }
    }
  }
}
