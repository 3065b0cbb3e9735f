/*
 * Shows a screen where the user writes a post-trip reference about another user, with a toolbar
 * offering send and skip. onFinishInflate looks up the child views, builds the binding, wires the
 * menu, the description taps and the input watcher, and then registers the view with the
 * presenter. onDetachedFromWindow unregisters it. Menu clicks reach back into the presenter for
 * its resources and popups. binding and sendItem stay null until onFinishInflate has succeeded, so
 * getText, hasReference, bindFeedback and getSwipeableContent need inflation to have finished
 * first.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.databinding.ScreenPostTripReferenceBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ReferenceView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {
  /**
   * Filled by Mortar.inject through the generated adapter. It is not injected in edit mode.
   */
  public ReferenceScreen.Presenter presenter;

  public ScreenPostTripReferenceBinding binding;
  /**
   * Stays null until the menu is inflated, which is why onReferenceChanged checks it before use.
   */
  public MenuItem sendItem;

  /**
   * Both popups are created in the constructor and exposed only through the Popup interface
   * getters.
   */
  public final ConfirmerPopup skipConfirmerPopup;
  public final ConfirmerPopup sendConfirmerPopup;

  public ReferenceView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The layout editor preview has no injection scope, so injection and presenter registration
    // are both skipped there.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }

    skipConfirmerPopup = new ConfirmerPopup(context);
    sendConfirmerPopup = new ConfirmerPopup(context);
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getSkipConfirmerPopup() {
    return skipConfirmerPopup;
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getSendConfirmerPopup() {
    return sendConfirmerPopup;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Look up the required child views; the first one missing is reported below
    int missingId;
    // Each break leaves missingId holding the id that failed, and control then falls to the throw
    // after the block. For example, if description_text is absent, appbar and content_container
    // have passed and missingId is R.id.description_text.
    lookup: {
      missingId = R.id.appbar;
      if (ViewBindings.findChildViewById(this, missingId) == null) break lookup;
      missingId = R.id.content_container;
      if (ViewBindings.findChildViewById(this, missingId) == null) break lookup;
      missingId = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(this, missingId);
      if (descriptionText == null) break lookup;
      missingId = R.id.description_text_sub;
      TextView descriptionTextSub = ViewBindings.findChildViewById(this, missingId);
      if (descriptionTextSub == null) break lookup;
      // These ids come from a different R class; only their presence is checked, and the views are
      // not kept.
      missingId = com.fentevia.mobile.android.R.id.expand_collapse;
      if (ViewBindings.findChildViewById(this, missingId) == null) break lookup;
      missingId = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(this, missingId);
      if (expandTextView == null) break lookup;
      missingId = com.fentevia.mobile.android.R.id.expandable_text;
      if (ViewBindings.findChildViewById(this, missingId) == null) break lookup;
      missingId = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(this, missingId);
      if (inputText == null) break lookup;
      missingId = R.id.swipeable_content;
      DefaultBaseLoadingView swipeableContent = ViewBindings.findChildViewById(this, missingId);
      if (swipeableContent == null) break lookup;
      missingId = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(this, missingId);
      if (toolbar == null) break lookup;

      binding = new ScreenPostTripReferenceBinding(descriptionText, descriptionTextSub,
          expandTextView, inputText, swipeableContent, toolbar);
      toolbar.setOnMenuItemClickListener(this);
      // Clearing first leaves the menu with only the items from post_trip_reference.
      toolbar.getMenu().clear();
      binding.toolbar.inflateMenu(R.menu.post_trip_reference);

      sendItem = binding.toolbar.getMenu().findItem(R.id.action_send);
      PlatformUtils.tintMenuItem(getContext(), sendItem);
      // Sets the send item's state from the input as it is at inflation, before any typing
      // happens.
      onReferenceChanged();

      // Tapping the main description toggles the expandable text between visible and gone.
      binding.descriptionText.setOnClickListener(view -> binding.expandTextView.setVisibility(
          binding.expandTextView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

      // Tapping the sub text hides it and shows the expandable text in its place.
      binding.descriptionTextSub.setOnClickListener(view -> {
        binding.descriptionTextSub.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);
      });

      binding.inputText.addTextChangedListener(new TextChangeWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          onReferenceChanged();
        }
      });

      if (!isInEditMode()) {
        // Registration comes last, so the presenter receives a view whose binding and listeners
        // are already set up.
        presenter.takeView(this);
      }
      return;
    }
    // The full resource name makes the exception message identify the missing view.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @Override public final boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_send: {
        // If the presenter currently holds no view, nothing is shown, but the click is still
        // reported as handled.
        ReferenceView view = presenter.view;
        if (view != null) {
          int length = view.getText().length();
          Context context = presenter.application;
          // Compares the length against an integer resource. If that value were 50, 49 characters
          // would show the error snackbar and 50 would open the send confirmation.
          if (length < context.getResources().getInteger(R.integer.reference_min_length)) {
            AlertNotifier.createPositionedSnackbar(view, R.string.post_trip_reference_error_min_character, false,
                -1.0F).show();
          } else {
            presenter.sendPopup.show(new ConfirmerPopup.Confirmation(
                context.getString(R.string.post_trip_reference_confirmer_send_title),
                context.getString(R.string.post_trip_reference_confirmer_send_description),
                context.getString(R.string.post_trip_reference_confirmer_send_action)));
          }
        }
        return true;
      }
      case R.id.action_skip:
        // Asks for confirmation only when something has been typed; with empty input it goes
        // straight to the leaving snackbar.
        if (presenter.view.hasReference()) {
          Context context = presenter.application;
          presenter.skipPopup.show(new ConfirmerPopup.Confirmation(null,
              context.getString(R.string.post_trip_reference_confirmer_skip_description),
              context.getString(R.string.post_trip_reference_confirmer_skip_action)));
        } else {
          presenter.showLeavingSnackbar();
        }
        return true;
      default:
        // Returning false leaves items other than send and skip unhandled.
        return false;
    }
  }

  public final void bindFeedback(PostTripFeedback feedback) {
    String otherUserName = feedback.getOtherUserDisplayName();

    // Formats the feedback's expiration date with FORMAT_NO_YEAR, so the year is omitted from the
    // text.
    String date = CsDateUtils.formatDateTimeFromIso(
        getContext(), android.text.format.DateUtils.FORMAT_NO_YEAR,
        feedback.getExpirationDate());
    binding.descriptionText.setText(getResources().getString(
        R.string.post_trip_reference_text_description, otherUserName));
    ExpandableTextView expandTextView = binding.expandTextView;
    String descriptionSecond =
        getResources().getString(R.string.post_trip_reference_text_description_second, date);
    expandTextView.setText(descriptionSecond);
    // Hides the expandable text when the formatted second description is empty.
    expandTextView.setVisibility(!TextUtils.isEmpty(descriptionSecond) ? View.VISIBLE : View.GONE);

    // Any experience other than POSITIVE, including null, gets the negative hint.
    if (feedback.getExperience() == PostTripFeedback.Experience.POSITIVE) {
      binding.inputText.setHint(
          getContext().getString(R.string.post_trip_reference_text_positive_hint, otherUserName));
    } else {
      binding.inputText.setHint(
          getContext().getString(R.string.post_trip_reference_text_negative_hint, otherUserName));
    }
  }

  public DefaultBaseLoadingView getSwipeableContent() {
    return binding.swipeableContent;
  }

  public String getText() {
    return binding.inputText.getText().toString();
  }

  /**
   * Keeps the send item in step with the input: it is enabled and fully opaque (alpha 255) when
   * there is text, and disabled and dimmed to alpha 64 (about a quarter) when there is none.
   */
  private void onReferenceChanged() {
    boolean isReferenceFilled = hasReference();

    if (sendItem != null) {
      sendItem.setEnabled(isReferenceFilled);
      sendItem.getIcon().setAlpha(isReferenceFilled ? 255 : 64);
    }
  }

  public final boolean hasReference() {
    String reference = binding.inputText.getText().toString();
    // TextUtils.isEmpty only checks the length, so input made up only of spaces still counts as a
    // reference.
    return !TextUtils.isEmpty(reference);
  }
}
