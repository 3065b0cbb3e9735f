/*
 * A Binding that builds AlbumsManager by constructor injection. attach looks up the bindings for
 * the four constructor arguments by key, getDependencies reports them to the graph, and get calls
 * each one's get to construct a new AlbumsManager. attach must run before get, because until then
 * the four fields are null.
 */
package com.fentevia.mobile.manager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;

import java.util.Set;

import retrofit2.Retrofit;

public final class AlbumsManager$$InjectAdapter extends Binding<AlbumsManager> {
  public Binding<CsAccount> account;
  public Binding<FenteviaServiceAPI> api;
  public Binding<Retrofit> retrofit;
  public Binding<HttpCacheHolder> cacheHolder;

  public AlbumsManager$$InjectAdapter() {
    super("com.fentevia.mobile.manager.AlbumsManager", "members/com.fentevia.mobile.manager.AlbumsManager", true, AlbumsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AlbumsManager.class, AlbumsManager$$InjectAdapter.class.getClassLoader(), true, true);
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AlbumsManager.class, AlbumsManager$$InjectAdapter.class.getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", AlbumsManager.class, AlbumsManager$$InjectAdapter.class.getClassLoader(), true, true);
    // This key carries the HttpUserCache qualifier, so the linker resolves the qualified
    // HttpCacheHolder binding and not an unqualified one.
    cacheHolder = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", AlbumsManager.class, AlbumsManager$$InjectAdapter.class.getClassLoader(), true, true);
  }

  /**
   * Adds the bindings this adapter depends on.
   */
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(account);
    getBindings.add(api);
    getBindings.add(retrofit);
    getBindings.add(cacheHolder);
  }

  @Override
  public AlbumsManager get() {
    // Argument order must match AlbumsManager's constructor: account, api, retrofit, cacheHolder.
    return new AlbumsManager(account.get(), api.get(), retrofit.get(), cacheHolder.get());
  }
}
