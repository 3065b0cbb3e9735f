/*
 * Binds the experience section's text views from the inflated layout: hosting and surfing
 * counters, the positive count for each, a read-references control and an empty-state text, all
 * typed as TextView.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileExperienceSectionView_ViewBinding implements Unbinder {

  @UiThread
  public ProfileExperienceSectionView_ViewBinding(ProfileExperienceSectionView view, View source) {
    view.hostedText= Utils.castView(
    Utils.findRequiredView(source, R.id.hosted, "field 'hostedText'"),
        R.id.hosted,"field 'hostedText'", TextView.class);
    view.positiveHostedText= Utils.castView(
    Utils.findRequiredView(source, R.id.positive_hosted, "field 'positiveHostedText'"),
        R.id.positive_hosted,"field 'positiveHostedText'", TextView.class);
    view.stayedText= Utils.castView(
    Utils.findRequiredView(source, R.id.stayed, "field 'stayedText'"),
        R.id.stayed,"field 'stayedText'", TextView.class);
    view.positiveSurfedText = Utils.castView(Utils.findRequiredView(source, R.id.positive_surfed, "field 'positiveSurfedText'"), R.id.positive_surfed, "field 'positiveSurfedText'", TextView.class);
    // The read-references control is bound as a TextView, so the layout may use any TextView
    // subclass there, such as a Button.
    view.readReferencesButton= Utils.castView(
    Utils.findRequiredView(source, R.id.read_reference, "field 'readReferencesButton'"),
        R.id.read_reference,"field 'readReferencesButton'", TextView.class);
    // The empty-state view is looked up like the others, so it must exist in the layout even when
    // there is experience to show.
    view.emptyExperienceView= Utils.castView(
        Utils.findRequiredView(source, R.id.empty_experience_view, "field 'emptyExperienceView'"), R.id.empty_experience_view
        ,"field 'emptyExperienceView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
