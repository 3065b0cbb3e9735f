/*
 * Describes the screen for creating a new message template: all editing behavior comes from
 * BaseEditMessageTemplateScreen, while the annotations pick the edit-template layout and a
 * resizing keyboard, and CREATOR rebuilds the screen from a Parcel through the superclass
 * constructor.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;

@KeyboardOptions(adjustResize = true) @Layout(R.layout.screen_edit_message_templates)
public class CreateMessageTemplateScreen extends BaseEditMessageTemplateScreen {

  /**
   * Android looks up this public static field by the name CREATOR when unparcelling the screen.
   */
  public static final Parcelable.Creator<CreateMessageTemplateScreen> CREATOR =
      new Parcelable.Creator<CreateMessageTemplateScreen>() {
        @Override
        public CreateMessageTemplateScreen createFromParcel(Parcel source) {
          return new CreateMessageTemplateScreen(source);
        }

        @Override
        public CreateMessageTemplateScreen[] newArray(int size) {
          return new CreateMessageTemplateScreen[size];
        }
      };

  public CreateMessageTemplateScreen() {
  }

  public CreateMessageTemplateScreen(Parcel source) {
    super(source);
  }
}
