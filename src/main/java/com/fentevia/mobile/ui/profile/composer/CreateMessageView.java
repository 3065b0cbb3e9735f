/*
 * Screen view for writing a new message. On inflation it looks up each required child and builds a
 * ScreenCreateMessageBinding, which the overridden getters read. It then shows how many
 * introductions the account has left and makes a tap on that counter open a popup. The popup's
 * presenter holds the popup while the view is attached. On a true result it logs an event and
 * calls showCtaScreen. The send menu action checks data.message before calling presenter.send().
 * analytics and csAccount must be injected before onFinishInflate, because it reads csAccount.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenCreateMessageBinding;
import com.fentevia.mobile.databinding.ViewIntroductionLeftBinding;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.HintButton;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.TravelerPickerView;
import com.fentevia.mobile.util.FlowPathExtKt;
import com.google.android.material.appbar.AppBarLayout;

public class CreateMessageView extends ComposerView {

  public Analytics analytics;
  public CsAccount csAccount;

  public ScreenCreateMessageBinding binding;

  public CreateMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The first type argument is the value passed to show(), here an EmptyParcelable. The second is
   * the result type delivered to onPopupResult.
   */
  public final PopupPresenter popupPresenter = new PopupPresenter<OutOfIntroductionsFAQPopUp.EmptyParcelable, Boolean>() {
    @Override
    protected void onPopupResult(Boolean created) {
      // A null result and false are treated the same and do nothing. Only true logs the event and
      // navigates.
      if (created != null && created) {
        // Builds a one-pair bundle that is sent with the getverified_ad event.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("placement",
            "rate_limit_info"));
        analytics.logEvent(bundle, "getverified_ad");
        FlowPathExtKt.showCtaScreen(flowPath, csAccount);
      }
    }
  };

  /**
   * Built once per view from its context. It is handed to popupPresenter on inflate and on attach,
   * and the same instance is dropped on detach.
   */
  public final OutOfIntroductionsFAQPopUp outOfIntroductionsPopup = new OutOfIntroductionsFAQPopUp(getContext());

  @Nullable
  @Override
  public HintButton getDateRangeText() {
    // This layout has no date range control, so callers of this @Nullable getter must handle null.
    return null;
  }

  @Nullable
  @Override
  public TravelerPickerView getTravelersCountPicker() {
    // No traveler picker for conversation.
    return null;
  }

  /**
   * Each of these getters reads binding, which stays null until onFinishInflate succeeds, so
   * calling one earlier throws a NullPointerException.
   */
  @Override
  public Button getMessageTemplate() {
    return binding.messageTemplate;
  }

  @Override
  public EditText getPersonalMessageText() {
    return binding.personalMessageText;
  }

  @Override
  public Toolbar getToolbar() {
    return binding.toolbar;
  }

  @Override
  public TextView getUserHome() {
    return binding.userHome;
  }

  @Override
  public CircleImageView getUserImage() {
    return binding.userImage;
  }

  @Override
  public TextView getUserName() {
    return binding.userName;
  }

  @Override
  public final void onFinishInflate() {
    // Tracks the view being looked up so a missing one can be reported
    int id = R.id.appbar;
    // Each lookup runs only if the previous one succeeded. The app bar is only checked for
    // presence and is not kept in the binding. At the first missing view, control drops past the
    // nested ifs with id naming that view; for example, a missing toolbar leaves id =
    // R.id.toolbar.
    if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
      id = R.id.message_template;
      Button messageTemplate = (Button) ViewBindings.findChildViewById(this, R.id.message_template);
      if (messageTemplate != null) {
        id = R.id.number_of_introductions_left_container;
        View introductionsLeftView = ViewBindings.findChildViewById(this, R.id.number_of_introductions_left_container);
        if (introductionsLeftView != null) {
          // The introductions-left block is bound into its own nested binding, which is reached
          // below as binding.introductionsLeft.
          ViewIntroductionLeftBinding introductionsLeft = ViewIntroductionLeftBinding.bind(introductionsLeftView);
          id = R.id.personal_message_text;
          EditText personalMessageText = (EditText) ViewBindings.findChildViewById(this, R.id.personal_message_text);
          if (personalMessageText != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
            if (toolbar != null) {
              id = R.id.user_home;
              TextView userHome = (TextView) ViewBindings.findChildViewById(this, R.id.user_home);
              if (userHome != null) {
                id = R.id.user_image;
                CircleImageView userImage = (CircleImageView) ViewBindings.findChildViewById(this, R.id.user_image);
                if (userImage != null) {
                  id = R.id.user_name;
                  TextView userName = (TextView) ViewBindings.findChildViewById(this, R.id.user_name);
                  if (userName != null) {
                    binding = new ScreenCreateMessageBinding(messageTemplate, introductionsLeft, personalMessageText,
                        toolbar, userHome, userImage, userName);
                    // binding is assigned before the base class finishes inflation, so any getter
                    // reached from here already returns a view.
                    super.onFinishInflate();

                    binding.toolbar.setTitle(R.string.composer_message_title);
                    // A null quota hides the counter. Otherwise the quota both picks the plural
                    // form and is the format argument. For example, in English a quota of 1 uses
                    // the one form and 3 uses the other form, each showing its number.
                    if (csAccount.getConversationLeftQuota() != null) {
                      binding.introductionsLeft.rootLayout.setVisibility(VISIBLE);
                      binding.introductionsLeft.introductionsLeftText.setText(
                          getContext().getResources().getQuantityString(
                              R.plurals.create_request_number_of_introductions_left,
                              csAccount.getConversationLeftQuota(), csAccount.getConversationLeftQuota()));
                    } else {
                      binding.introductionsLeft.rootLayout.setVisibility(GONE);
                    }

                    // The listener is set even when the counter is GONE, but it can only fire once
                    // the counter is visible.
                    binding.introductionsLeft.rootLayout.setOnClickListener(
                        v -> popupPresenter.show(new OutOfIntroductionsFAQPopUp.EmptyParcelable()));
                    // Gives the popup to the presenter so show() has a view to display;
                    // onAttachedToWindow repeats this after every attach.
                    popupPresenter.takeView(outOfIntroductionsPopup);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup fails. getResourceName returns the full package:id/name form used
    // in the message.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A view that is attached again after a detach gets its popup handed back to the presenter,
    // which released it in dropView.
    popupPresenter.takeView(outOfIntroductionsPopup);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the takeView on attach, taking the popup away from the presenter once the view
    // leaves the window.
    popupPresenter.dropView(outOfIntroductionsPopup);
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    // Only the send action is handled. The event is logged before validation, so taps that end in
    // an error are counted as well.
    if (item.getItemId() == R.id.action_send) {
      analytics.logSimpleEvent("message_send");
      // TextUtils.isEmpty treats null and a zero-length string alike, so in both cases the error
      // shows and nothing is sent.
      if (TextUtils.isEmpty(data.message)) {
        showError(R.string.composer_error_message_missing);
      } else {
        presenter.send();
      }
    }
    // Returns true for every item, including items other than send, which marks the click as
    // handled.
    return true;
  }
}
