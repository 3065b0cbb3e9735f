/*
 * Builds RecommendScreen.Presenter by constructor injection. attach requests a binding for each
 * dependency plus the BaseViewPresenter members binding, and getDependencies splits them into a
 * constructor set and a field set. get resolves the bindings, calls the constructor and then runs
 * members injection before returning the new presenter.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;

import java.util.Set;

import retrofit2.Retrofit;

public final class RecommendScreen$Presenter$$InjectAdapter extends Binding<RecommendScreen.Presenter> {
	public Binding app;
	public Binding mainActivityPresenter;
	public Binding analytics;
	public Binding picasso;
	public Binding args;
	public Binding serviceApi;
	public Binding dashboardManager;
	public Binding retrofit;
	public Binding supertype;

	public RecommendScreen$Presenter$$InjectAdapter() {
		super("com.fentevia.mobile.ui.posttrip.RecommendScreen$Presenter",
				"members/com.fentevia.mobile.ui.posttrip.RecommendScreen$Presenter",
				true, RecommendScreen.Presenter.class);
	}

	@Override
	public final void attach(Linker linker) {
		this.app = linker.requestBinding("com.fentevia.mobile.CsApp", RecommendScreen.Presenter.class,
				getClass().getClassLoader(), true, true);
		this.mainActivityPresenter = linker
				.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
						RecommendScreen.Presenter.class, getClass().getClassLoader(), true, true);
		this.analytics = linker.requestBinding("com.fentevia.mobile.Analytics",
				RecommendScreen.Presenter.class, getClass().getClassLoader(), true, true);
		this.picasso = linker.requestBinding("com.squareup.picasso.Picasso", RecommendScreen.Presenter.class,
				getClass().getClassLoader(), true, true);
		this.args = linker
				.requestBinding("com.fentevia.mobile.ui.posttrip.RecommendScreen$Presenter$Args",
						RecommendScreen.Presenter.class, getClass().getClassLoader(), true, true);
		this.serviceApi = linker
				.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", RecommendScreen.Presenter.class,
						getClass().getClassLoader(), true, true);
		this.dashboardManager = linker
				.requestBinding("com.fentevia.mobile.manager.DashboardManager", RecommendScreen.Presenter.class,
						getClass().getClassLoader(), true, true);
		this.retrofit = linker.requestBinding("retrofit2.Retrofit", RecommendScreen.Presenter.class,
				getClass().getClassLoader(), true, true);
		// This is a members-only key, passed false where the others pass true; it serves field
		// injection of the BaseViewPresenter part, not construction.
		this.supertype = linker
				.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter",
						RecommendScreen.Presenter.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public final void getDependencies(Set set, Set set2) {
		// The first set holds the bindings that get consumes, and the second holds those that
		// injectMembers consumes.
		set.add(this.app);
		set.add(this.mainActivityPresenter);
		set.add(this.analytics);
		set.add(this.picasso);
		set.add(this.args);
		set.add(this.serviceApi);
		set.add(this.dashboardManager);
		set.add(this.retrofit);
		set2.add(this.supertype);
	}

	@Override
	public final RecommendScreen.Presenter get() {
		// All dependencies are resolved in the order of attach before the constructor runs, so a
		// failing binding throws before any presenter exists.
		CsApp csApp = (CsApp) this.app.get();
		MainActivityBlueprint.Presenter mainPresenter = (MainActivityBlueprint.Presenter) this.mainActivityPresenter.get();
		Analytics analyticsInstance = (Analytics) this.analytics.get();
		Picasso picassoInstance = (Picasso) this.picasso.get();
		RecommendScreen.Presenter.Args presenterArgs = (RecommendScreen.Presenter.Args) this.args.get();
		FenteviaServiceAPI api = (FenteviaServiceAPI) this.serviceApi.get();
		DashboardManager manager = (DashboardManager) this.dashboardManager.get();
		Retrofit retrofitInstance = (Retrofit) this.retrofit.get();
		RecommendScreen.Presenter presenter = new RecommendScreen.Presenter(csApp, mainPresenter,
				analyticsInstance, picassoInstance, presenterArgs, api, manager);
		// Members injection runs after construction so that fields declared on BaseViewPresenter
		// are filled before the presenter is returned.
		injectMembers(presenter);
		return presenter;
	}

	@Override
	public final void injectMembers(RecommendScreen.Presenter obj) {
		RecommendScreen.Presenter presenter = (RecommendScreen.Presenter) obj;
		// The presenter class itself adds no injected fields, so only the supertype binding has
		// work to do.
		this.supertype.injectMembers(presenter);
	}
}
