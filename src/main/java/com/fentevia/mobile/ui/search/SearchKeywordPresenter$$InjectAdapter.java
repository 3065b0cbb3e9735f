package com.fentevia.mobile.ui.search;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.gson.Gson;

import java.util.Set;

/**
 * Binding that builds SearchKeywordPresenter from four dependencies, then injects the members
 * declared on BaseViewPresenter.
 */
public final class SearchKeywordPresenter$$InjectAdapter extends Binding<SearchKeywordPresenter> {
    public Binding csAppBinding;
    public Binding dataBinding;
    public Binding mActivityPresenterBinding;
    public Binding mGsonBinding;
    public Binding viewPresenterBinding;

    public SearchKeywordPresenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.search.SearchKeywordPresenter", "members/com.fentevia.mobile.ui.search.SearchKeywordPresenter", SearchKeywordPresenter.class, true);
    }

    @Override
    public final void a(Linker linker) {
        this.csAppBinding = linker.f("com.fentevia.mobile.CsApp", SearchKeywordPresenter.class, getClass().getClassLoader(), true);
        this.mActivityPresenterBinding = linker.f("com.fentevia.mobile.ui.base.BaseActivityPresenter", SearchKeywordPresenter.class, getClass().getClassLoader(), true);
        this.mGsonBinding = linker.f("com.google.gson.Gson", SearchKeywordPresenter.class, getClass().getClassLoader(), true);
        this.dataBinding = linker.f("com.fentevia.mobile.ui.search.SearchKeywordPresenter$Data", SearchKeywordPresenter.class, getClass().getClassLoader(), true);
        this.viewPresenterBinding = linker.f("members/com.fentevia.mobile.ui.base.BaseViewPresenter", SearchKeywordPresenter.class, getClass().getClassLoader(), false);
    }

    @Override
    public final void c(Set set, Set set1) {
        set.add(this.csAppBinding);
        set.add(this.mActivityPresenterBinding);
        set.add(this.mGsonBinding);
        set.add(this.dataBinding);
        set1.add(this.viewPresenterBinding);
    }

    @Override
    public final void d(Object object) {
        // Only the inherited members are injected here. The constructor arguments are not touched.
        SearchKeywordPresenter presenter = (SearchKeywordPresenter) object;
        this.viewPresenterBinding.d(presenter);
    }

    @Override
    public final SearchKeywordPresenter get() {
        // Argument order must match the constructor: CsApp, BaseActivityPresenter, Gson, Data.
        // Members are injected after construction.
        SearchKeywordPresenter result = new SearchKeywordPresenter((CsApp) this.csAppBinding.get(), (BaseActivityPresenter) this.mActivityPresenterBinding.get(), (Gson) this.mGsonBinding.get(), (SearchKeywordPresenter.Data) this.dataBinding.get());
        this.viewPresenterBinding.d(result);
        return result;
    }
}
