/*
 * Binds the inputs of the profile's about section to an EditProfileAboutSection. These are seven
 * EditText fields, an AutoCompleteTextView for entering interest tags, and a LinearLayout for the
 * tags. No click handlers are set; the section only gets its field references.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class EditProfileAboutSection_ViewBinding implements Unbinder {
    /**
     * All nine lookups are required and run in order. The first missing id or wrong view class
     * throws an IllegalStateException naming that field, and the fields after it stay unset.
     */
    @UiThread
    public EditProfileAboutSection_ViewBinding(EditProfileAboutSection target, View source) {
        target.aboutText = Utils.castView(Utils.findRequiredView(source, R.id.about_yourself_text, "field 'aboutText'"), R.id.about_yourself_text, "field 'aboutText'", EditText.class);
        target.interestsText = Utils.castView(Utils.findRequiredView(source, R.id.interests_text, "field 'interestsText'"), R.id.interests_text, "field 'interestsText'", EditText.class);
        // interestTagText is cast to AutoCompleteTextView, not EditText, so the interests_tag_text
        // view must be that class or a subclass.
        target.interestTagText = Utils.castView(Utils.findRequiredView(source, R.id.interests_tag_text, "field 'interestTagText'"), R.id.interests_tag_text, "field 'interestTagText'", AutoCompleteTextView.class);
        target.teachText = Utils.castView(Utils.findRequiredView(source, R.id.teach_text, "field 'teachText'"), R.id.teach_text, "field 'teachText'", EditText.class);
        target.surfReasonText = Utils.castView(Utils.findRequiredView(source, R.id.surf_reason_text, "field 'surfReasonText'"), R.id.surf_reason_text, "field 'surfReasonText'", EditText.class);
        target.mediaText = Utils.castView(Utils.findRequiredView(source, R.id.media_text, "field 'mediaText'"), R.id.media_text, "field 'mediaText'", EditText.class);
        target.amazingThingText = Utils.castView(Utils.findRequiredView(source, R.id.amazing_thing_text, "field 'amazingThingText'"), R.id.amazing_thing_text, "field 'amazingThingText'", EditText.class);
        target.offerHostsText = Utils.castView(Utils.findRequiredView(source, R.id.offer_hosts_text, "field 'offerHostsText'"), R.id.offer_hosts_text, "field 'offerHostsText'", EditText.class);
        target.interestTagLayout = Utils.castView(Utils.findRequiredView(source, R.id.interest_tags_layout, "field 'interestTagLayout'"), R.id.interest_tags_layout, "field 'interestTagLayout'", LinearLayout.class);
    }

  @Override
  public void unbind() {
  }
}
