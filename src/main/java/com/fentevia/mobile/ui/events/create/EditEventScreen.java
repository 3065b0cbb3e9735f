/*
 * Describes the navigation screen for editing an existing event. It reuses the create-event layout
 * with the keyboard set to resize it and stores its view state and event in a Parcel. Its
 * DaggerModule hands the event given at construction to the presenter inside Args.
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
public class EditEventScreen extends PersistentScreen implements Blueprint {
  /**
   * Restores a screen through the Parcel constructor below.
   */
  public static final Parcelable.Creator<EditEventScreen> CREATOR = new Parcelable.Creator<EditEventScreen>() {
    @Override public EditEventScreen createFromParcel(Parcel source) {
      return new EditEventScreen(source);
    }

    @Override public EditEventScreen[] newArray(int size) {
      return new EditEventScreen[size];
    }
  };
  public final EventDetails event;

  /**
   * The event passed in here reaches the presenter through Args and is written into the parcel
   * with the screen.
   */
  public EditEventScreen(EventDetails event) {
    this.event = event;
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

  public EditEventScreen(Parcel source) {
    super(source);
    event = source.readParcelable(EventDetails.class.getClassLoader());
  }

  @Module
  public class DaggerModule {
    CreateEditEventPresenter.Args provideArgs() {
      return new CreateEditEventPresenter.Args(event);
    }

    String provideCompletenessAction() {
      // Returns the same action string that CreateEventScreen's module returns.
      return "new_event";
    }
  }
}
