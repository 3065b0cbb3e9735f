/*
 * Shows one event's organizers or attendees. The screen survives state saving as a Parcelable and
 * opens its own Mortar scope with a Dagger module. The module exposes the screen to its adapter,
 * which turns the four fields into Presenter.Args. The Presenter fetches participant pages through
 * the API. LoadMoreHelper calls load with a string page key and maps each response to the next
 * page key plus the list body. Entering the scope logs an analytics event for hangouts only;
 * exiting cancels tagged Picasso requests and disposes any held subscription.
 */
package com.fentevia.mobile.ui.events.participants;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.Retrofit;

@Layout(R.layout.screen_event_participants)
public class EventParticipantsScreen extends PersistentScreen implements Blueprint, Parcelable {
  /**
   * Delegates to the parcel constructor, which reads the fields in the order writeToParcel writes
   * them.
   */
  public static final Parcelable.Creator<EventParticipantsScreen> CREATOR =
      new Parcelable.Creator<EventParticipantsScreen>() {
        @Override public EventParticipantsScreen createFromParcel(Parcel parcel) {
          return new EventParticipantsScreen(parcel);
        }

        @Override public EventParticipantsScreen[] newArray(int size) {
          return new EventParticipantsScreen[size];
        }
      };

  public final String eventId;
  public final boolean isHangout;
  public final boolean isOrganizers;
  /**
   * Copied into Args; load takes its page number from the key LoadMoreHelper passes instead.
   */
  public final int page;

  public EventParticipantsScreen(String eventId, boolean isHangout, boolean isOrganizers,
      int page) {
    this.eventId = eventId;
    this.isHangout = isHangout;
    this.isOrganizers = isOrganizers;
    this.page = page;
  }

  @Override public final String getMortarScopeName() {
    // The eventId and the list role are appended, so organizer and attendee screens for the same
    // event get separate scope names.
    return getClass().getName() + eventId + (isOrganizers ? ":organizers" : ":attendees");
  }

  @Override public final Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * The view state is written first because the parcel constructor hands the parcel to the
   * superclass before it reads the four fields.
   */
  @Override public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSparseArray(viewState);
    parcel.writeString(eventId);
    // Each boolean is stored as one byte, and any nonzero byte reads back as true.
    parcel.writeByte(isHangout ? (byte) 1 : (byte) 0);
    parcel.writeByte(isOrganizers ? (byte) 1 : (byte) 0);
    parcel.writeInt(page);
  }

  public EventParticipantsScreen(Parcel parcel) {
    super(parcel);
    eventId = parcel.readString();
    isHangout = parcel.readByte() != 0;
    isOrganizers = parcel.readByte() != 0;
    page = parcel.readInt();
  }

  @Override public final int describeContents() {
    return 0;
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    // Gives the module adapter access to the enclosing screen
    EventParticipantsScreen getScreen() {
      return EventParticipantsScreen.this;
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<EventParticipantView>
      implements LoadMoreHelper.DoLoadMore<String, Response<List<BaseEvent.Participant>>> {
    public final FenteviaServiceAPI api;
    public final Args args;
    public final Picasso picasso;
    public final Retrofit retrofit;
    public final Analytics analytics;
    public final LoadMoreHelper loadMoreHelper;
    public final CsAccount account;

    public Disposable disposable;

    public Presenter(CsApp app, MainActivityBlueprint.Presenter mainActivityPresenter,
        FenteviaServiceAPI api, Args args, Picasso picasso, Retrofit retrofit,
        Analytics analytics, CsAccount account) {
      super(app, mainActivityPresenter);
      this.api = api;
      this.args = args;
      this.picasso = picasso;
      this.retrofit = retrofit;
      this.analytics = analytics;
      // The helper is given this presenter as its loader, plus a function that wraps each response
      // as a ResponseResult.
      loadMoreHelper = new LoadMoreHelper<>(this,
          (io.reactivex.functions.Function<Response<List<BaseEvent.Participant>>, Observable<LoadMoreHelper.ResponseResult<List<BaseEvent.Participant>>>>)
              // The next page number comes from the response's Link header; null ends paging.
              response -> Observable.just(new LoadMoreHelper.ResponseResult<>(
                  com.fentevia.api.cs.FenteviaApiUtils.getNextPageStr(response), response.body())));
      this.account = account;
    }

    @Override public final void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // Only hangout participant lists are logged.
      if (args.isHangout) {
        analytics.logSimpleEvent("hangouts_participant_page");
      }
    }

    @Override public final void onExitScope() {
      super.onExitScope();

      // Cancels any Picasso requests still pending under this list tag once the scope ends.
      picasso.cancelTag("EventParticipantsScreen.List");

      // disposable is null until a subscription is stored in it, so the check avoids a
      // NullPointerException.
      if (disposable != null) {
        disposable.dispose();
      }
    }

    @Override public final Observable load(String key,
        String page) {
      final String eventId = args.eventId;
      // The role string matches the suffix used in the scope name, so a screen fetches the same
      // list it is scoped to.
      final String role = args.isOrganizers ? "organizers" : "attendees";
      // For example, the page key "2" becomes 2; a null or non-numeric key makes parseInt throw
      // NumberFormatException.
      final int pageNumber = Integer.parseInt(page);
      return api.getParticipants(eventId, role, pageNumber)
          .compose(RetrofitUtils.responseTransformer(retrofit));
    }

    /**
     * Holds a copy of the screen's four values, so the presenter can read them without keeping a
     * reference to the screen.
     */
    public static class Args {
      public final String eventId;
      public final boolean isHangout;
      public final boolean isOrganizers;
      public final int page;

      public Args(String eventId, boolean isHangout, boolean isOrganizers, int page) {
        this.eventId = eventId;
        this.isHangout = isHangout;
        this.isOrganizers = isOrganizers;
        this.page = page;
      }
    }
  }
}
