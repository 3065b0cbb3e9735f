/*
 * Shows a host's availability screen: a multi-select calendar for blocking and unblocking dates, a
 * status spinner, a list of confirmed visits and pull-to-refresh. The constructor injects fields,
 * onFinishInflate binds the child views and wires the numbered listener classes, and
 * onAttachedToWindow starts a load and subscribes to the presenter's relay. Each HostingData
 * emission rebuilds the calendar and the guest list. The listeners share selectedDates and
 * hasSelection with the view; the save button sends those dates to the presenter, and both values
 * survive recreation through ViewState and DataParcel.
 */
package com.fentevia.mobile.ui.hosting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.dashboard.UserVisit;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenHostingBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.dashboard.DashboardRow;
import com.fentevia.mobile.ui.messaging.ConversationScreen;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.adapter.BindableAdapter;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.auto.value.AutoValue;
import com.squareup.timessquare.CalendarPickerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HostingView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {
  /**
   * Spinner index of YES; MAYBE, NO and HANG follow at 1, 2 and 3 in StatusAdapter's label order.
   */
  public static final int YES_POSITION = 0;
  public HostingScreen.Presenter presenter;
  public CsAccount account;
  public FlowPath flow;
  public Analytics analytics;
  public MainActivityBlueprint.Presenter mainPresenter;
  public ScreenHostingBinding binding;
  /**
   * Holds subscriptions made while attached and is cleared on detach.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Dates toggled since the last save, shared with HostingView$1. initCalendar sets it to null
   * when nothing is pending.
   */
  public ArrayList<Date> selectedDates;
  /**
   * Boxed Boolean that is true while at least one date is picked, which shows the save button.
   */
  public Boolean hasSelection = false;
  /**
   * Latest emission from the presenter; it is null until the first one, which the selectable-date
   * filter allows for.
   */
  public HostingData hostingData;
  public StatusAdapter statusAdapter;
  /**
   * Status held before the last spinner change, written by HostingView$4.
   */
  public BaseUser.Status previousStatus;

  public HostingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in the layout editor, where there is no object graph, so the injected
    // fields stay null there.
    if (!isInEditMode()) Mortar.inject(context, this);
    selectedDates = new ArrayList<>();
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The loading state stays up until initCalendar calls showContent after data arrives.
    binding.swipeableContent.showLoading();
    // Passes false here, while the retry and refresh paths in HostingView$3 pass true.
    presenter.loadHosting(false);
    // Each emission replaces hostingData before initCalendar and showGuests read it; errors go to
    // the action from RxUtils.createEmptyAction.
    final Disposable disposable = presenter.publishRelay.subscribe(
        data -> {
          hostingData = (HostingData) data;
          initCalendar();
          showGuests();
          binding.swipeableContent.setRefreshing(false);
        },
        RxUtils.createEmptyAction());
    disposables.add(disposable);
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // clear() disposes the current subscriptions but keeps the container usable, so a later
    // reattach can add a new one.
    disposables.clear();
    // Pairs with presenter.takeView at the end of onFinishInflate.
    presenter.dropView(this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // id always holds the view currently being looked up, so a failed lookup names the first
    // missing view. For example, with no status_spinner in the layout, id is R.id.status_spinner
    // when the nested checks fall through.
    int id = R.id.content_container;
    // content_container is only checked for presence and is not kept in the binding.
    if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(this, R.id.edit_icon);
      if (editIcon != null) {
        id = R.id.host_calendar;
        CalendarPickerView hostCalendar = ViewBindings.findChildViewById(this, R.id.host_calendar);
        if (hostCalendar != null) {
          id = R.id.save_calendar_button;
          Button saveCalendarButton = ViewBindings.findChildViewById(this, R.id.save_calendar_button);
          if (saveCalendarButton != null) {
            id = R.id.status_spinner;
            Spinner statusSpinner = ViewBindings.findChildViewById(this, R.id.status_spinner);
            if (statusSpinner != null) {
              id = R.id.swipe_refresh_container;
              HackySwipeRefreshLayout swipeRefreshContainer =
                  ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
              if (swipeRefreshContainer != null) {
                id = R.id.swipeable_content;
                DefaultSwipeableContentView swipeableContent =
                    ViewBindings.findChildViewById(this, R.id.swipeable_content);
                if (swipeableContent != null) {
                  id = R.id.toolbar;
                  Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                  if (toolbar != null) {
                    binding = new ScreenHostingBinding(editIcon, hostCalendar, saveCalendarButton,
                        statusSpinner, swipeRefreshContainer, swipeableContent, toolbar);
                    binding.toolbar.setTitle(R.string.hosting_title);
                    binding.toolbar.setNavigationIcon(
                        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                    binding.toolbar.setNavigationOnClickListener(view -> flow.goBack());

                    Date today = new Date();
                    Calendar nextMonth = Calendar.getInstance();
                    // Initial range of today to one month ahead; initCalendar replaces it once
                    // data arrives.
                    nextMonth.add(Calendar.MONTH, 1);
                    binding.hostCalendar.init(today, nextMonth.getTime(),
                        Locale.getDefault());

                    ViewCompat.setNestedScrollingEnabled(binding.hostCalendar, true);
                    binding.hostCalendar.setOnDateSelectedListener(new HostingView$1(this));
                    // Booked dates cannot be picked; before the first emission every date is
                    // selectable.
                    binding.hostCalendar.setDateSelectableFilter(date -> hostingData == null || !hostingData.bookedDates.contains(date));
                    // HostingView$2 uses this to enable pull-to-refresh only at the calendar's
                    // top.
                    binding.hostCalendar.setOnScrollListener(new HostingView$2(this));

                    binding.hostCalendar.setOnInvalidDateSelectedListener(date -> android.widget.Toast.makeText(getContext(), R.string.hosting_date_not_selectable, android.widget.Toast.LENGTH_SHORT).show());
                    // Notifying the adapter redraws cells already built, so they reflect the
                    // listeners and filter set just above.
                    BaseAdapter calendarAdapter = (BaseAdapter) binding.hostCalendar.getAdapter();
                    if (calendarAdapter != null) {
                      calendarAdapter.notifyDataSetChanged();
                    }

                    binding.toolbar.setOnMenuItemClickListener(this);
                    Menu toolbarMenu = binding.toolbar.getMenu();
                    // The menu is cleared before inflating so a repeated onFinishInflate does not
                    // add the items twice.
                    toolbarMenu.clear();
                    binding.toolbar.inflateMenu(R.menu.hosting);
                    PlatformUtils.tintMenuItem(getContext(),
                        toolbarMenu.findItem(R.id.menu_host_preferences));
                    PlatformUtils.tintImageButton(getContext(), binding.editIcon);
                    UiUtils.styleRefreshLayout(binding.swipeRefreshContainer);

                    // Configure our swipe-to-refresh view and content
                    binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
                    binding.swipeableContent.listener = new HostingView$3(this);

                    statusAdapter = new StatusAdapter(binding.statusSpinner.getContext());
                    binding.statusSpinner.setAdapter(statusAdapter);
                    binding.statusSpinner.setOnItemSelectedListener(new HostingView$4(this));
                    // With an unknown status, the spinner and its items are disabled and no
                    // selection is set, since a switch on a null enum in statusToPosition would
                    // throw.
                    if (account.status == null) {
                      binding.statusSpinner.setEnabled(false);
                      statusAdapter.enabled = false;
                      statusAdapter.notifyDataSetChanged();
                    } else {
                      // The listener is already set, so this may call HostingView$4, which ignores
                      // it because the status matches the account's.
                      binding.statusSpinner.setSelection(statusToPosition(account.status));
                      binding.statusSpinner.setEnabled(true);
                      statusAdapter.enabled = true;
                      statusAdapter.notifyDataSetChanged();
                    }

                    binding.saveCalendarButton.setOnClickListener(v -> {
                      // The button is hidden before the save; selectedDates is passed as it stands
                      // and is not emptied here.
                      hasSelection = false;
                      updateCalendarVisibility();
                      presenter.updateHosting(selectedDates);
                    });

                    if (!isInEditMode()) {
                      // The presenter receives the view only after every listener is wired, and
                      // never in the layout editor.
                      presenter.takeView(this);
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
    // Reached only when a lookup above returned null; the message uses the resource name of that
    // id.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.menu_host_preferences:
        // Returning true marks the item handled; any other item returns false.
        flow.goTo(new EditProfileScreen(0));
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final void onRestoreInstanceState(Parcelable parcelable) {
    // Any state that is not a ViewState goes to the superclass unchanged.
    if (!(parcelable instanceof ViewState)) {
      super.onRestoreInstanceState(parcelable);
      return;
    }
    ViewState state = (ViewState) parcelable;
    super.onRestoreInstanceState(state.parentState);
    DataParcel data = (DataParcel) state.childState;
    // Restored values take effect on the next emission, when initCalendar reselects the dates if
    // hasSelection is true.
    selectedDates = data.dates();
    hasSelection = data.hasSelection();
  }

  @Override public final Parcelable onSaveInstanceState() {
    HackyViewState state =
        new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    // The selection is stored in the generated AutoValue class alongside the parent
    // CoordinatorLayout state.
    state.childState = new AutoValue_HostingView_DataParcel(selectedDates, hasSelection);
    return state;
  }

  public final void initCalendar() {
    // Blocked dates are highlighted (an available date never is); booked dates can't be picked.
    binding.hostCalendar.setDecorators(Collections.singletonList((cellView, date) -> {
      // A date is highlighted only when it is unavailable and not also listed as available; a date
      // in both sets is not highlighted.
      cellView.setHighlighted(hostingData.unavailableDates.contains(date) && !hostingData.availableDates.contains(date));
      if (hostingData.bookedDates.contains(date)) cellView.setSelectable(false);
    }));

    // The displayed range comes from DateRangePickerInfo, with its start and end strings parsed as
    // yyyy-MM-dd.
    DateRangePickerInfo info = new DateRangePickerInfo(null);
    Date[] pickedDates;
    String startDateString = info.startDate;
    if (startDateString == null) {
      pickedDates = null;
    } else {
      pickedDates = new Date[] {
          CsDateUtils.parseDate(startDateString, "yyyy-MM-dd"),
          CsDateUtils.parseDate(info.endDate, "yyyy-MM-dd")
      };
    }

    CalendarPickerView calendar = binding.hostCalendar;
    // The upper bound is moved one day (86,400,000 ms) past the parsed end date.
    CalendarPickerView.FluentInitializer initializer = calendar.init(pickedDates[0], new Date(pickedDates[1].getTime() + 86400000L),
        Locale.getDefault());
    // Switch the freshly initialized calendar to multiple selection.
    initializer.inMode(CalendarPickerView.SelectionMode.MULTIPLE);
    // Pending picks are reapplied to the freshly initialized calendar when hasSelection is true;
    // otherwise the list is set to null and HostingView$1 recreates it on the next tap.
    if (selectedDates != null) {
      if (hasSelection) {
        for (final Date selectedDate : selectedDates) {
          binding.hostCalendar.selectDate(selectedDate);
        }
      } else {
        selectedDates = null;
      }
    }

    updateCalendarVisibility();
    // Hides any progress still showing, such as the one HostingView$4 opens for a status update.
    if (mainPresenter.isProgressShowing()) {
      mainPresenter.hideProgress();
    }
    binding.swipeableContent.showContent();
  }

  /** Lists the confirmed visits (each guest's name and dates); a tap opens the conversation. */
  public final void showGuests() {
    HostingVisitsView guests = findViewById(R.id.hosting_visits);
    List<DashboardRow.UserVisitRow> rows = new ArrayList<>();
    // Every entry in items is cast to UserVisit, so an entry of any other type throws here.
    for (Object visit : hostingData.items) rows.add(new DashboardRow.UserVisitRow((UserVisit) visit));
    guests.adapter.setItems(rows);
    // The visits list is hidden when there are no rows.
    guests.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    guests.visitSelectedListener = visit -> flow.goTo(new ConversationScreen(visit.getConversationId(), visit.getWithUser()));
  }

  public final void updateCalendarVisibility() {
    if (hasSelection) {
      binding.saveCalendarButton.setVisibility(View.VISIBLE);
    } else {
      binding.saveCalendarButton.setVisibility(View.GONE);
    }
  }

  /**
   * Inverse of HostingView$4's position mapping; for example, MAYBE gives 1. A null status throws
   * from the switch itself.
   */
  public static int statusToPosition(final BaseUser.Status status) {
    int position;
    switch (status) {
      case YES:
        position = YES_POSITION;
        break;
      case MAYBE:
        position = 1;
        break;
      case NO:
        position = 2;
        break;
      case HANG:
        position = 3;
        break;
      default:
        throw new IllegalStateException("Unsupported status: " + status);
    }
    return position;
  }

  /**
   * Spinner adapter for the four status labels, with all items enabled or disabled together
   * through the enabled flag.
   */
  public static class StatusAdapter extends BindableAdapter implements ThemedSpinnerAdapter {
    /**
     * This order fixes the spinner positions used by statusToPosition and HostingView$4.
     */
    public final List<Integer> statuses = Arrays.asList(R.string.hosting_status_accepting,
        R.string.hosting_status_maybe_accepting, R.string.hosting_status_not_accepting,
        R.string.hosting_status_want_to_meetup);
    public final ThemedSpinnerAdapter.Helper helper;
    public boolean enabled = true;

    public StatusAdapter(Context context) {
      super(context);
      helper = new ThemedSpinnerAdapter.Helper(context);
    }

    @Override public int getCount() {
      return statuses.size();
    }

    @Override public Object getItem(int position) {
      return statuses.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    /**
     * Returns false because items can be disabled when the status is unknown.
     */
    @Override public boolean areAllItemsEnabled() {
      return false;
    }

    @Override public boolean isEnabled(int position) {
      return enabled && super.isEnabled(position);
    }

    @Override public void bindDropDownView(Object data, int bindPosition, View bindView) {
      Integer msgRes = (Integer) data;
      TextView title = bindView.findViewById(android.R.id.text1);
      title.setText(msgRes);
    }

    @Override public void bindView(Object data, int bindPosition, View bindView) {
      Integer msgRes = (Integer) data;
      TextView title = bindView.findViewById(android.R.id.text1);
      title.setText(msgRes);
      // Shows the label greyed out while the adapter is disabled.
      title.setEnabled(enabled);
      title.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
      return inflater.inflate(R.layout.view_hosting_spinner, container, false);
    }

    /**
     * The drop-down row is inflated through the helper so it uses the theme given to
     * setDropDownViewTheme.
     */
    @Override public View newDropDownView(LayoutInflater inflater, int position, ViewGroup parent) {
      return helper.getDropDownViewInflater()
          .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
    }

    @Override public void setDropDownViewTheme(Resources.Theme theme) {
      helper.setDropDownViewTheme(theme);
    }

    @Override public Resources.Theme getDropDownViewTheme() {
      return helper.getDropDownViewTheme();
    }
  }

  /**
   * Snapshot the presenter emits, read by the calendar decorator, the selectable filter,
   * HostingView$1 and showGuests; unavailableDates is a list, while the other two date collections
   * are sets.
   */
  public static class HostingData {
    public final BaseUser.Status status;
    public final List items;
    public final ArrayList<Date> unavailableDates;
    public final ArraySet<Date> availableDates;
    public final ArraySet<Date> bookedDates;

    public HostingData(BaseUser.Status status, List items,
        ArrayList<Date> unavailableDates, ArraySet<Date> availableDates, ArraySet<Date> bookedDates) {
      this.status = status;
      this.items = items;
      this.unavailableDates = unavailableDates;
      this.availableDates = availableDates;
      this.bookedDates = bookedDates;
    }
  }

  /**
   * Saved state holding the parent CoordinatorLayout state plus a DataParcel child; CREATOR
   * rebuilds it from a Parcel.
   */
  public static class ViewState extends HackyViewState<DataParcel> {
    public static final Parcelable.Creator<HackyViewState> CREATOR =
        new Parcelable.Creator<HackyViewState>() {
      public HackyViewState createFromParcel(Parcel parcel) {
        return new HostingView.ViewState(parcel);
      }

      public HackyViewState[] newArray(int size) {
        return new HostingView.ViewState[size];
      }
    };

    public ViewState(Parcel parcel) {
      super(parcel);
    }

    public ViewState(CoordinatorLayout.SavedState state) {
      super(state);
    }
  }

  @AutoValue
  public abstract static class DataParcel implements Parcelable {
    public abstract ArrayList<Date> dates();

    public abstract Boolean hasSelection();
  }
}
