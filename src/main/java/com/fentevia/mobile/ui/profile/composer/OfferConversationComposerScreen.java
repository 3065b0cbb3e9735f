/*
 * Screen for composing an offer to a user. Its annotations name its layout and keyboard mode.
 * CREATOR restores it from a Parcel. Its inner DaggerModule gives the injection graph this
 * screen's args and data, which CreateOfferView and the other listed views receive.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.search.SearchContext;

@Layout(R.layout.screen_create_offer)
@KeyboardOptions(adjustResize = true)
public class OfferConversationComposerScreen extends ComposerScreen {

  public OfferConversationComposerScreen(Type type, BaseUser user, SearchContext searchContext) {
    super(type, user, searchContext);
  }

  /**
   * Parcelable requires this public static CREATOR. It rebuilds the screen through the Parcel
   * constructor, which leaves the reading to ComposerScreen(Parcel).
   */
  public static final Parcelable.Creator<OfferConversationComposerScreen> CREATOR =
      new Parcelable.Creator<OfferConversationComposerScreen>() {
        @Override
        public OfferConversationComposerScreen createFromParcel(Parcel source) {
          return new OfferConversationComposerScreen(source);
        }

        @Override
        public OfferConversationComposerScreen[] newArray(int size) {
          return new OfferConversationComposerScreen[size];
        }
      };

  public OfferConversationComposerScreen(Parcel source) {
    super(source);
  }

  @Override
  public final String getMortarScopeName() {
    // Uses the class name, so every OfferConversationComposerScreen shares the scope name
    // com.fentevia.mobile.ui.profile.composer.OfferConversationComposerScreen.
    return getClass().getName();
  }

  @Override
  public final Object getDaggerModule() {
    // A fresh module is built on each call, yet each one reads this screen's args and data, so
    // they all supply the same objects.
    return new DaggerModule();
  }

  /**
   * A non-static inner class, so provideArgs and provideData can return the enclosing screen's
   * args and data fields.
   */
  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    ComposerScreen.Args provideArgs() {
      return args;
    }

    ComposerScreen.Presenter.Data provideData() {
      return data;
    }
  }
}
