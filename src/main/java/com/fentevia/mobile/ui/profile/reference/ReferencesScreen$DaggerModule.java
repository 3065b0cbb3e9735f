/*
 * Creates the objects injected into the references screen from the state of one ReferencesScreen
 * instance. Args and Data come straight from the screen. The three ReferencePresenter providers
 * share the same injected dependencies and differ only in the per-experience data holder, the
 * Reference$Experience constant and the screen label they pass. The adapters in
 * ReferencesScreen$DaggerModule$$ModuleAdapter call these methods.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Reference$Experience;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

public class ReferencesScreen$DaggerModule {
  /**
   * Source of every provided value; it is kept so that the providers read the screen's current
   * fields when they are called.
   */
  final ReferencesScreen screen;

  public ReferencesScreen$DaggerModule(ReferencesScreen screen) {
    this.screen = screen;
  }

  ReferencesScreen$Presenter$Args provideArgs() {
    // Wraps the screen's user in a new Args on each call.
    return new ReferencesScreen$Presenter$Args(screen.user);
  }

  ReferencesScreen$Presenter$Data provideData() {
    // Returns the screen's own instance, so changes the presenter makes through setExperience land
    // in the object that ReferencesScreen writes to its parcel.
    return screen.presenterData;
  }

  @Singleton
      ReferencePresenter providePositiveReferenceTypePresenter(CsApp app,
                                                               MainActivityBlueprint$Presenter mainPresenter,
                                                               FenteviaServiceAPI api, Gson gson,
                                                               ActionBarOwner actionBar,
                                                               Tracker analyticsTracker,
                                                               Picasso picasso) {
    // Needs screen.user to be non-null, since its id is read here. positiveData is one of the
    // three holders that ReferencesScreen.onProfileResult marks dirty.
    return new ReferencePresenter(app, mainPresenter, api, gson, actionBar, screen.positiveData,
        screen.user.getId(), Reference$Experience.POSITIVE, analyticsTracker, "PositiveReferencesScreen",
        picasso);
  }

  @Singleton
      ReferencePresenter provideNeutralReferenceTypePresenter(CsApp app,
                                                              MainActivityBlueprint$Presenter mainPresenter,
                                                              FenteviaServiceAPI api, Gson gson,
                                                              ActionBarOwner actionBar,
                                                              Tracker analyticsTracker,
                                                              Picasso picasso) {
    // Same dependencies as the positive provider, but with the neutral holder, NEUTRAL and the
    // NeutralReferencesScreen label.
    return new ReferencePresenter(app, mainPresenter, api, gson, actionBar, screen.neutralData,
        screen.user.getId(), Reference$Experience.NEUTRAL, analyticsTracker, "NeutralReferencesScreen",
        picasso);
  }

  @Singleton
      ReferencePresenter provideNegativeReferenceTypePresenter(CsApp app,
                                                               MainActivityBlueprint$Presenter mainPresenter,
                                                               FenteviaServiceAPI api, Gson gson,
                                                               ActionBarOwner actionBar,
                                                               Tracker analyticsTracker,
                                                               Picasso picasso) {
    return new ReferencePresenter(app, mainPresenter, api, gson, actionBar, screen.negativeData,
        screen.user.getId(), Reference$Experience.NEGATIVE, analyticsTracker, "NegativeReferencesScreen",
        picasso);
  }
}
