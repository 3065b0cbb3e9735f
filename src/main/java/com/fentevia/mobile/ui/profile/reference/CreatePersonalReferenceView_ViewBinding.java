/*
 * Binds a CreatePersonalReferenceView and wires its yes and no buttons. Each button writes an
 * experience value into the presenter's reference state, then calls selectButton with itself first
 * and the other button second. Each click overwrites the experience, so the last button tapped
 * decides the value.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.R;

public class CreatePersonalReferenceView_ViewBinding implements Unbinder {
  @UiThread
  public CreatePersonalReferenceView_ViewBinding(final CreatePersonalReferenceView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.would_you_recommend_text, "field 'titleText'"), R.id.would_you_recommend_text, "field 'titleText'", TextView.class);
    View view;
    // noButton is assigned only further down, yet the yes handler reads it; this works because the
    // handler runs on click, after the constructor has set both fields.
    view = Utils.findRequiredView(source, R.id.yes_button, "field 'yesButton' and method 'onYesClicked'");
    target.yesButton = Utils.castView(view, R.id.yes_button, "field 'yesButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The reference in presenter.referenceState is changed in place; presenter, referenceState
        // and reference must all be non-null by the first tap.
        target.presenter.referenceState.reference.setExperience(Reference.Experience.POSITIVE);
        target.selectButton(target.yesButton, target.noButton);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "field 'noButton' and method 'onNoClicked'");
    target.noButton = Utils.castView(view, R.id.no_button, "field 'noButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.referenceState.reference.setExperience(Reference.Experience.NEGATIVE);
        // The argument order mirrors the yes handler, with the tapped button first and the other
        // second.
        target.selectButton(target.noButton, target.yesButton);
      }
    });
    target.referenceText = Utils.castView(Utils.findRequiredView(source, R.id.reference_edit_text, "field 'referenceText'"), R.id.reference_edit_text, "field 'referenceText'", EditText.class);
    target.safetyMessageText = Utils.castView(Utils.findRequiredView(source, R.id.safety_text, "field 'safetyMessageText'"), R.id.safety_text, "field 'safetyMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
