/*
 * Module that builds the presenter for one MyPublicTripsScreen, linking the screen's parcelled
 * data to the presenter.
 */
package com.fentevia.mobile.ui.publictrips;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import javax.inject.Singleton;

public class MyPublicTripsScreen$DaggerModule {
    /**
     * Set once by the constructor; only its data field is read, when the presenter is built.
     */
    final MyPublicTripsScreen screen;

    public MyPublicTripsScreen$DaggerModule(MyPublicTripsScreen screen) {
        this.screen = screen;
    }

    @Singleton
    MyPublicTripsScreen$MyPublicTripsPresenter providePublicTripsPresenter(CsApp app,
                                                                           MainActivityBlueprint$Presenter mainActivityPresenter,
                                                                           FenteviaServiceAPI api,
                                                                           Gson gson,
                                                                           ActionBarOwner actionBarOwner,
                                                                           Tracker tracker) {
        // Passes this.screen.data itself, so the presenter and the screen share one Data object,
        // and a result the screen stores in data.change is seen by the presenter; the last
        // argument is the simple name "MyPublicTripsScreen".
        return new MyPublicTripsScreen$MyPublicTripsPresenter(app, mainActivityPresenter, api, gson,
                actionBarOwner, this.screen.data, tracker, MyPublicTripsScreen.class.getSimpleName());
    }
}
