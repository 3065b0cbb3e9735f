/*
 * Supplies the injected fields of SearchHostsResultsView through the linker. attach asks the
 * linker for bindings of the presenter, Picasso, Thumbor and the BasePaginatingView members.
 * getDependencies reports all four as members-injection dependencies. injectMembers then copies a
 * value from each field binding into the view and hands the inherited fields to the supertype
 * binding. attach must run before injectMembers, because the binding fields stay null until it
 * does.
 */
package com.fentevia.mobile.ui.search.hosts;

import com.fentevia.mobile.ui.BasePaginatingView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing field injection for {@link com.fentevia.mobile.ui.search.hosts.SearchHostsResultsView}.
 */
public final class SearchHostsResultsView$$InjectAdapter extends Binding<SearchHostsResultsView>
    implements MembersInjector<SearchHostsResultsView> {
  private Binding<SearchHostsScreen.SearchHostsResultsPresenter> presenter2;
  private Binding<Picasso> picasso;
  private Binding<Thumbor> thumbor;
  private Binding<BasePaginatingView> supertype;

  public SearchHostsResultsView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.search.hosts.SearchHostsResultsView", false,
        SearchHostsResultsView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter2 = (Binding<SearchHostsScreen.SearchHostsResultsPresenter>) linker.requestBinding(
        "com.fentevia.mobile.ui.search.hosts.SearchHostsScreen$SearchHostsResultsPresenter",
        SearchHostsResultsView.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", SearchHostsResultsView.class,
        getClass().getClassLoader());
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", SearchHostsResultsView.class,
        getClass().getClassLoader());
    // The key carries the members/ prefix, so this binding injects the inherited fields of
    // BasePaginatingView rather than providing an instance of it.
    supertype = (Binding<BasePaginatingView>) linker.requestBinding(
        "members/com.fentevia.mobile.ui.BasePaginatingView", SearchHostsResultsView.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter2);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SearchHostsResultsView object) {
    object.presenter2 = presenter2.get();
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    // Runs after the three own-field assignments, so the inherited fields are filled last on the
    // same object.
    supertype.injectMembers(object);
  }
}
