/*
 * Describes BookmarksScreen.DaggerModule to the object graph. It lists BookmarksView as an
 * injection target and contributes one provides binding, which builds Presenter.Args from the
 * module's user id. Both the INCLUDES and STATIC_INJECTIONS arrays are empty, so the module pulls
 * in no other modules and injects no static fields.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A manifest of the bindings in the BookmarksScreen.DaggerModule class.
 */
@SuppressWarnings("ALL")
public final class BookmarksScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<BookmarksScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.bookmarks.BookmarksView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public BookmarksScreen$DaggerModule$$ModuleAdapter() {
    super(BookmarksScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<BookmarksScreen.Presenter.Args> {
    public final BookmarksScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(BookmarksScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override public BookmarksScreen.Presenter.Args get() {
      // A fresh Args is built on each call, carrying the user id of the screen that created the
      // module.
      return new BookmarksScreen.Presenter.Args(module.getUserId());
    }
  }

  @Override public void getBindings(BindingsGroup bindings, BookmarksScreen.DaggerModule module) {
    // The key uses the binary name with '$', the same string the presenter adapter requests for
    // its Args dependency.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen$Presenter$Args", new ProvideArgsProvidesAdapter(module));
  }
}
