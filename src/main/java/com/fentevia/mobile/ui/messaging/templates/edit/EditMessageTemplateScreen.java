/*
 * Concrete edit-template screen. It supplies the Parcelable CREATOR that rebuilds the screen from
 * a parcel through the base class's parcel constructor, and a constructor taking the template to
 * edit. The layout and keyboard annotations are repeated on this subclass.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;

@Layout(R.layout.screen_edit_message_templates)
@KeyboardOptions(adjustResize = true)
public class EditMessageTemplateScreen extends BaseEditMessageTemplateScreen {

  /**
   * Android looks up a public static field named CREATOR when reading this Parcelable back from a
   * parcel.
   */
  public static final Parcelable.Creator<EditMessageTemplateScreen> CREATOR =
      new Parcelable.Creator<EditMessageTemplateScreen>() {
        public EditMessageTemplateScreen createFromParcel(Parcel in) {
          return new EditMessageTemplateScreen(in);
        }

        public EditMessageTemplateScreen[] newArray(int size) {
          return new EditMessageTemplateScreen[size];
        }
      };

  public EditMessageTemplateScreen(MessageTemplate template) {
    super(template);
  }

  public EditMessageTemplateScreen(Parcel parcel) {
    super(parcel);
  }
}
