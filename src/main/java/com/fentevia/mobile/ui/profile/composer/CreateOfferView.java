/*
 * Screen view for composing an offer. On inflation it checks each required child in turn, builds a
 * ScreenCreateOfferBinding that the getters read, and titles the toolbar. For offers made from a
 * visit it also hides the traveler count buttons. The send menu action requires a start date and a
 * non-empty message in data before calling presenter.send(). args must be injected before
 * onFinishInflate and analytics before onMenuItemClick, because each reads that field.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenCreateOfferBinding;
import com.fentevia.mobile.databinding.ViewTravelerCountPickerBinding;
import com.fentevia.mobile.ui.util.HintButton;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.TravelerPickerView;
import com.fentevia.mobile.util.Preconditions;
import com.google.android.material.appbar.AppBarLayout;

public class CreateOfferView extends ComposerView {
  /**
   * Read in onFinishInflate to decide whether the traveler count buttons stay visible.
   */
  public ComposerScreen.Args args;
  public Analytics analytics;

  public CreateOfferView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Null until onFinishInflate finds every required view; each getter below reads it.
   */
  public ScreenCreateOfferBinding binding;

  @Override
  @Nullable
  public HintButton getDateRangeText() {
    // This layout has a date range button, so after inflation this @Nullable getter returns the
    // bound HintButton.
    return binding.dateRangeText;
  }

  @Override
  @Nullable
  public TravelerPickerView getTravelersCountPicker() {
    // Returns the root view of the nested picker binding, which is typed as a TravelerPickerView.
    return binding.travelersCountPicker.rootView;
  }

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
    // Lookups run one after another. The app bar and request_offer_panel are only checked for
    // presence and are not kept. The first missing view leaves id set to its ID; for example, with
    // no travelers_count_picker, id is R.id.travelers_count_picker when the exception below is
    // built.
    if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
      id = R.id.date_range_text;
      HintButton dateRangeText = (HintButton) ViewBindings.findChildViewById(this, R.id.date_range_text);
      if (dateRangeText != null) {
        id = R.id.message_template;
        Button messageTemplate = (Button) ViewBindings.findChildViewById(this, R.id.message_template);
        if (messageTemplate != null) {
          id = R.id.personal_message_text;
          EditText personalMessageText = (EditText) ViewBindings.findChildViewById(this, R.id.personal_message_text);
          if (personalMessageText != null) {
            id = R.id.request_offer_panel;
            if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.request_offer_panel) != null) {
              id = R.id.toolbar;
              Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
              if (toolbar != null) {
                id = R.id.travelers_count_picker;
                View travelersCountPickerView = ViewBindings.findChildViewById(this, R.id.travelers_count_picker);
                if (travelersCountPickerView != null) {
                  // The picker is bound through its own binding class, and the getter exposes that
                  // binding's rootView.
                  ViewTravelerCountPickerBinding travelersCountPicker =
                      ViewTravelerCountPickerBinding.bind(travelersCountPickerView);
                  id = R.id.user_home;
                  TextView userHome = (TextView) ViewBindings.findChildViewById(this, R.id.user_home);
                  if (userHome != null) {
                    id = R.id.user_image;
                    CircleImageView userImage = (CircleImageView) ViewBindings.findChildViewById(this, R.id.user_image);
                    if (userImage != null) {
                      id = R.id.user_name;
                      TextView userName = (TextView) ViewBindings.findChildViewById(this, R.id.user_name);
                      if (userName != null) {
                        binding = new ScreenCreateOfferBinding(dateRangeText, messageTemplate, personalMessageText,
                            toolbar, travelersCountPicker, userHome, userImage, userName);
                        // binding is in place before the base class finishes inflation, since any
                        // getter it reaches reads binding.
                        super.onFinishInflate();

                        binding.toolbar.setTitle(R.string.composer_offer_title);

                        Preconditions.checkNotNull(binding.travelersCountPicker);
                        // Any type other than OFFER_FROM_VISIT leaves both buttons visible.
                        if (args.type() == ComposerScreen.Type.OFFER_FROM_VISIT) {
                          // The traveler count can't be changed when offering from a visit
                          TravelerPickerView travelerPicker = binding.travelersCountPicker.rootView;
                          // Only the two buttons are hidden; the picker itself stays on screen.
                          travelerPicker.binding.decreaseButton.setVisibility(GONE);
                          travelerPicker.binding.increaseButton.setVisibility(GONE);
                        }
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Runs only after a failed lookup, and the exception names the missing view's full resource
    // name.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    // The send event is logged before the checks, so rejected sends are counted too.
    if (item.getItemId() == R.id.action_send) {
      analytics.logSimpleEvent("couch_offer_send");
      // The checks run in order and stop at the first failure. With neither a start date nor a
      // message, only the date error shows. With a start date set and an empty message, the
      // message error shows.
      if (data.startDate == null) {
        showError(R.string.composer_error_missing_date_range);
      } else if (TextUtils.isEmpty(data.message)) {
        showError(R.string.composer_error_message_missing);
      } else {
        presenter.send();
      }
    }
    // Every item is reported as handled, whatever its ID.
    return true;
  }
}
