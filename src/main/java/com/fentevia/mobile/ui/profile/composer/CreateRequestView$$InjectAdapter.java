/*
 * Injects CreateRequestView's fields through the dagger-style Linker. attach looks up each
 * dependency by its key string, getDependencies reports those bindings, and injectMembers reads
 * them, so attach must run before the other two. Injection sets account, analytics and serviceApi
 * on the view, then hands the object to the ComposerView members binding, which fills the
 * inherited fields.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;

import java.util.Set;

import retrofit2.Retrofit;

public final class CreateRequestView$$InjectAdapter extends Binding<CreateRequestView>
        {
  public Binding<CsAccount> account;
  public Binding<FenteviaServiceAPI> serviceApi;
  public Binding<Analytics> analytics;
  public Binding<Retrofit> retrofit;
  public Binding<ComposerView> supertype;

  public CreateRequestView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.composer.CreateRequestView", false, CreateRequestView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateRequestView.class, CreateRequestView$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", CreateRequestView.class, CreateRequestView$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", CreateRequestView.class, CreateRequestView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", CreateRequestView.class, CreateRequestView$$InjectAdapter.class.getClassLoader(), true, true);
    // The members/ key selects the ComposerView members binding, the same key form this adapter
    // uses for itself in its constructor. It is the only request that passes false as the fourth
    // argument.
    supertype = (Binding<ComposerView>) linker.requestBinding("members/com.fentevia.mobile.ui.profile.composer.ComposerView", CreateRequestView.class, CreateRequestView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
    // Every binding obtained in attach is reported as a dependency; nothing is added to
    // injectedBindings.
    dependentBindings.add(account);
    dependentBindings.add(analytics);
    dependentBindings.add(serviceApi);
    dependentBindings.add(retrofit);
    dependentBindings.add(supertype);
  }

  @Override
  public final void injectMembers(CreateRequestView object) {
    object.account = account.get();
    object.analytics = analytics.get();
    object.serviceApi = serviceApi.get();
    retrofit.get();
    // The inherited ComposerView fields are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }
}
