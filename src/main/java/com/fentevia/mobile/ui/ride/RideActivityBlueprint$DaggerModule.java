/*
 * Declares the ride module's four providers. ActivityOwner and KeyboardOwner are fresh instances
 * marked @Singleton. FlowPath and BaseActivityPresenter are both taken from the injected ride
 * Presenter.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.dagger.Provides;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;

import javax.inject.Singleton;

@Module public class RideActivityBlueprint$DaggerModule {
    @Provides @Singleton static ActivityOwner provideActivityOwner() {
      return new ActivityOwner();
    }

    @Provides @Singleton static KeyboardOwner provideKeyboardOwner() {
      return new KeyboardOwner();
    }

    @Provides static FlowPath provideAppFlow(RideActivityBlueprint$Presenter presenter) {
      return presenter.flowPath;
    }

    /**
     * Returns the Presenter itself, so the base presenter type and the ride presenter resolve to
     * the same object.
     */
    @Provides static BaseActivityPresenter provideActivityPresenter(RideActivityBlueprint$Presenter presenter) {
      return presenter;
    }
  }
