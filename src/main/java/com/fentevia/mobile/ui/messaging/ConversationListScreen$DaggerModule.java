/*
 * Dagger module built per screen: provideArgs wraps the screen's filter in a new Args, while
 * provideData returns the screen's own Data object, so presenter writes reach the parcelled
 * screen.
 */
package com.fentevia.mobile.ui.messaging;

import javax.inject.Singleton;

public class ConversationListScreen$DaggerModule {

  final ConversationListScreen screen;

  public ConversationListScreen$DaggerModule(ConversationListScreen screen) {
    this.screen = screen;
  }

  @Singleton ConversationListScreen$Presenter$Args provideArgs() {
    return new ConversationListScreen$Presenter$Args(screen.filter);
  }

  @Singleton ConversationListScreen$Presenter$Data provideData() {
    return screen.data;
  }
}
