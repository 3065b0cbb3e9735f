/*
 * Presenter for the signed-in user's own public trips, paging them from the API. On create it
 * first folds in any trip change the screen received, then loads if needed and adds the bottom
 * bar. Requests pick the first-page or next-page endpoint by the append flag, and responses are
 * parsed from JSON with the shared Gson. Opening an item or pressing a create button navigates
 * through the main activity presenter.
 */
package com.fentevia.mobile.ui.publictrips;

import android.os.Bundle;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.api.ModelValidation;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.BasePaginatingListPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.publictrips.detail.PublicTripScreen;
import com.fentevia.mobile.ui.publictrips.edit.EditPublicTripScreen;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Singleton;

import retrofit.client.Response;

import rx.Observable;

@Singleton
public class MyPublicTripsScreen$MyPublicTripsPresenter
        extends BasePaginatingListPresenter {
    /**
     * Same object passed to the base class as data, kept with its concrete type so the change
     * field can be reached.
     */
    private final MyPublicTripsScreen$MyPublicTripsPresenter$Data data2;

    public MyPublicTripsScreen$MyPublicTripsPresenter(CsApp app, MainActivityBlueprint$Presenter mainActivityPresenter,
                                     FenteviaServiceAPI api, Gson gson, ActionBarOwner actionBarOwner,
                                     MyPublicTripsScreen$MyPublicTripsPresenter$Data data, Tracker tracker, String className) {
        super(app, mainActivityPresenter, tracker, api, gson, actionBarOwner, data, className);
        this.data2 = data;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before loadIfNeeded so a trip inserted, edited or deleted on another screen shows
        // in the list straight away.
        applyPendingChange();
        loadIfNeeded();
        MyPublicTripsView view = (MyPublicTripsView) getView();
        if (view != null) {
            view.setupPoppyView();
        }
    }

    // Applies a trip change handed back by another screen to the loaded items.
    private void applyPendingChange() {
        // With no change pending, the list is left alone and no refresh is requested.
        if (data2.change != null) {
            switch (data2.change.changeType) {
                case INSERT:
                    // New trips go to the top: items [A, B] with an INSERT of C become [C, A, B].
                    data2.items.add(0, data2.change.trip);
                    break;
                case EDIT:
                    // Example: items [A, B, C] with an EDIT for a trip equal to B give index 1 and
                    // B is replaced; if nothing matches, index is -1 and the list stays as it was.
                    int index = data2.items.indexOf(data2.change.trip);
                    if (index != -1) {
                        data2.items.set(index, data2.change.trip);
                    }
                    break;
                case DELETE:
                    // Removes only the first equal element; nothing happens if none matches.
                    data2.items.remove(data2.change.trip);
                    break;
            }
            // Cleared so the same change is not applied again on a later onCreate.
            data2.change = null;
            // Runs after every handled change, including an EDIT that found no match.
            refreshFirstPage();
        }
    }

    @Override
    public void openItem(Object item) {
        // The cast throws ClassCastException for anything but a PublicTrip.
        openTrip((PublicTrip) item);
    }

    public void openTrip(PublicTrip trip) {
        getMainActivityPresenter().goTo(new PublicTripScreen(trip));
    }

    @Override
    protected void displayItems(List list) {
        // This override only validates each trip with ModelValidation; the unchecked cast throws
        // ClassCastException on any element that is not a PublicTrip.
        for (PublicTrip publicTrip : (List<PublicTrip>) list) {
            ModelValidation.validate(publicTrip);
        }
    }

    @Override
    protected List<PublicTrip> parseResponse(Response response) {
        Type listType = new TypeToken<List<PublicTrip>>() {
        }.b();
        // Parses the whole body as a JSON array into a List<PublicTrip> using the shared Gson
        // instance.
        return (List<PublicTrip>) RetrofitUtils.fromJson(getGson(), response.getBody(), listType);
    }

    @Override
    public Observable<Response> createRequest(boolean append, Integer offset) {
        // Both calls take the signed-in user's id and the same offset; append true asks for the
        // next page, false for the first. Example: createRequest(true, 20) calls
        // getMorePublicTrips(userId, 20).
        return append ?
                getApi().getMorePublicTrips(AccountUtils.getUserId(getApp()), offset) :
                getApi().getPublicTrips(AccountUtils.getUserId(getApp()), offset);
    }

    @Override
    public int getErrorIconRes() {
        return R.string.error_public_trips;
    }

    @Override
    public String getLogTag() {
        return "loading my trips failed";
    }

    public void getCurrentPage() {
        // Opens EditPublicTripScreen with no trip; the empty-list button and the bottom bar both
        // lead here.
        getMainActivityPresenter().goTo(new EditPublicTripScreen());
    }

    @Override
    public void updateTitle() {
        // Title comes from the string resource, so it follows the device language.
        getActionBarOwner().setTitle(getString(R.string.my_public_trips_title));
    }
}
