/*
 * Creates BookmarksScreen.Presenter by constructor injection and then applies BaseViewPresenter
 * member injection to the result. attach resolves seven keyed bindings plus the base-class members
 * binding. getDependencies reports the seven as get dependencies and the base binding as a members
 * dependency. get() reads each one, calls the constructor and injects the inherited members.
 * attach has to run before getDependencies, injectMembers or get, since those use the binding
 * fields it sets.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * A {@link Binding} implementation for {@link BookmarksScreen.Presenter}.
 */
public final class BookmarksScreen$Presenter$$InjectAdapter extends Binding<BookmarksScreen.Presenter> {
  // Binding dependencies.
  public Binding<CsApp> appBinding;
  public Binding<CsAccount> accountBinding;
  public Binding<MainActivityBlueprint.Presenter> mainPresenterBinding;
  public Binding<FenteviaServiceAPI> serviceApiBinding;
  public Binding<Retrofit> retrofitBinding;
  public Binding<BookmarksScreen.Presenter.Args> argsBinding;
  public Binding<HttpCacheHolder> httpCacheHolderBinding;

  /**
   * This covers fields declared on the base presenter and is applied to every presenter this
   * adapter builds or injects.
   */
  public Binding<BaseViewPresenter<BookmarksView>> baseViewPresenterBinding;

  // Constructor.
  public BookmarksScreen$Presenter$$InjectAdapter() {
    // The true flag matches the @Singleton annotation on Presenter.
    super("com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter", "members/com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter", true, BookmarksScreen.Presenter.class);
  }

  // Attach this binding to object graph linker.
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // This key is satisfied by the provides binding that BookmarksScreen's module adapter
    // contributes, which wraps the screen's user id.
    argsBinding = (Binding<BookmarksScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter$Args", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The key carries the HttpUserCache qualifier, so only a holder bound under that qualifier
    // matches, not an unqualified HttpCacheHolder.
    httpCacheHolderBinding = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);

    // This requests the members binding of the raw BaseViewPresenter type and passes false as the
    // fourth argument, unlike the requests above.
    baseViewPresenterBinding = (Binding<BaseViewPresenter<BookmarksView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", BookmarksScreen.Presenter.class, BookmarksScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  // Return the binding's dependencies.
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The account binding is listed even though get() discards its value, so it is still linked
    // and reported as a dependency.
    getBindings.add(appBinding);
    getBindings.add(accountBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(serviceApiBinding);
    getBindings.add(retrofitBinding);
    getBindings.add(argsBinding);
    getBindings.add(httpCacheHolderBinding);

    injectMembersBindings.add(baseViewPresenterBinding);
  }

  // Inject the dependencies of this binding into the given instance.
  @Override public void injectMembers(BookmarksScreen.Presenter object) {
    // Only base-class members are filled here; the constructor arguments are not re-applied to an
    // existing instance.
    baseViewPresenterBinding.injectMembers(object);
  }

  // Create and inject an instance of the described type.
  @Override public BookmarksScreen.Presenter get() {
    CsApp app = appBinding.get();
    // The account is resolved but not passed to the presenter.
    accountBinding.get();
    // The arguments must follow the constructor's order: app, main presenter, API, Retrofit, Args,
    // cache holder.
    BookmarksScreen.Presenter result =  new BookmarksScreen.Presenter(app, mainPresenterBinding.get(), serviceApiBinding.get(), retrofitBinding.get(), argsBinding.get(), httpCacheHolderBinding.get());
    // Member injection runs before the presenter is returned, so inherited fields are set for the
    // first caller.
    baseViewPresenterBinding.injectMembers(result);
    return result;
  }
}
