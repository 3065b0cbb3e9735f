/*
 * Injects the public fields of a SearchMembersView from bindings that a Linker supplies. attach
 * requests one binding per dependency by its string key and keeps each in a field. getDependencies
 * reports all eight as member dependencies. injectMembers reads seven of them with get() and
 * writes the results into the view's fields, then hands the view itself to the CoordinatorLayout
 * members binding. attach has to run before the other two methods, since they read the fields it
 * fills, and those start as null.
 */
package com.fentevia.mobile.ui.search.hosts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.search.SearchKeywordPresenter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import retrofit2.Retrofit;

public final class SearchMembersView$$InjectAdapter extends Binding<SearchMembersView> {
    private Binding<Picasso> picasso;
    private Binding<Thumbor> thumbor;
    private Binding<SearchKeywordPresenter> presenter;
    private Binding<FlowPath> flowPath;
    private Binding<Retrofit> retrofit;
    private Binding<FenteviaServiceAPI> fenteviaServiceAPI;
    private Binding<Analytics> analytics;
    /**
     * Unlike the seven fields above, this binding is never asked for a value; injectMembers passes
     * it the view, so whatever it injects lands on that same object.
     */
    private Binding<CoordinatorLayout> layout;

    public SearchMembersView$$InjectAdapter() {
        // Registered under a "members/" key for the view class, the same key form that attach uses
        // when it requests the CoordinatorLayout binding.
        super(null, "members/com.fentevia.mobile.ui.search.hosts.SearchMembersView", false, SearchMembersView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Every request passes this view class and this adapter's class loader, and the
        // provider-style requests share the same two trailing flags.
        this.picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        this.thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        this.presenter = (Binding<SearchKeywordPresenter>) linker.requestBinding("com.fentevia.mobile.ui.search.SearchKeywordPresenter", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        this.flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        this.retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        this.fenteviaServiceAPI = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        this.analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), true, true);
        // Differs from the requests above in two ways: it uses a "members/" key, and it passes
        // false as the fourth argument. It asks for members injection of CoordinatorLayout, the
        // view's superclass, not for an instance.
        this.layout = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", SearchMembersView.class, SearchMembersView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set provisionBindings, Set memberBindings) {
        // All eight bindings go into memberBindings and none into provisionBindings, including the
        // seven whose values injectMembers reads with get().
        memberBindings.add(this.picasso);
        memberBindings.add(this.thumbor);
        memberBindings.add(this.presenter);
        memberBindings.add(this.flowPath);
        memberBindings.add(this.retrofit);
        memberBindings.add(this.fenteviaServiceAPI);
        memberBindings.add(this.analytics);
        memberBindings.add(this.layout);
    }

    @Override
    public void injectMembers(SearchMembersView view) {
        view.picasso = (Picasso) this.picasso.get();
        view.thumbor = (Thumbor) this.thumbor.get();
        view.presenter = (SearchKeywordPresenter) this.presenter.get();
        view.flowPath = (FlowPath) this.flowPath.get();
        view.retrofit = (Retrofit) this.retrofit.get();
        view.fenteviaServiceAPI = (FenteviaServiceAPI) this.fenteviaServiceAPI.get();
        view.analytics = (Analytics) this.analytics.get();
        // The view's own fields are filled first; then the view is handed to the superclass
        // members binding instead of being assigned a value.
        this.layout.injectMembers(view);
    }
}
