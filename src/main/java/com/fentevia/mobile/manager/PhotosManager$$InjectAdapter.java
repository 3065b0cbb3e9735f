/*
 * Creates PhotosManager for the injection graph. attach asks the linker for the FenteviaServiceAPI
 * and Retrofit bindings, getDependencies reports both, and get passes their current values to the
 * constructor. attach must therefore run before get.
 */
package com.fentevia.mobile.manager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * Builds PhotosManager through its constructor from two linked bindings.
 */
public final class PhotosManager$$InjectAdapter extends Binding<PhotosManager> {
  public Binding<FenteviaServiceAPI> api;
  public Binding<Retrofit> retrofit;

  public PhotosManager$$InjectAdapter() {
    super("com.fentevia.mobile.manager.PhotosManager", "members/com.fentevia.mobile.manager.PhotosManager", true, PhotosManager.class);
  }

  @Override public void attach(Linker linker) {
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", PhotosManager.class, PhotosManager$$InjectAdapter.class.getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", PhotosManager.class, PhotosManager$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(api);
    getBindings.add(retrofit);
  }

  @Override
  public PhotosManager get() {
    // Each call to get runs the constructor again, using whatever api.get() and retrofit.get()
    // return at that moment.
    return new PhotosManager(api.get(), retrofit.get());
  }
}
