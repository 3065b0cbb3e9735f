/*
 * Supplies the fixed string "hangout" wherever a CompletenessAction-qualified String is injected.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.data.CompletenessAction;

import dagger.Module;
import dagger.Provides;

@Module
public class HangoutsSplashScreen$DaggerModule {
    @Provides
    @CompletenessAction
    String provideCompletenessAction() {
      return "hangout";
    }
  }
