/*
 * Binds the hosting screen's toolbar, refresh container, content, status spinner, save button,
 * calendar and edit icon into the hosting view, and wires the two interactive controls straight to
 * the presenter. Picking a spinner entry maps its position to a status, records the old one, logs
 * an analytics event and asks the user repository to update the status, showing progress first.
 * Pressing save turns the calendar's selected days into one availability entry per day, sends them
 * through the presenter's API and hands the outcome to presenter consumers after evicting the HTTP
 * cache. Both handlers read fields of the target and presenter, which must already be set when the
 * first event arrives.
 */
package com.fentevia.mobile.ui.hosting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.HostCalendarRequest;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.squareup.timessquare.CalendarPickerView;

import app.support.common.util.TextBuilder;
import app.mobile.ui.hosting.callbacks.CacheEvictAction;
import app.mobile.ui.hosting.callbacks.PresenterErrorConsumer;
import app.mobile.ui.hosting.callbacks.PresenterSuccessConsumer;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HostingView_ViewBinding implements Unbinder {

    @UiThread
    public HostingView_ViewBinding(final HostingView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'"),
                R.id.swipe_refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"),
                R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
        // The spinner is kept in a local so the same view can be cast into statusSelector and also
        // given the selection listener.
        View statusSpinnerView = Utils.findRequiredView(source, R.id.status_spinner, "field 'statusSelector' and method 'onItemSelected'");
        target.statusSelector = Utils.castView(statusSpinnerView, R.id.status_spinner, "field 'statusSelector'", Spinner.class);
        ((AdapterView) statusSpinnerView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions follow the order yes, maybe, no, hang
                BaseUser.Status status;
                String statusName;
                // Positions must stay within 0 to 3 and match the spinner's entries. A fifth entry
                // would reach the default branch and throw when selected.
                switch (position) {
                    case 0:
                        status = BaseUser.Status.YES;
                        statusName = "yes";
                        break;
                    case 1:
                        status = BaseUser.Status.MAYBE;
                        statusName = "maybe";
                        break;
                    case 2:
                        status = BaseUser.Status.NO;
                        statusName = "no";
                        break;
                    case 3:
                        status = BaseUser.Status.HANG;
                        statusName = "hang";
                        break;
                    default:
                        throw new IllegalStateException(TextBuilder.concat("Unsupported position: ", position));
                }
                // target.currentUser must be non-null here, or reading its status fails.
                BaseUser.Status currentStatus = target.currentUser.status;
                // Nothing is sent when the picked status equals the current one or when the
                // current status is null. For example, a current status of YES and position 2 give
                // NO, so previousStatus becomes YES, the event carries "no" and an update is
                // requested.
                if (status != currentStatus && currentStatus != null) {
                    target.previousStatus = currentStatus;
                    // The analytics bundle is built from the key "status" and the lowercase name
                    // chosen in the switch above.
                    Bundle bundle = TextBuilder.bundleOf(1, "status", statusName);
                    target.analytics.logEvent("hosting_status", bundle);
                    HostingScreen.Presenter presenter = target.presenter;
                    // The request body is a new User on which only setStatus is called.
                    User user = new User();
                    user.setStatus(status);
                    // Progress is shown before the update is requested, so it is already visible
                    // while the call runs.
                    presenter.progressHandler.showProgress(false,
                            presenter.getString(R.string.hosting_status_progress_updating));
                    // The subscription returned by updateUser is added to presenter.disposables
                    // rather than kept in this handler.
                    presenter.disposables.add(presenter.userRepository.updateUser(user));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        View saveButtonView = Utils.findRequiredView(source, R.id.save_calendar_button, "field 'saveButton' and method 'updateDates'");
        target.saveButton = Utils.castView(saveButtonView, R.id.save_calendar_button, "field 'saveButton'", Button.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not build and send the calendar twice.
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.analytics.trackEvent("calendar_save");
                target.progressHandler.showProgress(false,
                        target.getContext().getString(R.string.hosting_blocking_dates_progress_updating));
                HostingScreen.Presenter presenter = target.presenter;
                // calendarPickerView is bound further down in this constructor, but this handler
                // reads it only on a click, when binding has already finished.
                List<Date> selectedDates = target.calendarPickerView.getSelectedDates();
                List markedDates = target.calendarModel.markedDates;
                ArrayList<HostCalendarRequest.DatesAvailability> availabilities = new ArrayList<>();
                // Each selected day becomes its own one-day entry, with the same formatted date as
                // start and end and a flag saying whether markedDates contains that day. For days
                // A and B with only B marked, the list is (A, A, false), (B, B, true), and an
                // empty selection sends an empty list. contains relies on Date.equals, so a marked
                // date must hold exactly the same millisecond instant as the selected one.
                for (Date date : selectedDates) {
                    availabilities.add(new HostCalendarRequest.DatesAvailability(CsDateUtils.formatDate(date),
                            CsDateUtils.formatDate(date), Boolean.valueOf(markedDates.contains(date))));
                }
                Completable completable = presenter.csApi.updateHostCalendar(new HostCalendarRequest(availabilities));
                HttpCacheHolder httpCacheHolder = presenter.httpCacheHolder;
                CacheEvictAction cacheEvictAction = new CacheEvictAction(httpCacheHolder);
                // The chain passes e a completable that runs the cache-evict action on the
                // presenter's HTTP cache holder, j the Android main-thread scheduler, and k the
                // presenter's success and error consumers. Its result is stored in
                // presenter.calendarDisposable, replacing any earlier value.
                presenter.calendarDisposable = completable.e(new CompletableFromRunnable(cacheEvictAction))
                        .j(AndroidSchedulers.mainThread())
                        .k(new PresenterSuccessConsumer(presenter), new PresenterErrorConsumer(presenter));
                // datesChanged is reset as soon as the request is started, before any result
                // arrives.
                target.datesChanged = Boolean.FALSE;
            }
        });
        target.calendarPickerView = Utils.castView(Utils.findRequiredView(source, R.id.host_calendar, "field 'calendarPickerView'"),
                R.id.host_calendar, "field 'calendarPickerView'", CalendarPickerView.class);
        target.editIcon = Utils.castView(Utils.findRequiredView(source, R.id.edit_icon, "field 'editIcon'"),
                R.id.edit_icon, "field 'editIcon'", ImageView.class);
    }

  /**
   * Does nothing, so the listeners and fields stay attached to their views.
   */
  @Override
  public void unbind() {
  }
}
