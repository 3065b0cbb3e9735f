/*
 * Looks up the couch preferences title and detail TextViews for maximum surfers, last-minute
 * requests, preferred gender, children, pets and smoking in the inflated layout, and assigns them
 * to the view's fields. Each lookup requires the id to exist and the view to be a TextView, and
 * the whole binding fails at the first mismatch.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileCouchPreferencesView_ViewBinding implements Unbinder {


  /**
   * Must run on the UI thread, as the annotation marks, because it reads the view hierarchy.
   */
  @UiThread
  public ProfileCouchPreferencesView_ViewBinding(ProfileCouchPreferencesView view, View source) {

    // Every Content field reads a _detail id and every Title field reads a _title id; swapping
    // them would put a label where its value belongs.
    view.maxSurfersContent = Utils.castView(Utils.findRequiredView(source, R.id.max_surfers_detail, "field 'maxSurfersContent'"), R.id.max_surfers_detail, "field 'maxSurfersContent'", TextView.class);
    view.maxSurfersTitle = Utils.castView(Utils.findRequiredView(source, R.id.max_surfers_title, "field 'maxSurfersTitle'"), R.id.max_surfers_title, "field 'maxSurfersTitle'", TextView.class);
    view.lastMinuteContent = Utils.castView(Utils.findRequiredView(source, R.id.last_minute_request_detail, "field 'lastMinuteContent'"), R.id.last_minute_request_detail, "field 'lastMinuteContent'", TextView.class);
    TextView lastMinuteTitle = Utils.castView(Utils.findRequiredView(source, R.id.last_minute_request_title, "field 'lastMinuteTitle'"), R.id.last_minute_request_title, "field 'lastMinuteTitle'", TextView.class);
    // The order of these assignments does not affect correctness, since each lookup is independent
    // of the others.
    view.preferredGenderTitle = Utils.castView(Utils.findRequiredView(source, R.id.preferred_gender_title, "field 'preferredGenderTitle'"), R.id.preferred_gender_title, "field 'preferredGenderTitle'", TextView.class);
    view.preferredGenderContent = Utils.castView(Utils.findRequiredView(source, R.id.preferred_gender_detail, "field 'preferredGenderContent'"), R.id.preferred_gender_detail, "field 'preferredGenderContent'", TextView.class);
    view.childrenSuitableTitle = Utils.castView(Utils.findRequiredView(source, R.id.children_suitable_title, "field 'childrenSuitableTitle'"), R.id.children_suitable_title, "field 'childrenSuitableTitle'", TextView.class);
    view.childrenSuitableContent = Utils.castView(Utils.findRequiredView(source, R.id.children_suitable_detail, "field 'childrenSuitableContent'"), R.id.children_suitable_detail, "field 'childrenSuitableContent'", TextView.class);
    view.petsWelcomeContent = Utils.castView(Utils.findRequiredView(source, R.id.pets_welcome_detail, "field 'petsWelcomeContent'"), R.id.pets_welcome_detail, "field 'petsWelcomeContent'", TextView.class);
    view.petsWelcomeTitle = Utils.castView(Utils.findRequiredView(source, R.id.pets_welcome_title, "field 'petsWelcomeTitle'"), R.id.pets_welcome_title, "field 'petsWelcomeTitle'", TextView.class);
    // The smoking, pets and children lookups each need both a title id and a detail id present in
    // the layout.
    view.smokingAllowedContent = Utils.castView(Utils.findRequiredView(source, R.id.smoking_allowed_detail, "field 'smokingAllowedContent'"), R.id.smoking_allowed_detail, "field 'smokingAllowedContent'", TextView.class);
    view.smokingAllowedTitle = Utils.castView(Utils.findRequiredView(source, R.id.smoking_allowed_title, "field 'smokingAllowedTitle'"), R.id.smoking_allowed_title, "field 'smokingAllowedTitle'", TextView.class);

  }

  /**
   * Does not null the fields, so the view still holds its TextViews after unbind.
   */
  @Override
  public void unbind() {
  }
}
