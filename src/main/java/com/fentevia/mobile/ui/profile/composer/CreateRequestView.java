/*
 * Request composer screen that asks a host for a stay. It binds its child views, loads the host's
 * availability for the next year when it is attached, and warns when the traveler count is above
 * the host's maximum or the chosen dates fall on weekdays the host does not accept.
 * hostAvailability, the inherited data and binding are the state that every check reads; binding
 * exists only after onFinishInflate. A send goes through onMenuItemClick, which validates the
 * input and then either shows a confirmation dialog listing the warnings or logs the event and
 * calls presenter.send().
 */
package com.fentevia.mobile.ui.profile.composer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.HostAvailability;
import com.fentevia.api.cs.model.user.DaysOfWeek;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenCreateRequestBinding;
import com.fentevia.mobile.databinding.ViewIntroductionLeftBinding;
import com.fentevia.mobile.databinding.ViewTravelerCountPickerBinding;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.hosting.CancelClickListener;
import com.fentevia.mobile.ui.util.HintButton;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.view.TravelerPickerView;
import com.fentevia.mobile.util.FlowPathExtKt;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CreateRequestView extends ComposerView {
  public static final int DEFAULT_VALUE = 0;
  /**
   * account, serviceApi and analytics are filled by
   * CreateRequestView$$InjectAdapter.injectMembers. account must be set before onFinishInflate,
   * which reads the quota from it.
   */
  public CsAccount account;
  public FenteviaServiceAPI serviceApi;
  public Analytics analytics;
  /**
   * Handles the out-of-introductions popup. Only a non-null true result logs the get-verified
   * event and opens the CTA screen; false or null does nothing. The popup view is attached in
   * onFinishInflate and dropped on detach.
   */
  public final PopupPresenter<OutOfIntroductionsFAQPopUp.EmptyParcelable, Boolean> popupPresenter =
      new PopupPresenter<OutOfIntroductionsFAQPopUp.EmptyParcelable, Boolean>() {
        @Override
        public final void onPopupResult(Boolean result) {
          if (result != null && result) {
            analytics.logEvent(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("placement",
              "rate_limit_info")), "getverified_ad");
            FlowPathExtKt.showCtaScreen(flowPath, account);
          }
        }
      };
  /**
   * Host availability read by the warning checks and getBlockedDates; exceedsMaxSurfers and
   * hasUnavailableDay treat null as no restriction.
   */
  public HostAvailability hostAvailability;
  public ScreenCreateRequestBinding binding;
  /**
   * Current availability request. It is disposed before a new load starts and when the view
   * detaches.
   */
  public Disposable subscription;
  public Drawable warningIcon;
  /**
   * Scratch calendar that hasUnavailableDay reuses to read each date's weekday; every use
   * overwrites its time.
   */
  public final Calendar calendar = Calendar.getInstance();
  public final OutOfIntroductionsFAQPopUp introductionsPopUp;

  public CreateRequestView(Context context, AttributeSet attrs) {
    super(context, attrs);

    introductionsPopUp = new OutOfIntroductionsFAQPopUp(getContext());
  }

  /**
   * Looks up each required child in turn while id holds the one being tried. When a lookup returns
   * null, control leaves the labeled block and the NullPointerException names that resource. The
   * two nested layouts are bound with their own binding classes before the screen binding is
   * built.
   */
  @Override public final void onFinishInflate() {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(this, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.cannot_host_dates_warn;
      TextView cannotHostDatesWarn = ViewBindings.findChildViewById(this, id);
      if (cannotHostDatesWarn == null) {
        break missingId;
      }
      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(this, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.date_range_text;
      HintButton dateRangeText = ViewBindings.findChildViewById(this, id);
      if (dateRangeText == null) {
        break missingId;
      }
      id = R.id.loading_content;
      DefaultBaseLoadingView loadingContent = ViewBindings.findChildViewById(this, id);
      if (loadingContent == null) {
        break missingId;
      }
      id = R.id.message_template;
      Button messageTemplate = ViewBindings.findChildViewById(this, id);
      if (messageTemplate == null) {
        break missingId;
      }
      id = R.id.number_of_introductions_left_container;
      View introductionsLeftContainer = ViewBindings.findChildViewById(this, id);
      if (introductionsLeftContainer == null) {
        break missingId;
      }
      ViewIntroductionLeftBinding introductionsLeft = ViewIntroductionLeftBinding.bind(introductionsLeftContainer);
      id = R.id.personal_message_text;
      EditText personalMessageText = ViewBindings.findChildViewById(this, id);
      if (personalMessageText == null) {
        break missingId;
      }
      id = R.id.request_offer_panel;
      LinearLayout requestOfferPanel = ViewBindings.findChildViewById(this, id);
      if (requestOfferPanel == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(this, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.traveler_count_warn;
      TextView travelerCountWarn = ViewBindings.findChildViewById(this, id);
      if (travelerCountWarn == null) {
        break missingId;
      }
      id = R.id.travelers_count_picker;
      View travelersCountPickerView = ViewBindings.findChildViewById(this, id);
      if (travelersCountPickerView == null) {
        break missingId;
      }
      ViewTravelerCountPickerBinding travelersCountPicker = ViewTravelerCountPickerBinding.bind(travelersCountPickerView);
      id = R.id.user_home;
      TextView userHome = ViewBindings.findChildViewById(this, id);
      if (userHome == null) {
        break missingId;
      }
      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(this, id);
      if (userImage == null) {
        break missingId;
      }
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(this, id);
      if (userName == null) {
        break missingId;
      }
      // binding is assigned before super.onFinishInflate(), so the overridden getters below
      // already have views to return while the superclass runs.
      binding = new ScreenCreateRequestBinding(cannotHostDatesWarn, dateRangeText, loadingContent, messageTemplate,
          introductionsLeft, personalMessageText, toolbar, travelerCountWarn, travelersCountPicker, userHome,
          userImage, userName);
      super.onFinishInflate();

      binding.toolbar.setTitle(R.string.create_request_title);

      warningIcon = PlatformUtils.getTintedDrawable(getContext(),
          com.fentevia.ui.theme.R.drawable.ic_warning_black_18dp,
          com.fentevia.ui.theme.R.color.icon_navy_selector);

      binding.travelerCountWarn.setCompoundDrawablesRelativeWithIntrinsicBounds(warningIcon, null, null, null);
      binding.cannotHostDatesWarn.setCompoundDrawablesRelativeWithIntrinsicBounds(warningIcon, null, null, null);

      // The quota is both the plural selector and the format argument: a quota of 3 picks the
      // plural form for 3 and fills in 3. A null quota hides the row.
      if (account.getConversationLeftQuota() != null) {
        binding.introductionsLeft.rootLayout.setVisibility(View.VISIBLE);
        binding.introductionsLeft.introductionsLeftText
            .setText(getContext().getResources().getQuantityString(R.plurals.create_request_number_of_introductions_left,
                account.getConversationLeftQuota(),
                account.getConversationLeftQuota()));
      } else {
        binding.introductionsLeft.rootLayout.setVisibility(View.GONE);
      }
      binding.introductionsLeft.rootLayout.setOnClickListener(new SendClickListener(this, 2));
      DefaultBaseLoadingView loadingView = binding.loadingContent;
      loadingView.listener = new RetryListener(this);
      // The screen starts in the loading state, and the retry listener is in place before the
      // first load runs in onAttachedToWindow.
      loadingView.showLoading();

      popupPresenter.takeView(introductionsPopUp);
      return;
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Every attach starts a new availability request.
    loadHostAvailability();
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Disposing ends the pending request so its callbacks no longer reach a detached view.
    if (subscription != null) {
      subscription.dispose();
    }
    popupPresenter.dropView(introductionsPopUp);
  }

  /**
   * Only the send action does any work, and every item is reported as handled. The checks run in
   * order: a missing start date is reported before an empty message, and the warnings are computed
   * only when both checks pass.
   */
  @Override public final boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.action_send) {
      if (data.startDate == null) {
        showError(R.string.composer_error_missing_date_range);
        return true;
      } else if (TextUtils.isEmpty(data.message)) {
        showError(R.string.composer_error_message_missing);
        return true;
      } else {
        boolean hasGuestWarning = exceedsMaxSurfers();
        // Both dates are parsed as yyyy-MM-dd, and the checked list leaves out the end date itself
        // (see getDatesBetween).
        List<Date> dates =
            getDatesBetween(CsDateUtils.parseDate(data.startDate, "yyyy-MM-dd"), CsDateUtils.parseDate(data.endDate, "yyyy-MM-dd"));
        boolean hasDayWarning = hasUnavailableDay(dates);

        if (hasGuestWarning || hasDayWarning) {
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          String message = null;
          // Each warning becomes a bullet line. With both warnings, the message is the guest line,
          // a newline, then the day line.
          if (hasGuestWarning) {
            message = "\u2022 " + getContext().getString(R.string.create_request_warn_host_traveler_count,
                getContext().getResources()
                    .getQuantityString(R.plurals.create_request_guest_count,
                        hostAvailability.getGuestPreferences().getMaxSurfers(),
                        hostAvailability.getGuestPreferences().getMaxSurfers()));
          }

          if (hasDayWarning) {
            String dayWarning = "\u2022 " + getContext().getString(R.string.create_request_info_day_of_week,
                describeDays(hostAvailability.getGuestPreferences().getAvailableDaysOfWeek()));
            if (hasGuestWarning) {
              message = message + "\n" + dayWarning;
            } else {
              message = dayWarning;
            }
          }
          builder.setMessage(message);

          // From the dialog, the request is sent only through the positive button; with no warning
          // it is logged and sent at once.
          builder.setPositiveButton(R.string.create_request_action_send_anyway, new SendAnywayListener(this));
          builder.setNegativeButton(R.string.action_cancel, new CancelClickListener(1));
          builder.create().show();
        } else {
          analytics.logSimpleEvent("couch_request_send");
          presenter.send();
        }
      }
    }

    return true;
  }

  @Override @Nullable public HintButton getDateRangeText() {
    return binding.dateRangeText;
  }

  @Override public Button getMessageTemplate() {
    return binding.messageTemplate;
  }

  @Override public EditText getPersonalMessageText() {
    return binding.personalMessageText;
  }

  @Override public Toolbar getToolbar() {
    return binding.toolbar;
  }

  @Nullable @Override public TravelerPickerView getTravelersCountPicker() {
    return binding.travelersCountPicker.rootView;
  }

  /**
   * Re-evaluating after each change keeps the traveler warning in step with the picker.
   */
  @Override public final void setTravelerCount(int count) {
    data.surferCount = count;
    updateGuestWarning();
  }

  @Override public CircleImageView getUserImage() {
    return binding.userImage;
  }

  @Override public TextView getUserHome() {
    return binding.userHome;
  }

  @Override public TextView getUserName() {
    return binding.userName;
  }

  /**
   * The set can include today when CreateRequestView$2 added it because the host refuses
   * last-minute requests.
   */
  @Override public Set<Date> getBlockedDates() {
    return hostAvailability.getUnavailableDates();
  }

  /**
   * Every date change re-runs the weekday check after the superclass has updated the range.
   */
  @Override
  public final void updateDateRange() {
    super.updateDateRange();
    updateDayWarning();
  }

  /**
   * Lists the days whose flag is false, meaning days the host does not accept, in order from
   * Monday to Sunday and joined by ", ". If only Saturday and Sunday are false, the result is the
   * Saturday name, a comma, then the Sunday name; if every flag is true, the result is an empty
   * string.
   */
  public final String describeDays(DaysOfWeek daysOfWeek) {
    StringBuilder days = new StringBuilder(30);
    if (!daysOfWeek.getMon()) {
      days.append(getContext().getString(R.string.monday));
    }
    if (!daysOfWeek.getTue()) {
      if (days.length() > 0) {
        days.append(", ");
      }
      days.append(getContext().getString(R.string.tuesday));
    }
    if (!daysOfWeek.getWed()) {
      if (days.length() > 0) {
        days.append(", ");
      }
      days.append(getContext().getString(R.string.wednesday));
    }
    if (!daysOfWeek.getThu()) {
      if (days.length() > 0) {
        days.append(", ");
      }
      days.append(getContext().getString(R.string.thursday));
    }
    if (!daysOfWeek.getFri()) {
      if (days.length() > 0) {
        days.append(", ");
      }
      days.append(getContext().getString(R.string.friday));
    }
    if (!daysOfWeek.getSat()) {
      if (days.length() > 0) {
        days.append(", ");
      }
      days.append(getContext().getString(R.string.saturday));
    }
    if (!daysOfWeek.getSun()) {
      if (days.length() > 0) {
        days.append(", ");
      }
      days.append(getContext().getString(R.string.sunday));
    }

    return days.toString();
  }

  /**
   * A null or zero maximum counts as no limit. A maximum of 2 with 3 travelers gives true; 2 with
   * 2 gives false.
   */
  public final boolean exceedsMaxSurfers() {
    return hostAvailability != null
        && hostAvailability.getGuestPreferences() != null
        && hostAvailability.getGuestPreferences().getMaxSurfers() != null
        && hostAvailability.getGuestPreferences().getMaxSurfers() != 0
        && hostAvailability.getGuestPreferences().getMaxSurfers() < data.surferCount;
  }

  /**
   * Returns true at the first date whose weekday flag is false. An empty list, or missing
   * availability, preferences or weekday flags, gives false. With Sunday false, a list holding a
   * Saturday and a Sunday returns true when it reaches the Sunday.
   */
  public final boolean hasUnavailableDay(List<Date> dates) {
    for (Date date : dates) {
      if (hostAvailability != null
          && hostAvailability.getGuestPreferences() != null
          && hostAvailability.getGuestPreferences().getAvailableDaysOfWeek() != null) {
        DaysOfWeek day = hostAvailability.getGuestPreferences().getAvailableDaysOfWeek();
        calendar.setTime(date);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        boolean available = false;

        // Maps the Calendar weekday constant to the matching DaysOfWeek flag.
        switch (dayOfWeek) {
          case Calendar.SUNDAY:
            available = day.getSun();
            break;
          case Calendar.MONDAY:
            available = day.getMon();
            break;
          case Calendar.TUESDAY:
            available = day.getTue();
            break;
          case Calendar.WEDNESDAY:
            available = day.getWed();
            break;
          case Calendar.THURSDAY:
            available = day.getThu();
            break;
          case Calendar.FRIDAY:
            available = day.getFri();
            break;
          case Calendar.SATURDAY:
            available = day.getSat();
            break;
          default:
            throw new IllegalStateException("Day of week not supported: " + dayOfWeek);
        }

        if (!available) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Requests availability for args.user() from now until the same moment one year later, both sent
   * as yyyy-MM-dd dates. Any earlier request is disposed first, so it cannot deliver after a newer
   * one.
   */
  public final void loadHostAvailability() {
    if (subscription != null) {
      subscription.dispose();
    }

    Calendar calendar = Calendar.getInstance();
    Date startDate = calendar.getTime();
    calendar.add(Calendar.YEAR, 1);
    Date endDate = calendar.getTime();

    String startDateStr = CsDateUtils.formatDate("yyyy-MM-dd", startDate);
    String endDateStr = CsDateUtils.formatDate("yyyy-MM-dd", endDate);

    // The network call is subscribed on the io scheduler, and CreateRequestView$2 sits in flatMap
    // before observeOn, so it runs off the main thread. The two CreateRequestCallback instances
    // then receive the result and the error on the main thread.
    subscription = serviceApi.getHostAvailability(args.user().getId(), startDateStr, endDateStr).subscribeOn(Schedulers.io())
        .flatMap(RxUtils.wrapConsumer(new CreateRequestView$2(this)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CreateRequestCallback(this, 0), new CreateRequestCallback(this, 1));
  }

  /**
   * The text is refreshed on every call while the limit is exceeded. Analytics fire only when the
   * visibility changes: the warning event when the text goes from hidden to shown, the cleared
   * event when it goes from shown to hidden, so repeated calls in the same state log nothing.
   */
  public final void updateGuestWarning() {
    if (exceedsMaxSurfers()) {
      Integer maxSurfers = hostAvailability.getGuestPreferences().getMaxSurfers();
      binding.travelerCountWarn.setText(getContext().getString(R.string.create_request_warn_host_traveler_count,
          getContext().getResources()
              .getQuantityString(R.plurals.create_request_guest_count, maxSurfers, maxSurfers)));

      if (binding.travelerCountWarn.getVisibility() != View.VISIBLE) {
        analytics.logEvent(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("guest_count", "true")),
            "couch_request_warning");
      }
      binding.travelerCountWarn.setVisibility(View.VISIBLE);
    } else {
      if (binding.travelerCountWarn.getVisibility() == View.VISIBLE) {
        analytics.logEvent(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("guest_count", "true")),
            "couch_request_warning_cleared");
      }
      binding.travelerCountWarn.setVisibility(View.GONE);
    }
  }

  /**
   * data.dateWarning records that the day-of-week warning event was logged. It is set to DAY_PREFS
   * the first time the warning appears and reset to null with a cleared event once the dates are
   * acceptable, so each change of state logs once.
   */
  public final void updateDayWarning() {
    Date startDate = data.startDate == null ? null : CsDateUtils.parseDate(data.startDate, "yyyy-MM-dd");
    Date endDate = data.endDate == null ? null : CsDateUtils.parseDate(data.endDate, "yyyy-MM-dd");
    List<Date> dates = getDatesBetween(startDate, endDate);
    if (hasUnavailableDay(dates)) {
      binding.cannotHostDatesWarn.setText(getContext().getString(R.string.create_request_info_day_of_week,
          describeDays(hostAvailability.getGuestPreferences().getAvailableDaysOfWeek())));
      if (data.dateWarning != ComposerScreen.Presenter.Data.DateWarning.DAY_PREFS) {
        Bundle warningBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("date_warning",
            "day_of_week"));
        data.dateWarning = ComposerScreen.Presenter.Data.DateWarning.DAY_PREFS;
        analytics.logEvent(warningBundle, "couch_request_warning");
      }
      binding.cannotHostDatesWarn.setVisibility(View.VISIBLE);
    } else {
      if (data.dateWarning != null) {
        Bundle warningClearedBundle = new Bundle();
        switch (data.dateWarning) {
          case DAY_PREFS:
            warningClearedBundle.putString("date_warning", "day_of_week");
            data.dateWarning = null;
            analytics.logEvent(warningClearedBundle, "couch_request_warning_cleared");
            break;
          default:
            // DAY_PREFS is the only value handled here; any other non-null value throws.
            throw new IllegalStateException("Unsupported value: " + data.dateWarning);
        }
      }
      binding.cannotHostDatesWarn.setVisibility(View.GONE);
    }
  }

  /**
   * Builds one Date per day, starting at startDate and stepping by one day while the time is still
   * before endDate, so endDate itself is left out unless it equals startDate. A start of Mon 00:00
   * and an end of Wed 00:00 give [Mon, Tue]; a start equal to the end gives [start]. A null start
   * gives an empty list, and a start after the end throws.
   */
  public static List<Date> getDatesBetween(Date startDate, Date endDate) {
    if (startDate == null) {
      return Collections.emptyList();
    }

    long start = startDate.getTime();
    long end = endDate.getTime();
    if (start > end) {
      throw new IllegalStateException("startDate > endDate");
    }

    // The capacity of 3 is only a starting size; the list grows for longer ranges.
    List<Date> datesInRange = new ArrayList<>(3);
    datesInRange.add(startDate);
    // One day in milliseconds.
    start += 86400000L;
    while (start < end) {
      Date mappedDate = new Date(start);
      datesInRange.add(mappedDate);
      start += 86400000L;
    }

    return datesInRange;
  }
}
