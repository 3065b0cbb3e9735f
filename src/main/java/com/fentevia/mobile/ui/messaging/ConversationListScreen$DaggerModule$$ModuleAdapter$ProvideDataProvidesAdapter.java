/*
 * Binds the presenter's Data key to the module's provideData method, so get returns whatever Data
 * object the module's screen holds.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ConversationListScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter extends ProvidesBinding<ConversationListScreen$Presenter$Data> implements Provider<ConversationListScreen$Presenter$Data> {
    private final ConversationListScreen$DaggerModule module;

    public ConversationListScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter(ConversationListScreen$DaggerModule module) {
      // The key must match the one the presenter's inject adapter requests for Data; true marks
      // the binding as singleton, matching @Singleton on provideData.
      super("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter$Data", true, "com.fentevia.mobile.ui.messaging.ConversationListScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override public ConversationListScreen$Presenter$Data get() {
      return module.provideData();
    }
  }
