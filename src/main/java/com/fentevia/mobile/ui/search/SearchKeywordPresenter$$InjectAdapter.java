/*
 * Builds SearchKeywordPresenter instances for the internal injection framework. The linker must
 * call attach first, because it fills the binding fields that getDependencies, get and
 * injectMembers read. get resolves four constructor dependencies, builds the presenter, and then
 * runs the base view presenter's member injection on it.
 */
package com.fentevia.mobile.ui.search;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.gson.Gson;

import java.util.Set;

public final class SearchKeywordPresenter$$InjectAdapter extends Binding<SearchKeywordPresenter> {
    public Binding csAppBinding;
    public Binding dataBinding;
    public Binding mActivityPresenterBinding;
    public Binding mGsonBinding;
    public Binding viewPresenterBinding;

    public SearchKeywordPresenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.search.SearchKeywordPresenter", "members/com.fentevia.mobile.ui.search.SearchKeywordPresenter", true, SearchKeywordPresenter.class);
    }

    @Override
    public final void attach(Linker linker) {
        // Each binding is looked up by its type key, with the presenter class as the requester.
        this.csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", SearchKeywordPresenter.class, getClass().getClassLoader(), true, true);
        this.mActivityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", SearchKeywordPresenter.class, getClass().getClassLoader(), true, true);
        this.mGsonBinding = linker.requestBinding("com.google.gson.Gson", SearchKeywordPresenter.class, getClass().getClassLoader(), true, true);
        this.dataBinding = linker.requestBinding("com.fentevia.mobile.ui.search.SearchKeywordPresenter$Data", SearchKeywordPresenter.class, getClass().getClassLoader(), true, true);
        // This key carries the members prefix, so it stands for field injection into the base view
        // presenter rather than for a provided instance.
        this.viewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", SearchKeywordPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set1) {
        // The first set takes the bindings that get passes to the constructor, and the second
        // takes the binding used only for member injection.
        set.add(this.csAppBinding);
        set.add(this.mActivityPresenterBinding);
        set.add(this.mGsonBinding);
        set.add(this.dataBinding);
        set1.add(this.viewPresenterBinding);
    }

    @Override
    public final void injectMembers(SearchKeywordPresenter object) {
        SearchKeywordPresenter presenter = (SearchKeywordPresenter) object;
        // Only members declared for the base view presenter are injected here; the presenter's own
        // dependencies arrive through its constructor.
        this.viewPresenterBinding.injectMembers(presenter);
    }

    @Override
    public final SearchKeywordPresenter get() {
        // Arguments are fetched in constructor order, and member injection then runs on the
        // finished object.
        SearchKeywordPresenter result = new SearchKeywordPresenter((CsApp) this.csAppBinding.get(), (BaseActivityPresenter) this.mActivityPresenterBinding.get(), (Gson) this.mGsonBinding.get(), (SearchKeywordPresenter.Data) this.dataBinding.get());
        this.viewPresenterBinding.injectMembers(result);
        return result;
    }
}
