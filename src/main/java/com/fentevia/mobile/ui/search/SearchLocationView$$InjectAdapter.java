/*
 * Injects the presenter and search manager fields of a SearchLocationView. attach resolves both
 * bindings by key through the linker, getDependencies reports them as injected-member
 * dependencies, and injectMembers copies each binding's current value into the view. attach must
 * run before injectMembers, because the two binding fields stay null until then.
 */
package com.fentevia.mobile.ui.search;

import android.app.SearchManager;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Binding that injects the members of {@code com.fentevia.mobile.ui.search.SearchLocationView}.
 */
public final class SearchLocationView$$InjectAdapter extends Binding<Object> {
    private Binding<SearchLocationPresenter> presenterBinding;
    private Binding<SearchManager> searchManagerBinding;

    @Override public final void injectMembers(Object object) {
        SearchLocationView view = (SearchLocationView) object;
        view.presenter = presenterBinding.get();
        view.searchManager = searchManagerBinding.get();
    }

    public SearchLocationView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.search.SearchLocationView", false,
                SearchLocationView.class);
    }

    @Override public final void attach(Linker linker) {
        presenterBinding =
                (Binding<SearchLocationPresenter>) linker.requestBinding("com.fentevia.mobile.ui.search.SearchLocationPresenter",
                        SearchLocationView.class, getClass().getClassLoader());
        searchManagerBinding =
                (Binding<SearchManager>) linker.requestBinding("android.app.SearchManager", SearchLocationView.class,
                        getClass().getClassLoader());
    }

    /**
     * Only injectedBindings is filled and bindings is left untouched, since both dependencies are
     * field injections on an existing view.
     */
    @Override public final void getDependencies(Set bindings, Set injectedBindings) {
        injectedBindings.add(presenterBinding);
        injectedBindings.add(searchManagerBinding);
    }
}
