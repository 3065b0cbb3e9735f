/*
 * Registers the participants screen's Dagger module with the app's internal injection graph. It
 * declares that the module injects EventParticipantView and contributes one provides binding, for
 * Presenter.Args. That binding asks the module for its enclosing screen on every get() and copies
 * eventId, isHangout, isOrganizers and page into a new Args, so the presenter receives the
 * screen's values without holding the screen itself.
 */
package com.fentevia.mobile.ui.events.participants;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class EventParticipantsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EventParticipantsScreen.DaggerModule> {
  /**
   * The "members/" key names members injection of the view, as opposed to constructing it.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.events.participants.EventParticipantView", };

  public static final Class<?>[] STATIC_INJECTIONS = { };

  public static final Class<?>[] INCLUDES = { };

  public EventParticipantsScreen$DaggerModule$$ModuleAdapter() {
    super(EventParticipantsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup upi, EventParticipantsScreen.DaggerModule module) {
    // The key uses the binary name, with $ between nested classes, and must match the key the
    // presenter's inject adapter requests for Args.
    upi.contributeProvidesBinding("com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter$Args", new ProvideArgsProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<EventParticipantsScreen.Presenter.Args> {
    public final EventParticipantsScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(EventParticipantsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter$Args", false, "com.fentevia.mobile.ui.events.participants.EventParticipantsScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public EventParticipantsScreen.Presenter.Args get() {
      EventParticipantsScreen screen = module.getScreen();
      // No caching happens here; each call builds a fresh Args from the screen's current fields.
      return new EventParticipantsScreen.Presenter.Args(screen.eventId, screen.isHangout, screen.isOrganizers, screen.page);
    }
  }
}
