/*
 * Assigns the couch home view's TextView fields from the inflated layout: a detail text for
 * sleeping arrangements, plus title and detail pairs for pets, children, smoking and wheelchair
 * access. Lookups run in order and stop at the first missing or mistyped view, which leaves the
 * earlier fields already set.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileCouchHomeView_ViewBinding implements Unbinder {

  @UiThread
  public ProfileCouchHomeView_ViewBinding(ProfileCouchHomeView view, View source) {
    // The quoted field name appears only in the error message, so keep it matching the field if
    // either is renamed.
    view.sleepingArrangementsContent = Utils.castView(
        Utils.findRequiredView(source, R.id.sleeping_arrangements_detail, "field 'sleepingArrangementsContent'"),
        R.id.sleeping_arrangements_detail, "field 'sleepingArrangementsContent'", TextView.class);
    view.hasPetsTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.has_pets_title, "field 'hasPetsTitle'"),
        R.id.has_pets_title,"field 'hasPetsTitle'", TextView.class);
    view.hasPetsContent = Utils.castView(
        Utils.findRequiredView(source, R.id.has_pets_detail, "field 'hasPetsContent'"),
        R.id.has_pets_detail,"field 'hasPetsContent'", TextView.class);
    // Children info uses the kids_at_home ids even though the fields are named hasChildren.
    view.hasChildrenContent = Utils.castView(
        Utils.findRequiredView(source, R.id.kids_at_home_detail, "field 'hasChildrenContent'"),
        R.id.kids_at_home_detail,"field 'hasChildrenContent'", TextView.class);
    view.hasChildrenTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.kids_at_home_title, "field 'hasChildrenTitle'"),
        R.id.kids_at_home_title,"field 'hasChildrenTitle'", TextView.class);
    view.isSmokerContent = Utils.castView(
        Utils.findRequiredView(source, R.id.smoking_at_home_detail,"field 'isSmokerContent'"),
        R.id.smoking_at_home_detail,"field 'isSmokerContent'", TextView.class);
    view.isSmokerTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.smoking_at_home_title,"field 'isSmokerTitle'"),
        R.id.smoking_at_home_title,"field 'isSmokerTitle'", TextView.class);
    // These resource ids are spelled accesible, so they must match the layout's ids exactly as
    // written.
    view.wheelchairAccessibleTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.wheelchair_accesible_title,"field 'wheelchairAccessibleTitle'"),
        R.id.wheelchair_accesible_title,"field 'wheelchairAccessibleTitle'", TextView.class);
    view.wheelchairAccessibleContent = Utils.castView(
        Utils.findRequiredView(source, R.id.wheelchair_accesible_detail,"field 'wheelchairAccessibleContent'"),
        R.id.wheelchair_accesible_detail,"field 'wheelchairAccessibleContent'", TextView.class);
  }

  /**
   * Clears nothing, so the view keeps its references to these TextViews after unbind.
   */
  @Override
  public void unbind() {
  }
}
