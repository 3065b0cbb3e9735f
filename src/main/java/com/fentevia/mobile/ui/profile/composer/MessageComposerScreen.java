/*
 * Screen for writing a message to a user. Its annotations name its layout and keyboard mode.
 * CREATOR restores it from a Parcel. Its DaggerModule hands out the screen's args and data to the
 * injection graph.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.search.SearchContext;

@Layout(R.layout.screen_create_message)
@KeyboardOptions(adjustResize = true)
public class MessageComposerScreen extends ComposerScreen {

  public MessageComposerScreen(Type type, BaseUser user, SearchContext searchContext) {
    super(type, user, searchContext);
  }

  public MessageComposerScreen(Parcel source) {
    super(source);
  }

  /**
   * Parcelable requires this public static CREATOR. It rebuilds the screen through the Parcel
   * constructor, which defers to ComposerScreen(Parcel).
   */
  public static final Parcelable.Creator<MessageComposerScreen> CREATOR = new Parcelable.Creator<MessageComposerScreen>() {
    @Override
    public MessageComposerScreen createFromParcel(Parcel source) {
      return new MessageComposerScreen(source);
    }

    @Override
    public MessageComposerScreen[] newArray(int size) {
      return new MessageComposerScreen[size];
    }
  };

  @Override
  public final String getMortarScopeName() {
    // The scope name is the class name, so every MessageComposerScreen shares the one name
    // com.fentevia.mobile.ui.profile.composer.MessageComposerScreen.
    return getClass().getName();
  }

  @Override
  public final Object getDaggerModule() {
    // Each call makes a new module, but every module reads this screen's fields, so all of them
    // supply the same args and data.
    return new DaggerModule();
  }

  /**
   * An inner class, not a static one, so its methods can read the enclosing screen's args and data
   * fields.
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
