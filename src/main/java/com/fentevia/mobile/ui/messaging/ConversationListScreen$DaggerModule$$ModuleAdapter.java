/*
 * Lets the Dagger linker use ConversationListScreen$DaggerModule through generated code. The
 * constructor declares the module's metadata, and getBindings registers one provides binding for
 * Args and one for Data. Both bindings are backed by the same module instance, so they read the
 * same screen.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class ConversationListScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ConversationListScreen$DaggerModule> {
  /**
   * Declares ConversationListView as a members-injection target of this module's graph.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.messaging.ConversationListView", };
  private static final Class<?>[] STATICS = { };
  private static final Class<?>[] INCLUDES = { };

  public ConversationListScreen$DaggerModule$$ModuleAdapter() {
    super(ConversationListScreen$DaggerModule.class, INJECTS, STATICS, false /*overrides*/,
        INCLUDES , true /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ConversationListScreen$DaggerModule module) {
    // Both keys must equal the ones the presenter's inject adapter passes to requestBinding for
    // Args and Data.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter$Args", new ConversationListScreen$DaggerModule$$ModuleAdapter$ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter$Data", new ConversationListScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter(module));
  }
}
