package com.fentevia.mobile.ui.search;

import android.app.SearchManager;

import androidx.appcompat.widget.SearchView;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * An adapter for {@link com.fentevia.mobile.ui.search.SearchKeywordView}.
 * @generated
 */
public final class SearchKeywordView$$InjectAdapter extends Binding<SearchKeywordView> {
  public Binding<SearchKeywordPresenter> presenterBinding;
  public Binding<SearchManager> searchManagerBinding;

  public Binding<SearchView> searchViewBinding;

  /**
   * Creates a new binding to {@link com.fentevia.mobile.ui.search.SearchKeywordView}.
   * @generated
   */
  public SearchKeywordView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.search.SearchKeywordView", false, SearchKeywordView.class);
  }

  /*@generated*/
  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<SearchKeywordPresenter>) linker.requestBinding("com.fentevia.mobile.ui.search.SearchKeywordPresenter", SearchKeywordView.class, SearchKeywordView$$InjectAdapter.class.getClassLoader(), true, true);
    searchManagerBinding = (Binding<SearchManager>) linker.requestBinding("android.app.SearchManager", SearchKeywordView.class, SearchKeywordView$$InjectAdapter.class.getClassLoader(), true, true);
    searchViewBinding = (Binding<SearchView>) linker.requestBinding("members/androidx.appcompat.widget.SearchView", SearchKeywordView.class, SearchKeywordView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /*@generated*/
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(searchManagerBinding);
    injectMembersBindings.add(searchViewBinding);
  }

  /*@generated*/
  @Override public void injectMembers(SearchKeywordView object) {
    object.presenter = presenterBinding.get();
    object.searchManager = searchManagerBinding.get();
    searchViewBinding.injectMembers(object);
  }

}
