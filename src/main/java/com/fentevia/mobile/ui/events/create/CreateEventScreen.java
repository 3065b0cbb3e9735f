/*
 * Describes the navigation screen for creating an event. It shows the create-event layout with the
 * keyboard set to resize it and saves its view state and event into a Parcel. It also supplies a
 * DaggerModule that hands that event to the presenter inside Args. Built with no arguments, the
 * event is null, so the Args it provides hold null.
 */
package com.fentevia.mobile.ui.events.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.util.PersistentScreen;

@KeyboardOptions(adjustResize = true)
@Layout(R.layout.screen_create_event)
public class CreateEventScreen extends PersistentScreen implements Blueprint {
  /**
   * Restores a screen through the Parcel constructor below.
   */
  public static final Parcelable.Creator<CreateEventScreen> CREATOR = new Parcelable.Creator<CreateEventScreen>() {
    @Override public CreateEventScreen createFromParcel(Parcel source) {
      return new CreateEventScreen(source);
    }

    @Override public CreateEventScreen[] newArray(int size) {
      return new CreateEventScreen[size];
    }
  };
  public final EventDetails event;

  public CreateEventScreen() {
    this.event = null;
  }

  /**
   * The class name serves as the scope name, so every instance of this screen uses the same scope
   * name.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public DaggerModule getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * The event is written after the view state, and the Parcel constructor reads it after
   * super(source), so the two orders must stay in step; flags are not passed on.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    dest.writeParcelable(event, 0);
  }

  public CreateEventScreen(Parcel source) {
    super(source);
    event = source.readParcelable(EventDetails.class.getClassLoader());
  }

  @Module
  public class DaggerModule {
    CreateEditEventPresenter.Args provideArgs() {
      return new CreateEditEventPresenter.Args(event);
    }

    String provideCompletenessAction() {
      // Returns the same action string that EditEventScreen's module returns.
      return "new_event";
    }
  }
}
