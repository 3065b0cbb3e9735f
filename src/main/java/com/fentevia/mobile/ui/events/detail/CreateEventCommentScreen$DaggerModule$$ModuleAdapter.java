/*
 * Registers the screen module's two string providers, so that the event id and the completeness
 * action can be injected by their qualifier keys. The constructor passes the member-injection keys
 * this module serves. getBindings adds one binding per provider method. Each binding's get calls
 * back into the module instance it was built with, so the values come from the screen object that
 * created the module.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class CreateEventCommentScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<CreateEventCommentScreen.DaggerModule> {

  /**
   * Member-injection keys for the two view classes that may be injected from this module's graph.
   * Each key is the "members/" prefix plus a fully qualified class name.
   */
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.events.detail.CreateEventCommentView",
      "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public CreateEventCommentScreen$DaggerModule$$ModuleAdapter() {
    super(CreateEventCommentScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, CreateEventCommentScreen.DaggerModule module) {
    // The key joins the qualifier annotation and the type name. It is the same string that the
    // presenter and view injection adapters request, so the two must stay identical.
    map.contributeProvidesBinding("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String", new ProvideEventIdProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(module));
  }

  /**
   * Binding backed by {@link CreateEventCommentScreen.DaggerModule#provideEventId()}.
   */
  public static final class ProvideEventIdProvidesAdapter extends ProvidesBinding<String> {
    public final CreateEventCommentScreen.DaggerModule module;

    public ProvideEventIdProvidesAdapter(CreateEventCommentScreen.DaggerModule module) {
      super("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String", false, "com.fentevia.mobile.ui.events.detail.CreateEventCommentScreen.DaggerModule", "provideEventId");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Reads the value from the module again on each call. For the event id, that is the eventId
     * field of the screen that created the module.
     */
    @Override public String get() {
      return module.provideEventId();
    }
  }

  /**
   * Binding backed by {@link CreateEventCommentScreen.DaggerModule#provideCompletenessAction()}.
   */
  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final CreateEventCommentScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(CreateEventCommentScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.events.detail.CreateEventCommentScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override public String get() {
      return module.provideCompletenessAction();
    }
  }
}
