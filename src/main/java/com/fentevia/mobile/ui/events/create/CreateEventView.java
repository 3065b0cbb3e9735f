/*
 * Drives the screen for creating or editing an event. After inflation it finds the child views,
 * fills them from args.details when editing, and wires listeners that copy each input straight
 * into the eventDetails working object. Saving sends a clone of that object to
 * CreateEditEventPresenter, while deleting goes through a confirmation popup and then cancelEvent,
 * which calls the presenter's api directly. While attached, the view subscribes to presenter
 * relays for addresses, dates, errors and loading state, and shows or dismisses a
 * profile-completeness popup; detaching clears those subscriptions and drops the popups. The start
 * and end calendars, with the other working values, are saved and rebuilt across instance-state
 * restore.
 */
package com.fentevia.mobile.ui.events.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.CancelEvent;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.EventRecurrence;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenCreateEventBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.view.AlertPopup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.ui.view.adapter.BindableAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Used for creating, editing and cancelling an event.
 */
public class CreateEventView extends CoordinatorLayout {

  public static final int defaultPosition = 0;

  /**
   * The date picker and time picker for each end share one calendar, so picking a date keeps the
   * time picked earlier and vice versa. The calendar stays null until a picker or bindDetails sets
   * it.
   */
  public Calendar startCalendar = null;
  public Calendar endCalendar = null;
  /**
   * The working copy that every input listener writes into. It is replaced by a clone in edit mode
   * and by the parcelled copy on restore.
   */
  public EventDetails eventDetails;
  /**
   * Holds the relay subscriptions made in onAttachedToWindow. It is cleared rather than disposed
   * on detach, so the same composite can accept new subscriptions on the next attach.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  public Uri imageUri;
  /**
   * Set by loadImage and carried through saved instance state.
   */
  public boolean imageSelected = false;
  public final CompletenessPopup completenessPopup;
  /**
   * True once the completeness popup has been shown because the account had an action blocked. It
   * lets onAttachedToWindow show the completion toast a single time after the block is lifted.
   */
  public boolean completenessShown = false;

  public final ConfirmerPopup confirmerPopup;
  public final ConfirmerPopup cancelConfirmerPopup;
  public final AlertPopup alertPopup;
  public PopupPresenter confirmerPresenter;
  public PopupPresenter cancelConfirmerPresenter;
  public PopupPresenter alertPresenter;
  public PopupPresenter completenessPresenter;

  /**
   * The place picked from the suggestions or delivered by addressRelay. bindDetails prefers its
   * name over the stored address.
   */
  public Prediction locationPrediction;

  public AutoCompleteLocationAdapter locationAdapter = new AutoCompleteLocationAdapter(getContext());

  /**
   * Filled by Mortar.inject in the constructor; all of these stay null when the view is in edit
   * mode.
   */
  public FlowPath flowPath;
  public CreateEditEventPresenter presenter;
  public Picasso picasso;
  public MainActivityBlueprint.Presenter activityPresenter;
  public KeyboardOwner keyboardOwner;
  public CreateEditEventPresenter.Args args;
  public Thumbor thumbor;
  public CsAccount account;
  public String userId;
  public Analytics analytics;

  /**
   * Null until onFinishInflate finds every required child view. Every method that touches the
   * child views assumes it is set.
   */
  public ScreenCreateEventBinding binding;

  /**
   * Injection is skipped in layout-editor mode, where the injected fields stay null;
   * onFinishInflate also returns early in that mode.
   */
  public CreateEventView(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }

    // Default details for a new event are a recurrence with period NONE and number 1. This means
    // getRepeat() is non-null before any input listener or updateRecurrence dereferences it.
    eventDetails = new EventDetails();
    EventRecurrence eventRecurrence = new EventRecurrence();
    eventRecurrence.setNumber(1);
    eventRecurrence.setPeriod(EventRecurrence.PeriodType.NONE);
    eventDetails.setRepeat(eventRecurrence);

    // The popups are built here but can only be shown after their presenters take them in
    // onFinishInflate.
    confirmerPopup = new ConfirmerPopup(context);
    cancelConfirmerPopup = new ConfirmerPopup(context);
    alertPopup = new AlertPopup(context);
    completenessPopup = new CompletenessPopup(context);
  }

  /**
   * Binds the views, initializes the popup presenters and sets up the listeners for the UI.
   * Bind eventDetails with the User Input if not empty then bindDetails.
   * Callback on User input and bind their text to the eventDetails.
   */
  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Nothing below runs in edit mode, where the injected presenter, flow and args are null.
    if (isInEditMode()) {
      return;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    int missingId;
    findViews:
    {
      missingId = R.id.action_add;
      Button actionAdd = ViewBindings.findChildViewById(this, missingId);
      if (actionAdd == null) {
        break findViews;
      }
      missingId = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(this, missingId);
      if (appbar == null) {
        break findViews;
      }
      missingId = R.id.attendees_limit_text;
      EditText attendeesLimitText = ViewBindings.findChildViewById(this, missingId);
      if (attendeesLimitText == null) {
        break findViews;
      }
      missingId = R.id.cancel_event_button;
      Button cancelEventButton = ViewBindings.findChildViewById(this, missingId);
      if (cancelEventButton == null) {
        break findViews;
      }
      missingId = R.id.checked_textview;
      CheckedTextView checkedTextview = ViewBindings.findChildViewById(this, missingId);
      if (checkedTextview == null) {
        break findViews;
      }
      missingId = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(this, missingId);
      if (contentContainer == null) {
        break findViews;
      }
      missingId = R.id.end_date_input;
      TextView endDateInput = ViewBindings.findChildViewById(this, missingId);
      if (endDateInput == null) {
        break findViews;
      }
      missingId = R.id.end_time_input;
      TextView endTimeInput = ViewBindings.findChildViewById(this, missingId);
      if (endTimeInput == null) {
        break findViews;
      }
      missingId = R.id.event_description_input;
      TextInputEditText eventDescriptionInput = ViewBindings.findChildViewById(this, missingId);
      if (eventDescriptionInput == null) {
        break findViews;
      }
      missingId = R.id.event_name_input;
      EditText eventNameInput = ViewBindings.findChildViewById(this, missingId);
      if (eventNameInput == null) {
        break findViews;
      }
      missingId = R.id.image_header;
      PicassoImageView imageHeader = ViewBindings.findChildViewById(this, missingId);
      if (imageHeader == null) {
        break findViews;
      }
      missingId = R.id.location_input;
      AutoCompleteLocationTextView locationInput = ViewBindings.findChildViewById(this, missingId);
      if (locationInput == null) {
        break findViews;
      }
      missingId = R.id.more_options_button;
      Button moreOptionsButton = ViewBindings.findChildViewById(this, missingId);
      if (moreOptionsButton == null) {
        break findViews;
      }
      missingId = R.id.more_options_container;
      LinearLayout moreOptionsContainer = ViewBindings.findChildViewById(this, missingId);
      if (moreOptionsContainer == null) {
        break findViews;
      }
      missingId = R.id.recurrence_number_container;
      LinearLayout recurrenceNumberContainer = ViewBindings.findChildViewById(this, missingId);
      if (recurrenceNumberContainer == null) {
        break findViews;
      }
      missingId = R.id.recurrence_number_text;
      EditText recurrenceNumberText = ViewBindings.findChildViewById(this, missingId);
      if (recurrenceNumberText == null) {
        break findViews;
      }
      missingId = R.id.recurrence_spinner;
      Spinner recurrenceSpinner = ViewBindings.findChildViewById(this, missingId);
      if (recurrenceSpinner == null) {
        break findViews;
      }
      missingId = R.id.recurrence_title_text;
      TextView recurrenceTitleText = ViewBindings.findChildViewById(this, missingId);
      if (recurrenceTitleText == null) {
        break findViews;
      }
      missingId = R.id.start_date_input;
      TextView startDateInput = ViewBindings.findChildViewById(this, missingId);
      if (startDateInput == null) {
        break findViews;
      }
      missingId = R.id.start_time_input;
      TextView startTimeInput = ViewBindings.findChildViewById(this, missingId);
      if (startTimeInput == null) {
        break findViews;
      }
      missingId = R.id.title_input_layout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(this, missingId);
      if (titleInputLayout == null) {
        break findViews;
      }
      missingId = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(this, missingId);
      if (toolbar == null) {
        break findViews;
      }
      missingId = R.id.upload_photo_button;
      ImageButton uploadPhotoButton = ViewBindings.findChildViewById(this, missingId);
      if (uploadPhotoButton == null) {
        break findViews;
      }
      // The order of the id lookups above decides which id is reported when several children are
      // missing.
      binding = new ScreenCreateEventBinding(actionAdd, attendeesLimitText, cancelEventButton,
          checkedTextview, endDateInput, endTimeInput, eventDescriptionInput, eventNameInput,
          imageHeader, locationInput, moreOptionsButton, moreOptionsContainer,
          recurrenceNumberContainer, recurrenceNumberText, recurrenceSpinner, recurrenceTitleText,
          startDateInput, startTimeInput, toolbar, uploadPhotoButton);
    }
    // binding is still null only when a lookup broke out early. getResourceName turns the failing
    // id into its resource name for the message.
    if (binding == null) {
      String resourceName = getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    binding.toolbar.setTitle(R.string.create_event_title);
    binding.toolbar.setNavigationIcon(
        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    // Back navigation pops the flow without asking for confirmation.
    binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());

    binding.locationInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(getContext(),
            com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp), null, null, null);

    binding.eventNameInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(getContext(),
            com.fentevia.ui.theme.R.drawable.ic_event_black_24dp), null, null, null);

    binding.startDateInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(getContext(),
            com.fentevia.ui.theme.R.drawable.ic_access_time_black_24dp), null, null, null);

    PlatformUtils.tintImageButton(getContext(), binding.uploadPhotoButton);


    presenter.takeView(this);

    // Pops the screen only on an explicit true result; null and false keep the form open.
    confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
      @Override public void onPopupResult(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
          flowPath.goBack();
        }
      }
    };
    confirmerPresenter.takeView(confirmerPopup);

    /*
     *  cancelConfirmerPresenter is displayed when clicking "Delete" button to Cancel Event
     */
    cancelConfirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
      // A true answer cancels a single event: cancelEvent receives FALSE, the non-recurring case.
      @Override public void onPopupResult(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
          cancelEvent(CreateEventView.this, Boolean.FALSE);
        }
      }
    };
    cancelConfirmerPresenter.takeView(cancelConfirmerPopup);

    // Any non-null answer is passed on as the recurring flag, so true requests a recurring cancel
    // and false a plain one. A null answer does nothing, which also keeps cancelEvent from
    // unboxing null.
    alertPresenter = new PopupPresenter<AlertPopup.AlertInfo, Boolean>() {
      @Override public void onPopupResult(Boolean aBoolean) {
        if (aBoolean != null) {
          cancelEvent(CreateEventView.this, aBoolean);
        }
      }
    };
    alertPresenter.takeView(alertPopup);

    // Any non-null result leaves the screen only if the account still has the action blocked for
    // userId. Once the block is lifted, the user stays on the form.
    completenessPresenter = new PopupPresenter<CompletenessPopup.Info, Boolean>() {
      @Override
      public void onPopupResult(Boolean aBoolean) {
        if (aBoolean != null && account.hasActionBlocked(userId)) {
          flowPath.goBack();
        }
      }
    };
    completenessPresenter.takeView(completenessPopup);

    /*
     * Bind the details to UI.
     */
    if (args.details != null) {
      // Edits go to a clone, so args.details keeps the original values. bindDetails runs before
      // the text watchers below are attached, so its setText calls do not write back into
      // eventDetails.
      eventDetails = args.details.makeClone();
      bindDetails(args.details);
    }

    // The button label depends only on whether args carries details to edit.
    if (args.details == null) {
      binding.actionAdd.setText(R.string.create_event_action_create);
    } else {
      binding.actionAdd.setText(R.string.action_save);
    }

    binding.actionAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(binding.toolbar.getContext(),
            com.fentevia.ui.theme.R.drawable.ic_check_24dp), null, null,
        null);

    /*
     * Bind input to eventDetails by using OnClickListener and TextWatcher.
     * Create Recurrence Spinner that holds EventRecurrence and PeriodType.
     */
    binding.eventNameInput.addTextChangedListener(new TextChangeWatcher() {
      // Every change overwrites the title as typed, with no trimming or validation.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
          eventDetails.setTitle(s.toString());
        }
      }
    });


    binding.eventDescriptionInput.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
          eventDetails.setDescription(s.toString());
        }
      }
    });

    // Toggling shows or hides the limit field and always clears it. Clearing fires the field's
    // watcher, which resets the participant limit to null.
    binding.checkedTextview.setOnClickListener(v -> {
      binding.checkedTextview.toggle();
      boolean isChecked = binding.checkedTextview.isChecked();
      int visibility = isChecked ? VISIBLE : GONE;
      binding.attendeesLimitText.setVisibility(visibility);
      binding.attendeesLimitText.setText("");
    });

    // Trimmed text is parsed into the limit: "12" sets 12, while empty text, "abc" or a value
    // beyond int range such as "3000000000" all set null.
    binding.attendeesLimitText.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && !s.toString().trim().equals("")) {
          try {
            Integer intInput = Integer.valueOf(s.toString().trim());
            eventDetails.setParticipantLimit(intInput);
          } catch (NumberFormatException e) {
            eventDetails.setParticipantLimit(null);
          }
        } else {
          eventDetails.setParticipantLimit(null);
        }
      }
    });

    // The adapter must be set before updateRecurrence selects a position. This first call also
    // writes the recurrence number before the number watcher below is attached, so that write is
    // not echoed back.
    RecurrenceAdapter adapter = new RecurrenceAdapter(getContext());
    binding.recurrenceSpinner.setAdapter(adapter);
    updateRecurrence();

    // A blank field resets the repeat count to 1. Text that fails to parse, such as "-", returns
    // early and keeps the last valid count.
    binding.recurrenceNumberText.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && !s.toString().trim().equals("")) {
          Integer intInput;
          try {
            intInput = Integer.valueOf(s.toString().trim());
          } catch (NumberFormatException e) {
            return;
          }
          eventDetails.getRepeat().setNumber(intInput);
        } else {
          eventDetails.getRepeat().setNumber(1);
        }
      }
    });

    binding.recurrenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      // Maps the spinner position to a period and shows the repeat-count row only for repeating
      // periods. With the four-item RecurrenceAdapter, the default branch cannot be reached.
      @Override
      public void onItemSelected(AdapterView parent, View view, int position, long id) {
        EventRecurrence.PeriodType periodType;
        int visibility;
        /*
         * position 0 : RecurrenceAdapter.RECURRENCE_WEEKLY.
         * position 1 : RecurrenceAdapter.RECURRENCE_BIWEEKLY
         * position 2 : RecurrenceAdapter.RECURRENCE_MONTHLY
         * position 3 : RecurrenceAdapter.RECURRENCE_NONE
         *
         * eventDetails.getRepeat().setPeriod(PeriodType) to update.
         */
        switch (position) {
          case 0:
            periodType = EventRecurrence.PeriodType.WEEKLY;
            visibility = VISIBLE;
            break;
          case 1:
            periodType = EventRecurrence.PeriodType.BIWEEKLY;
            visibility = VISIBLE;
            break;
          case 2:
            periodType = EventRecurrence.PeriodType.MONTHLY;
            visibility = VISIBLE;
            break;
          case 3:
            periodType = EventRecurrence.PeriodType.NONE;
            visibility = GONE;
            break;
          default:
            throw new IllegalStateException("Unsupported position: " + position);
        }

        eventDetails.getRepeat().setPeriod(periodType);
        binding.recurrenceNumberContainer.setVisibility(visibility);
      }

      @Override
      public void onNothingSelected(AdapterView parent) {

      }
    });

    // Reuses startCalendar when it is set, so picking a date keeps the time chosen earlier.
    // Otherwise it starts from now, and the current seconds then appear in the stored string.
    binding.startDateInput.setOnClickListener(v -> {
      Calendar calendar;
      if (startCalendar != null) {
        calendar = startCalendar;
      } else {
        calendar = Calendar.getInstance();
      }

      // Stores the start in the yyyy-MM-dd'T'HH:mm:ss pattern and shows an abbreviated date.
      // Choosing a start date is what enables the end date and time fields.
      new DatePickerDialog(getContext(), (picker, year, monthOfYear, dayOfMonth) -> {
        calendar.set(year, monthOfYear, dayOfMonth);
        startCalendar = calendar;
        String datePicked = CsDateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", calendar.getTime());
        eventDetails.setStartTime(datePicked);
        String formattedDate = DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(),
            DateUtils.FORMAT_ABBREV_MONTH);
        setColoredText(binding.startDateInput, formattedDate);
        binding.endDateInput.setEnabled(true);
        binding.endTimeInput.setEnabled(true);
      }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
          .show();
    });

    // Mirrors the start date picker on endCalendar and setEndTime, but enables no other fields.
    binding.endDateInput.setOnClickListener(v -> {
      Calendar calendar;
      if (endCalendar != null) {
        calendar = endCalendar;
      } else {
        calendar = Calendar.getInstance();
      }

      new DatePickerDialog(getContext(), (picker, year, monthOfYear, dayOfMonth) -> {
        calendar.set(year, monthOfYear, dayOfMonth);
        endCalendar = calendar;
        String datePicked = CsDateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", calendar.getTime());
        eventDetails.setEndTime(datePicked);
        String formattedDate = DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(),
            DateUtils.FORMAT_ABBREV_MONTH);
        setColoredText(binding.endDateInput, formattedDate);
      }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
          .show();
    });

    // Sets only the hour and minute on the shared calendar. The date part stays whatever was
    // picked, or today if no date was picked yet.
    binding.startTimeInput.setOnClickListener(v -> {
      Calendar calendar;
      if (startCalendar != null) {
        calendar = startCalendar;
      } else {
        calendar = Calendar.getInstance();
      }

      new TimePickerDialog(getContext(), (picker, hourOfDay, minute) -> {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        startCalendar = calendar;
        String datePicked = CsDateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", calendar.getTime());
        eventDetails.setStartTime(datePicked);
        String timePicked = formatTime(calendar);
        setColoredText(binding.startTimeInput, timePicked);
      }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    });

    // Mirrors the start time picker on endCalendar and setEndTime.
    binding.endTimeInput.setOnClickListener(v -> {
      Calendar calendar;
      if (endCalendar != null) {
        calendar = endCalendar;
      } else {
        calendar = Calendar.getInstance();
      }

      new TimePickerDialog(getContext(), (picker, hourOfDay, minute) -> {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        endCalendar = calendar;
        String datePicked = CsDateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", calendar.getTime());
        eventDetails.setEndTime(datePicked);
        String timePicked = formatTime(calendar);
        setColoredText(binding.endTimeInput, timePicked);
      }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    });

    // Both the header image and the upload button start image picking through the presenter;
    // bindDetails shows one of them.
    binding.imageHeader.setOnClickListener(v -> presenter.pickImage());

    binding.uploadPhotoButton.setOnClickListener(v -> presenter.pickImage());

    binding.moreOptionsButton.setOnClickListener(v -> showLimitInput());

    // Sends makeClone() of the working details rather than the field itself.
    binding.actionAdd.setOnClickListener(v -> presenter.saveEvent(eventDetails.makeClone()));

    // Deleting asks first, and only a yes in cancelConfirmerPopup reaches cancelEvent.
    binding.cancelEventButton.setOnClickListener(v -> cancelConfirmerPresenter.show(
        new ConfirmerPopup.Confirmation(getContext().getString(R.string.action_delete_title),
            getContext().getString(R.string.delete_event_description), getContext().getString(R.string.yes))));

    locationAdapter = new AutoCompleteLocationAdapter(getContext());
    // position indexes presenter.predictions, so that list must match the suggestions the adapter
    // shows. The watcher below sets the primary colour when the picked text is put in; this
    // listener then sets the secondary colour to mark a chosen place, and further typing switches
    // back to primary.
    binding.locationInput.setOnItemClickListener((parent, view, position, id) -> {
      binding.locationInput.setTextColor(PlatformUtils.getThemeColor(
          binding.locationInput.getContext(), android.R.attr.textColorSecondary));
      locationPrediction = (Prediction) presenter.predictions.get(position);
      eventDetails.setMapbox(locationPrediction.getId());
      // The copied event's address was the old place's; the server gives the new place's.
      eventDetails.setAddress(null);
    });
    // Text put in by a completion is skipped, so choosing a suggestion does not start a new
    // search. For other changes, any pending search observer is disposed, a non-empty query is
    // pushed to searchQueryRelay, and an empty one clears locationQuery instead.
    binding.locationInput.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.locationInput.setTextColor(
            PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary));
        if (!binding.locationInput.isPerformingCompletion()) {
          String query = s.toString();
          ConsumerSingleObserver searchObserver = presenter.locationSearchObserver;
          if (searchObserver != null) {
            DisposableHelper.dispose(searchObserver);
          }
          if (TextUtils.isEmpty(query)) {
            presenter.locationQuery = null;
          } else {
            presenter.searchQueryRelay.accept(query);
          }
        }
      }
    });

    binding.locationInput.setAdapter(locationAdapter);
  }

  /**
   * Twelve-hour time with an AM/PM marker; for example, 14:05 becomes 02:05 PM.
   */
  public static String formatTime(Calendar calendar) {
    return CsDateUtils.formatDate("hh:mm a", calendar.getTime());
  }

  /**
   * All five relay subscriptions go into subscriptions so onDetachedFromWindow can end them, and
   * errors inside them go to RxUtils.errorConsumer().
   */
  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    /*
     * Subscribe to presenter relays and respond with the correct UI elements.
     */
    subscriptions.add(presenter.addressRelay.subscribe(addressPrediction -> {
      locationPrediction = (Prediction) addressPrediction;
      binding.locationInput.setText(locationPrediction.getName());
    }, RxUtils.errorConsumer()));
    // Only non-null times from the relay replace the working ones, and then the whole form is
    // rebound from eventDetails.
    subscriptions.add(presenter.dateRelay.subscribe(dateValue -> {
      EventDetails sDate = (EventDetails) dateValue;
      if (sDate != null) {
        if (sDate.getStartTime() != null) {
          eventDetails.setStartTime(sDate.getStartTime());
        }
        if (sDate.getEndTime() != null) {
          eventDetails.setEndTime(sDate.getEndTime());
        }
        bindDetails(eventDetails);
      }
    }, RxUtils.errorConsumer()));
    // Error relays end the progress indicator before the toast is shown.
    subscriptions.add(presenter.errorRelay.subscribe(errorString -> {
      activityPresenter.hideProgress();
      Toast.makeText(getContext(), errorString, Toast.LENGTH_LONG).show();
    }, RxUtils.errorConsumer()));
    subscriptions.add(presenter.loadingRelay.subscribe(loading -> {
      if ((Boolean) loading) {
        activityPresenter.showProgress(
            getContext().getString(R.string.create_event_loading_progress_text), false);
      } else {
        activityPresenter.hideProgress();
      }
    }, RxUtils.errorConsumer()));
    subscriptions.add(presenter.cancelErrorRelay.subscribe(cancelError -> {
      activityPresenter.hideProgress();
      Toast.makeText(getContext(), cancelError, Toast.LENGTH_LONG).show();
    }, RxUtils.errorConsumer()));

    // The completeness check runs on every attach. If the action is blocked and the popup is
    // hidden, the popup is shown and completenessShown is set; if unblocked and visible, it is
    // dismissed. For example, when blocked on the first attach the popup appears, and a later
    // attach after the block lifts dismisses it and shows the completion toast once, because the
    // flag is then reset.
    final boolean actionBlocked = account.hasActionBlocked(userId);
    final boolean completenessShowing = completenessPopup.isShowing();
    if (actionBlocked && !completenessShowing) {
      completenessShown = true;
      completenessPresenter.show(new CompletenessPopup.Info(userId, false));
    } else if (!actionBlocked && completenessShowing) {
      completenessPresenter.dismiss();
    }
    if (!actionBlocked && completenessShown) {
      completenessShown = false;
      Toast.makeText(getContext(), R.string.hangout_splash_completeness_complete_message,
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Each presenter drops the popup it took in onFinishInflate, and clearing the subscriptions
   * stops relay callbacks from touching the detached view.
   */
  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    subscriptions.clear();
    confirmerPresenter.dropView(confirmerPopup);
    cancelConfirmerPresenter.dropView(cancelConfirmerPopup);
    alertPresenter.dropView(alertPopup);
    completenessPresenter.dropView(completenessPopup);
  }

  /**
   * Set editText Event Name/Description etc.
   * Bind startTime endTime if not null.
   * Set/Unset image view
   *
   * @param details
   *
   */
  public final void bindDetails(EventDetails details) {
    // Fields are filled from the details argument, but the recurrence controls are filled from
    // eventDetails through updateRecurrence. The image branch at the end decides between the
    // header and the upload button after any local imageUri has been loaded.
    binding.eventNameInput.setText(details.getTitle());

    // Location text comes from the picked prediction first, then from the stored address
    // description; otherwise it is set to null.
    String s = null;
    if (locationPrediction != null) {
      s = locationPrediction.getName();
    } else if (details.getAddress() != null) {
      s = details.getAddress().getDescription();
    }
    binding.locationInput.setText(s);

    binding.eventDescriptionInput.setText(details.getDescription());

    // A null or zero limit leaves the limit controls as they are. A positive limit opens the
    // more-options area, checks the box and shows the value.
    if (details.getParticipantLimit() != null && details.getParticipantLimit() > 0) {
      showLimitInput();
      binding.checkedTextview.setChecked(true);
      binding.attendeesLimitText.setVisibility(VISIBLE);
      binding.attendeesLimitText.setText(String.valueOf(details.getParticipantLimit()));
    }

    // In edit mode the delete button appears and all recurrence controls are hidden.
    if (args.details != null) {
      binding.cancelEventButton.setVisibility(View.VISIBLE);
      binding.recurrenceSpinner.setVisibility(GONE);
      binding.recurrenceNumberContainer.setVisibility(GONE);
      binding.recurrenceTitleText.setVisibility(View.GONE);
    }

    if (details.getRepeat() != null) {
      updateRecurrence();
    }

    if (imageUri != null) {
      loadImage(imageUri);
    }

    // The start string is parsed with the same pattern the pickers write. startCalendar is rebuilt
    // from it so later picker edits start from the bound value.
    if (details.getStartTime() != null) {
      Date date = CsDateUtils.parseDate(details.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
      startCalendar = Calendar.getInstance();
      startCalendar.setTimeInMillis(date.getTime());
      String formattedTime = formatTime(startCalendar);
      setColoredText(binding.startTimeInput, formattedTime);
      String formattedDate = DateUtils.formatDateTime(getContext(), startCalendar.getTimeInMillis(),
          DateUtils.FORMAT_ABBREV_MONTH);
      setColoredText(binding.startDateInput, formattedDate);
    }

    if (details.getEndTime() != null) {
      Date date = CsDateUtils.parseDate(details.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss");
      endCalendar = Calendar.getInstance();
      endCalendar.setTime(date);
      String formattedTime = formatTime(endCalendar);
      setColoredText(binding.endTimeInput, formattedTime);
      String formattedDate = DateUtils.formatDateTime(getContext(), endCalendar.getTimeInMillis(),
          DateUtils.FORMAT_ABBREV_MONTH);
      setColoredText(binding.endDateInput, formattedDate);
    }

    // A remote image URL is shown through the Thumbor source under the tag event_detail_tag;
    // without one, the upload button is shown instead.
    if (details.getImageUrl() != null) {
      binding.imageHeader.setThumborSource(picasso, thumbor, details.getImageUrl(),
          "event_detail_tag");
      binding.imageHeader.setVisibility(View.VISIBLE);
      binding.uploadPhotoButton.setVisibility(View.GONE);
    } else {
      binding.uploadPhotoButton.setVisibility(View.VISIBLE);
      binding.imageHeader.setVisibility(View.GONE);
    }
  }

  /**
   * loads the imageUri into the UI
   *
   * @param uri
   */
  public final void loadImage(Uri uri) {
    // imageSelected and imageUri are set even for a null uri. Only a non-null uri is loaded and
    // swaps the upload button for the header.
    imageSelected = true;
    imageUri = uri;
    if (uri != null) {
      // RGB_565 uses two bytes per pixel instead of four. fit with centerCrop scales the image to
      // the header's measured size, so Picasso waits for layout before it loads.
      RequestCreator creator = picasso.load(uri);
      creator.noFade();
      creator.config(Bitmap.Config.RGB_565);
      creator.fit();
      creator.centerCrop();
      creator.into(binding.imageHeader, null);
      binding.imageHeader.setVisibility(View.VISIBLE);
      binding.uploadPhotoButton.setVisibility(View.GONE);
    }
  }

  /**
   * Update Recurrence UI elements from eventRecurrence.
   */
  public final void updateRecurrence() {
    // A null period leaves the spinner and the count untouched.
    if (eventDetails.getRepeat().getPeriod() == null) {
      return;
    }

    // Repeating periods also open the more-options area; NONE only moves the spinner.
    switch (eventDetails.getRepeat().getPeriod()) {
      case WEEKLY:
        binding.recurrenceSpinner.setSelection(RecurrenceAdapter.RECURRENCE_WEEKLY);
        showLimitInput();
        break;
      case BIWEEKLY:
        binding.recurrenceSpinner.setSelection(RecurrenceAdapter.RECURRENCE_BIWEEKLY);

        showLimitInput();
        break;
      case MONTHLY:
        binding.recurrenceSpinner.setSelection(RecurrenceAdapter.RECURRENCE_MONTHLY);
        showLimitInput();
        break;
      case NONE:
        binding.recurrenceSpinner.setSelection(RecurrenceAdapter.RECURRENCE_NONE);
        break;
    }
    // For example, a repeat number of 3 is written as "3". Once the number watcher is attached,
    // this text parses back into the same value.
    binding.recurrenceNumberText.setText(String.valueOf(eventDetails.getRepeat().getNumber()));
  }

  /**
   * Set color of text to the TextView parameter.
   *
   * @param textView
   * @param text
   */
  public final void setColoredText(TextView textView, String text) {
    int textColorPrimary = PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);
    textView.setTextColor(textColorPrimary);
    textView.setText(text);
  }

  /**
   * Shows the more options container and hides its button.
   */
  public final void showLimitInput() {
    binding.moreOptionsContainer.setVisibility(View.VISIBLE);
    binding.moreOptionsButton.setVisibility(GONE);
  }

  /**
   * @param confirm True if cancelling a recurring event, false if simply cancelling event
   */
  public static void cancelEvent(CreateEventView view, Boolean confirm) {
    // confirm is unboxed here, so callers must pass a non-null value. It picks the analytics event
    // name and is sent inside CancelEvent.
    if (confirm) {
      view.analytics.logSimpleEvent("event_recurrent_cancel");
    } else {
      view.analytics.logSimpleEvent("event_cancel");
    }
    final CancelEvent cancelEvent = new CancelEvent(confirm);
    // Progress is shown before the request starts. The id comes from eventDetails, which in edit
    // mode is the clone of args.details.
    view.activityPresenter.showProgress(
        view.getContext().getString(R.string.create_event_cancel_progress_text), false);
    CreateEditEventPresenter presenter = view.presenter;
    String id = view.eventDetails.getId();
    // The request runs on the io scheduler and reports on the main thread to
    // presenter.onEventCanceled or onCancelEventError. Its disposable is kept in
    // presenter.cancelSubscription.
    presenter.cancelSubscription =
        presenter.api.cancelEvent(id, cancelEvent).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> presenter.onEventCanceled(cancelEvent),
                throwable -> presenter.onCancelEventError(throwable));
  }

  /**
   * Saves the superclass state plus the six working values, wrapped in the AutoValue class for
   * DataParcel.
   */
  @Override public Parcelable onSaveInstanceState() {
    ViewState state = new ViewState((SavedState) super.onSaveInstanceState());
    state.childState = new AutoValue_CreateEventView_DataParcel(eventDetails, startCalendar,
        endCalendar, imageUri, imageSelected, locationPrediction);
    return state;
  }

  /**
   * Only a ViewState from onSaveInstanceState is unpacked; any other state goes straight to the
   * superclass.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof ViewState) {
      final ViewState viewState = (ViewState) state;
      super.onRestoreInstanceState(viewState.getSuperState());

      DataParcel dataParcel = (DataParcel) viewState.childState;

      eventDetails = dataParcel.details();

      // The time strings are rebuilt from the calendars so eventDetails matches them. A restored
      // start re-enables the end fields, as the start date picker does.
      startCalendar = dataParcel.startTime();
      if (startCalendar != null) {
        eventDetails.setStartTime(
            CsDateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", startCalendar.getTime()));
        binding.endDateInput.setEnabled(true);
        binding.endTimeInput.setEnabled(true);
      }

      endCalendar = dataParcel.endTime();
      if (endCalendar != null) {
        eventDetails.setEndTime(
            CsDateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", endCalendar.getTime()));
      }

      imageUri = dataParcel.imageUri();
      imageSelected = dataParcel.imageSelected();

      locationPrediction = dataParcel.prediction();

      // Relies on binding having been set in onFinishInflate, which runs before state is restored.
      bindDetails(eventDetails);
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  /**
   * Carries a DataParcel as childState next to the superclass state; CREATOR lets the platform
   * rebuild it from a Parcel.
   */
  public static class ViewState extends HackyViewState<DataParcel> {
    public static final Parcelable.Creator<HackyViewState> CREATOR =
        new Parcelable.Creator<HackyViewState>() {
          @Override public ViewState createFromParcel(Parcel source) {
            return new ViewState(source);
          }

          @Override public ViewState[] newArray(int size) {
            return new ViewState[size];
          }
        };

    public ViewState(Parcel source) {
      super(source);
    }

    public ViewState(SavedState source) {
      super(source);
    }
  }

  /**
   * Values kept across recreation. Each accessor matches a field of the view, in the order
   * onSaveInstanceState passes them.
   */
  @AutoValue public static abstract class DataParcel implements Parcelable {
    public abstract EventDetails details();

    public abstract Calendar startTime();

    public abstract Calendar endTime();

    public abstract Uri imageUri();

    public abstract boolean imageSelected();

    public abstract Prediction prediction();
  }

  /**
   * Creates recurrence Adapter
   */
  public static class RecurrenceAdapter extends BindableAdapter {
    /**
     * These are positions in recurrenceOptions. This order, the list order below and the view's
     * onItemSelected switch must all agree.
     */
    public static final int RECURRENCE_WEEKLY = 0;
    public static final int RECURRENCE_BIWEEKLY = 1;
    public static final int RECURRENCE_MONTHLY = 2;
    public static final int RECURRENCE_NONE = 3;

    public final List<Integer> recurrenceOptions;
    /**
     * Set only to true in the constructor. It gates isEnabled and the enabled state of the shown
     * text.
     */
    public final boolean enabled;

    public RecurrenceAdapter(Context context) {
      super(context);
      enabled = true;
      recurrenceOptions = Arrays.asList(R.string.create_event_event_recurrence_weekly,
          R.string.create_event_event_recurrence_bi_weekly,
          R.string.create_event_event_recurrence_monthly,
          R.string.create_event_event_recurrence_none);
    }

    /**
     * Returning false makes the list ask isEnabled for each position.
     */
    @Override public boolean areAllItemsEnabled() {
      return false;
    }

    @Override public boolean isEnabled(int position) {
      return enabled && super.isEnabled(position);
    }

    @Override public int getCount() {
      return recurrenceOptions.size();
    }

    @Override public Object getItem(int position) {
      return recurrenceOptions.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
      return inflater.inflate(R.layout.view_create_event_spinner, container, false);
    }

    @Override public View newDropDownView(LayoutInflater inflater, int position,
        ViewGroup container) {
      return inflater.inflate(android.R.layout.simple_spinner_dropdown_item, container, false);
    }

    /**
     * The item is a string resource id, so after unboxing, setText uses the resource-id overload.
     */
    @Override public void bindView(Object item, int position, View view) {
      Integer recurrenceOption = (Integer) item;
      TextView textView = (TextView) view.findViewById(android.R.id.text1);
      textView.setText(recurrenceOption);
      textView.setEnabled(enabled);
    }

    /**
     * The dropdown row uses the platform layout, and its text is not greyed by enabled.
     */
    @Override public void bindDropDownView(Object item, int position, View dropDownView) {
      Integer recurrenceOption = (Integer) item;
      TextView textView = (TextView) dropDownView.findViewById(android.R.id.text1);
      textView.setText(recurrenceOption);
    }
  }
}
