/*
 * Binding that lets the injection framework create LocationManager. attach asks the Linker for the
 * ReactiveLocationProvider binding, getDependencies reports that binding, and get passes its value
 * to the constructor, so attach must run before get.
 */
package com.fentevia.mobile.manager;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public final class LocationManager$$InjectAdapter extends Binding {
   private Binding<ReactiveLocationProvider> locationProviderBinding;


   public LocationManager$$InjectAdapter() {
      super("com.fentevia.mobile.manager.LocationManager", "members/com.fentevia.mobile.manager.LocationManager", true, LocationManager.class);
   }

   @Override
   public final void attach(Linker linker) {
      this.locationProviderBinding = (Binding)linker.requestBinding("pl.charmas.android.reactivelocation2.ReactiveLocationProvider", LocationManager.class, this.getClass().getClassLoader());
   }

   @Override
   public final void getDependencies(Set getBindings, Set injectMembersBindings) {
      getBindings.add(this.locationProviderBinding);
   }

   @Override
   public final Object get() {
      // Each call builds a new LocationManager, because this adapter keeps no instance itself.
      return new LocationManager((ReactiveLocationProvider)this.locationProviderBinding.get());
   }
}
