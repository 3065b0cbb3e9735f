/*
 * Binds the presenter's Args key to the module's provideArgs method, and delegates each get call
 * to that method.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ConversationListScreen$DaggerModule$$ModuleAdapter$ProvideArgsProvidesAdapter extends ProvidesBinding<ConversationListScreen$Presenter$Args> implements Provider<ConversationListScreen$Presenter$Args> {
    private final ConversationListScreen$DaggerModule module;

    public ConversationListScreen$DaggerModule$$ModuleAdapter$ProvideArgsProvidesAdapter(ConversationListScreen$DaggerModule module) {
      // The key must match the one the presenter's inject adapter requests for Args; true marks
      // the binding as singleton, matching @Singleton on provideArgs.
      super("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter$Args", true, "com.fentevia.mobile.ui.messaging.ConversationListScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override public ConversationListScreen$Presenter$Args get() {
      return module.provideArgs();
    }
  }
