/*
 * Dagger binding that builds PlacesApiHelper for the object graph. The linker calls attach to
 * resolve the CsApp, PlacesApi and Tracker bindings by key. getDependencies then reports those
 * bindings so they get linked. get builds a helper from their current values, so get works only
 * after attach has run.
 */
package com.fentevia.api.places;

import com.fentevia.mobile.CsApp;
import com.google.android.gms.analytics.Tracker;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PlacesApiHelper$$InjectAdapter extends Binding<PlacesApiHelper>
    implements Provider<PlacesApiHelper> {
  private Binding<CsApp> csAppBinding;
  private Binding<PlacesApi> placesApiBinding;
  private Binding<Tracker> trackerBinding;

  public PlacesApiHelper$$InjectAdapter() {
    // false is passed as the singleton flag, and get creates a new helper on each call.
    super("com.fentevia.api.places.PlacesApiHelper",
        "members/com.fentevia.api.places.PlacesApiHelper", false, PlacesApiHelper.class);
  }

  @Override public void attach(Linker linker) {
    csAppBinding = (Binding<CsApp>) linker.requestBinding(
        "com.fentevia.mobile.CsApp", PlacesApiHelper.class, getClass().getClassLoader());
    placesApiBinding =
        (Binding<PlacesApi>) linker.requestBinding("com.fentevia.api.places.PlacesApi",
            PlacesApiHelper.class, getClass().getClassLoader());
    trackerBinding =
        (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker",
            PlacesApiHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set getBindings, Set injectableBindings) {
    getBindings.add(csAppBinding);
    getBindings.add(placesApiBinding);
    getBindings.add(trackerBinding);
  }

  @Override public PlacesApiHelper get() {
    return new PlacesApiHelper(csAppBinding.get(), placesApiBinding.get(), trackerBinding.get());
  }
}
