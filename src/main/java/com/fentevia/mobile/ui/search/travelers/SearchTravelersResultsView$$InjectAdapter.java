/*
 * Provides member injection for SearchTravelersResultsView: attach looks up bindings for the
 * presenter, Picasso, Thumbor and the BasePaginatingView members, getDependencies reports them to
 * the linker, and injectMembers copies their values into the view. attach has to run before
 * injectMembers, since every field here is null until it does.
 */
package com.fentevia.mobile.ui.search.travelers;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class SearchTravelersResultsView$$InjectAdapter extends Binding<SearchTravelersResultsView>
    implements MembersInjector<SearchTravelersResultsView> {
  private Binding<SearchTravelersScreen$SearchTravelersResultsPresenter> presenter;
  private Binding<com.squareup.picasso.Picasso> picasso;
  private Binding<com.squareup.pollexor.Thumbor> thumbor;
  private Binding<com.fentevia.mobile.ui.BasePaginatingView> supertype;

  /**
   * The first argument is null, so this binding has no provide key and is registered only under
   * the "members/" key. The class literal is passed as the object that requires it.
   */
  public SearchTravelersResultsView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.search.travelers.SearchTravelersResultsView", false, SearchTravelersResultsView.class);
  }

  /**
   * Each key is a fully qualified type name, and a "members/" prefix asks for member injection of
   * that type.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<SearchTravelersScreen$SearchTravelersResultsPresenter>) linker.requestBinding("com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen$SearchTravelersResultsPresenter", SearchTravelersResultsView.class, getClass().getClassLoader());
    picasso = (Binding<com.squareup.picasso.Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", SearchTravelersResultsView.class, getClass().getClassLoader());
    thumbor = (Binding<com.squareup.pollexor.Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", SearchTravelersResultsView.class, getClass().getClassLoader());
    // The superclass is requested by its "members/" key, so the view's inherited fields get
    // injected through the same chain.
    supertype = (Binding<com.fentevia.mobile.ui.BasePaginatingView>) linker.requestBinding("members/com.fentevia.mobile.ui.BasePaginatingView", SearchTravelersResultsView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SearchTravelersResultsView object) {
    object.presenter = presenter.get();
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    // Runs after this class's own fields are set, so the inherited fields are filled last.
    supertype.injectMembers(object);
  }
}
