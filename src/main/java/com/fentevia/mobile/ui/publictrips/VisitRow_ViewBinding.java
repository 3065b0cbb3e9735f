/*
 * Binds one visit row by assigning the location, date, surfer-count and description labels and the
 * edit and delete image buttons from the row layout to the row's fields, with no listeners
 * attached.
 */
package com.fentevia.mobile.ui.publictrips;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class VisitRow_ViewBinding implements Unbinder {
  @UiThread
  public VisitRow_ViewBinding(VisitRow target, View source) {
    target.locationText = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'locationText'"), R.id.location, "field 'locationText'", TextView.class);
    target.dateText = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateText'"), R.id.date, "field 'dateText'", TextView.class);
    target.numberOfSurfersText = Utils.castView(Utils.findRequiredView(source, R.id.number_of_surfers, "field 'numberOfSurfersText'"), R.id.number_of_surfers, "field 'numberOfSurfersText'", TextView.class);
    // The description label comes from the generic id text, so the row layout must use that id for
    // it.
    target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'descriptionText'"), R.id.text, "field 'descriptionText'", TextView.class);
    target.editButton = Utils.castView(Utils.findRequiredView(source, R.id.edit_button, "field 'editButton'"), R.id.edit_button, "field 'editButton'", ImageButton.class);
    target.deleteButton = Utils.castView(Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'"), R.id.delete_button, "field 'deleteButton'", ImageButton.class);
  }

  /**
   * Leaves all six fields assigned.
   */
  @Override
  public void unbind() {
  }
}
