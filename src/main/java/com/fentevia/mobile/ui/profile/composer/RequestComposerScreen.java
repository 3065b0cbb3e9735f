/*
 * Defines the request composer screen, which uses the create-request layout with keyboard resize.
 * Its CREATOR rebuilds it from a Parcel through the parent constructor. Its inner module lets
 * views in its scope inject the screen's args and data.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.search.SearchContext;

@Layout(R.layout.screen_create_request)
@KeyboardOptions(adjustResize = true)
public class RequestComposerScreen extends ComposerScreen {
  public static final Parcelable.Creator<RequestComposerScreen> CREATOR =
      new Parcelable.Creator() {
        @Override public RequestComposerScreen createFromParcel(Parcel source) {
          return new RequestComposerScreen(source);
        }

        @Override public RequestComposerScreen[] newArray(int size) {
          return new RequestComposerScreen[size];
        }
      };

  public RequestComposerScreen(Parcel in) {
    // All restored state is read by the parent, which CREATOR relies on.
    super(in);
  }

  public RequestComposerScreen(Type type, BaseUser recipientUser, SearchContext searchContext) {
    super(type, recipientUser, searchContext);
  }

  @Override public final String getMortarScopeName() {
    // Based on the class, so all instances share one scope name, distinct from the offer screen's.
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * An inner class, so provideArgs and provideData return the fields of this particular screen
   * instance.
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
