/*
 * Defines the parcelable Blueprint screen for the screen_my_events layout, which names its scope
 * after its class and supplies a module exposing its shouldRefresh flag under the ShouldRefresh
 * qualifier. Results returned from event-detail or create/edit screens set that flag to TRUE, and
 * injected consumers read the same Consumable instance. The nested Presenter pages the current
 * user's events 25 at a time through LoadMoreHelper. When its scope exits, it cancels tagged image
 * requests and a refresh subscription.
 */
package com.fentevia.mobile.ui.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.MyEvent;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.service.alarm.EventAlarmManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.events.create.CreateEditEventPresenter;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.Retrofit;

@Layout(R.layout.screen_my_events)
public class MyEventsScreen extends PersistentScreen implements Blueprint, ScreenResultListener {

    /**
     * Final and shared: the DaggerModule hands out this very instance, so a value set in
     * onScreenResult is visible to whoever was injected with it.
     */
    public final Consumable<Boolean> shouldRefresh = new Consumable<>();

    public MyEventsScreen() {
    }

    /**
     * The list is marked for refresh only by a LEFT change from event details or by an EDIT or
     * CREATE change from the create/edit presenter; any other result leaves the flag untouched.
     */
    @Override
    public void onScreenResult(Object o) {
        if (o instanceof EventDetailsScreen.Presenter.EventChange) {
            EventDetailsScreen.Presenter.EventChange result = (EventDetailsScreen.Presenter.EventChange) o;
            if (result != null
                    && result.type == EventDetailsScreen.Presenter.EventChange.ChangeType.LEFT) {
                shouldRefresh.value = Boolean.TRUE;
            }
        } else if (o instanceof CreateEditEventPresenter.EventChange) {
            CreateEditEventPresenter.EventChange result = (CreateEditEventPresenter.EventChange) o;
            switch (result.type) {
                case EDIT:
                case CREATE:
                    shouldRefresh.value = Boolean.TRUE;
                    break;
            }
        }
    }

    /**
     * Every MyEventsScreen instance gets the same scope name, the class's full name.
     */
    @Override
    public String getMortarScopeName() {
        return getClass().getName();
    }

    /**
     * Returns a new module on each call, but each one is an inner instance tied to this screen and
     * returns this screen's one shouldRefresh.
     */
    @Override
    public Object getDaggerModule() {
        return new DaggerModule();
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {

        @com.fentevia.mobile.dagger.Provides @com.fentevia.mobile.ui.ShouldRefresh
        Consumable<Boolean> provideShouldRefresh() {
            return shouldRefresh;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new MyEventsScreen(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new MyEventsScreen[size];
        }
    };

    /**
     * Only what PersistentScreen reads from the parcel is restored; shouldRefresh is a new
     * Consumable created by its field initializer.
     */
    public MyEventsScreen(Parcel source) {
        super(source);
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<MyEventsView>
            implements LoadMoreHelper.DoLoadMore<String, Response<List<MyEvent>>> {

        public final CsAccount csAccount;
        public final Picasso picasso;
        public final EventAlarmManager eventAlarmManager;
        public final Retrofit retrofit;
        public final LoadMoreHelper loadMoreHelper;
        public final FenteviaServiceAPI serviceApi;
        public Disposable refreshDisposable;

        public Presenter(CsApp app,
                  MainActivityBlueprint.Presenter mainPresenter,
                  FenteviaServiceAPI serviceApi,
                  CsAccount csAccount,
                  Picasso picasso, EventAlarmManager alarmManager,
                  Retrofit retrofit) {
            super(app, mainPresenter);
            // Turns each page response into a ResponseResult holding the next-page key and the
            // body, and is handed to LoadMoreHelper with this presenter as its DoLoadMore.
            io.reactivex.functions.Function<Response<List<MyEvent>>, Observable<LoadMoreHelper.ResponseResult<List<MyEvent>>>> cache =
                    // The next page number comes from the response's Link header; null ends paging.
                    response -> Observable.just(new LoadMoreHelper.ResponseResult<>(
                            com.fentevia.api.cs.FenteviaApiUtils.getNextPageStr(response), response.body()));
            this.csAccount = csAccount;
            this.picasso = picasso;
            eventAlarmManager = alarmManager;
            this.retrofit = retrofit;
            loadMoreHelper = new LoadMoreHelper<>(this, cache);
            this.serviceApi = serviceApi;
        }

        @Override
        public Observable<Response<List<MyEvent>>> load(String cacheKey, String nextPageKey) {
            // cacheKey is ignored, and nextPageKey must be a decimal page number; each request
            // asks for 25 of the current user's events. Example: key "2" requests page 2.
            return serviceApi.getEvents(csAccount.userId, Integer.parseInt(nextPageKey), 25)
                    .compose(RetrofitUtils.transformer(retrofit));
        }

        @Override
        public void onExitScope() {
            super.onExitScope();

            // Cancels Picasso requests tagged with this string, so image loads started under that
            // tag stop when the scope ends.
            picasso.cancelTag("MyEventsScreen.List");

            // refreshDisposable starts as null and is never set in this class, so it may still be
            // null when the scope exits.
            if (refreshDisposable != null) {
                refreshDisposable.dispose();
            }
        }
    }
}
