/*
 * Holds the screen's layout. The constructor gets the presenter injected through Mortar.inject on
 * the context, and onFinishInflate checks for the three required children, builds the binding,
 * wires the done button to finish the hosting activity and hands the view to the presenter.
 * Detaching from the window drops the view from the presenter again.
 */
package com.fentevia.mobile.ui.posttrip;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenReferenceEndNotVisibleBinding;
import com.fentevia.mobile.mortar.Mortar;

public class ReferenceEndNotVisibleView extends LinearLayout {

  public ScreenReferenceEndNotVisibleBinding binding;

  public ReferenceEndNotVisibleScreen.Presenter presenter;

  public ReferenceEndNotVisibleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // missingId tracks the child being checked, so the exception names the first one absent. For
    // example, with description_text found but done_button absent, the message names done_button.
    int missingId = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(this, R.id.description_text);
    if (descriptionText != null) {
      missingId = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(this, R.id.done_button);
      if (doneButton != null) {
        missingId = R.id.main_text;
        TextView mainText = ViewBindings.findChildViewById(this, R.id.main_text);
        if (mainText != null) {
          binding = new ScreenReferenceEndNotVisibleBinding(descriptionText, doneButton, mainText);
          // This cast assumes the view's context is an Activity.
          doneButton.setOnClickListener(view -> ((Activity) getContext()).finish());

          // binding is assigned before takeView, so the presenter finds the texts it writes
          // already bound.
          presenter.takeView(this);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the takeView in onFinishInflate.
    presenter.dropView(this);
  }
}
