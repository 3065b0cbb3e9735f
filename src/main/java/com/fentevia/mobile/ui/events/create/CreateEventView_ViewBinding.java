/*
 * Binds the views of an event create/edit screen to fields of CreateEventView and attaches
 * listeners that copy user input into target.eventDetails and the two calendars. The constructor
 * finds each required view by id, casts it into a target field, and then registers a TextWatcher,
 * click listener or spinner listener on it. The listeners share mutable state on the target
 * (eventDetails, startCalendar, endCalendar), which the date and time pickers fill through the
 * listener classes they are given. The submit handler checks that state in a fixed order and, when
 * every check passes, hands eventDetails to the presenter's Rx chain. Some views that listeners
 * read, such as recurrenceNumberContainer and checkedTextView, are assigned later in the
 * constructor, so callbacks depend on the constructor finishing before the user interacts.
 */
package com.fentevia.mobile.ui.events.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.EventRecurrence;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.AlertPopup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

import app.core.base.rx.PostExperienceFlatMapFunction;
import app.core.base.screens.events.create.EditEventFunction;
import app.core.base.screens.events.create.EditEventErrorConsumer;
import app.core.base.screens.events.create.CreateEventErrorConsumer;
import app.core.base.screens.events.create.StartDateSetListener;
import app.core.base.screens.events.create.EndDateSetListener;
import app.core.base.screens.events.create.StartTimeSetListener;
import app.core.base.screens.events.create.EndTimeSetListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

/**
 * Each watcher is stored in a field when it is created, so the same instance that was added to its
 * view is reachable from this object.
 */
public class CreateEventView_ViewBinding implements Unbinder {
    public TextWatcher locationTextWatcher;
    public TextWatcher titleTextWatcher;
    public TextWatcher attendeesLimitTextWatcher;
    public TextWatcher descriptionTextWatcher;
    public TextWatcher recurrenceNumberTextWatcher;

    /**
     * Runs on the UI thread. Butter Knife's findRequiredView throws when an id is missing from the
     * layout, so any missing view stops construction. The description string names both the field
     * and the handler method and appears only in that error message.
     */
    @UiThread
    public CreateEventView_ViewBinding(CreateEventView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.location_input, "field 'locationInput' and method 'onLocationChanged'");
        target.locationInput = Utils.castView(view, R.id.location_input, "field 'locationInput'", AutoCompleteLocationTextView.class);
        this.locationTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Called from onTextChanged, so it runs on every edit, including each character
                // typed or deleted.
                target.onLocationChanged();
            }
        };
        ((TextView)view).addTextChangedListener(this.locationTextWatcher);
        view = Utils.findRequiredView(source, R.id.event_name_input, "field 'eventNameInput' and method 'onTextChanged'");
        target.eventNameInput = Utils.castView(view, R.id.event_name_input, "field 'eventNameInput'", EditText.class);
        this.titleTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The title in eventDetails is updated on every keystroke. The submit handler
                // reads this copy, not the EditText.
                if (text != null) {
                    target.eventDetails.setTitle(text.toString());
                }
            }
        };
        ((TextView)view).addTextChangedListener(this.titleTextWatcher);
        view = Utils.findRequiredView(source, R.id.start_date_input, "field 'startDateInput' and method 'startDateRowSelected'");
        target.startDateInput = Utils.castView(view, R.id.start_date_input, "field 'startDateInput'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The calendar is created lazily and set to the current moment, so the first
                // picker opens on today. The instance stays on the target for the time picker and
                // for submit.
                if (target.startCalendar == null) {
                    target.startCalendar = Calendar.getInstance();
                }
                DatePickerDialog dialog = new DatePickerDialog(target.getContext(), new StartDateSetListener(target),
                        target.startCalendar.get(Calendar.YEAR), target.startCalendar.get(Calendar.MONTH),
                        target.startCalendar.get(Calendar.DAY_OF_MONTH));
                // Setting the lower bound one second before now keeps today selectable while
                // earlier days are not.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                // The start date may be picked at most one year ahead
                Calendar maxDate = Calendar.getInstance();
                // The upper bound is one year from now. Setting the hour to 23 keeps the final day
                // fully inside the range. For example, at 10:15 the bound becomes 23:15 on the
                // same calendar day next year, with the minutes unchanged.
                maxDate.add(Calendar.YEAR, 1);
                maxDate.set(Calendar.HOUR_OF_DAY, 23);
                dialog.getDatePicker().setMaxDate(maxDate.getTime().getTime());
                dialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date_input, "field 'endDateInput' and method 'endDateRowSelected'");
        target.endDateInput = Utils.castView(view, R.id.end_date_input, "field 'endDateInput'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When no start has been picked, the current time is used for the bounds only and
                // is not stored in startCalendar.
                Calendar start = target.startCalendar != null ? target.startCalendar : Calendar.getInstance();
                if (target.endCalendar == null) {
                    // The end calendar is a clone, so later edits to the end never change the
                    // start. A new end defaults to the start's date and time.
                    target.endCalendar = (Calendar) start.clone();
                }
                DatePickerDialog dialog = new DatePickerDialog(target.getContext(), new EndDateSetListener(target),
                        target.endCalendar.get(Calendar.YEAR), target.endCalendar.get(Calendar.MONTH),
                        target.endCalendar.get(Calendar.DAY_OF_MONTH));
                // The end date lies between the start of the start day and seven days later
                Calendar minDate = (Calendar) start.clone();
                // Resetting hour, minute, second and millisecond to their minimums moves the lower
                // bound to midnight of the start day, so the start day itself stays selectable.
                minDate.set(Calendar.HOUR_OF_DAY, minDate.getMinimum(Calendar.HOUR_OF_DAY));
                minDate.set(Calendar.MINUTE, minDate.getMinimum(Calendar.MINUTE));
                minDate.set(Calendar.SECOND, minDate.getMinimum(Calendar.SECOND));
                minDate.set(Calendar.MILLISECOND, minDate.getMinimum(Calendar.MILLISECOND));
                dialog.getDatePicker().setMinDate(minDate.getTime().getTime());
                // Example: with a start on the 10th at 09:30, the picker allows the 10th at
                // 00:00:00.000 through the 17th at 23:30.
                Calendar maxDate = (Calendar) start.clone();
                maxDate.add(Calendar.DAY_OF_MONTH, 7);
                maxDate.set(Calendar.HOUR_OF_DAY, 23);
                dialog.getDatePicker().setMaxDate(maxDate.getTime().getTime());
                dialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_input, "field 'startTimeText' and method 'startTimeRowSelected'");
        target.startTimeText = Utils.castView(view, R.id.start_time_input, "field 'startTimeText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same lazy creation as the start date row, so picking a time before a date uses
                // today's date.
                if (target.startCalendar == null) {
                    target.startCalendar = Calendar.getInstance();
                }
                // The final false argument opens the picker in 12-hour mode.
                new TimePickerDialog(target.getContext(), new StartTimeSetListener(target),
                        target.startCalendar.get(Calendar.HOUR_OF_DAY), target.startCalendar.get(Calendar.MINUTE), false)
                        .show();
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_input, "field 'endTimeText' and method 'endTimeRowSelected'");
        target.endTimeText = Utils.castView(view, R.id.end_time_input, "field 'endTimeText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.endCalendar == null) {
                    // A new end time starts from a clone of the start, or from now when no start
                    // exists. The calendar is kept for the date row and for submit.
                    target.endCalendar = target.startCalendar != null ? (Calendar) target.startCalendar.clone() : Calendar.getInstance();
                }
                new TimePickerDialog(target.getContext(), new EndTimeSetListener(target),
                        target.endCalendar.get(Calendar.HOUR_OF_DAY), target.endCalendar.get(Calendar.MINUTE), false)
                        .show();
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_photo_button, "field 'photoUploadButton' and method 'selectPicture'");
        target.photoUploadButton = Utils.castView(view, R.id.upload_photo_button, "field 'photoUploadButton'", ImageButton.class);
        // The upload button and the header image both call selectPicture, so tapping either one
        // opens the same flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_header, "field 'eventImage' and method 'selectPicture'");
        target.eventImage = Utils.castView(view, R.id.image_header, "field 'eventImage'", PicassoImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.recurrence_spinner, "field 'eventRecurrenceSpinner' and method 'onItemSelected'");
        target.eventRecurrenceSpinner = Utils.castView(view, R.id.recurrence_spinner, "field 'eventRecurrenceSpinner'", Spinner.class);
        ((AdapterView)view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // The spinner position selects the recurrence period, and the period decides
                // whether the repeat-count row is shown. The position order must match the
                // spinner's entry order.
                EventRecurrence.PeriodType periodType;
                int numberVisibility;
                // Spinner entries: weekly, biweekly, monthly, no repetition
                switch (position) {
                    case 0:
                        periodType = EventRecurrence.PeriodType.WEEKLY;
                        numberVisibility = View.VISIBLE;
                        break;
                    case 1:
                        periodType = EventRecurrence.PeriodType.BIWEEKLY;
                        numberVisibility = View.VISIBLE;
                        break;
                    case 2:
                        periodType = EventRecurrence.PeriodType.MONTHLY;
                        numberVisibility = View.VISIBLE;
                        break;
                    case 3:
                        periodType = EventRecurrence.PeriodType.NONE;
                        numberVisibility = View.GONE;
                        break;
                    default:
                        // Any position beyond the four entries throws, so adding a spinner entry
                        // requires a new case here.
                        throw new IllegalStateException("Unsupported position: " + position);
                }
                // This assumes eventDetails.getRepeat() is non-null, because the period is written
                // into it directly.
                target.eventDetails.getRepeat().setPeriod(periodType);
                // recurrenceNumberContainer is assigned further down the constructor, and this
                // works because selection callbacks arrive later. Choosing no repetition hides the
                // count row but leaves any count already stored in the repeat object.
                target.recurrenceNumberContainer.setVisibility(numberVisibility);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.moreOptionsContainer = Utils.castView(Utils.findRequiredView(source, R.id.more_options_container, "field 'moreOptionsContainer'"), R.id.more_options_container, "field 'moreOptionsContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.more_options_button, "field 'moreOptionsButton' and method 'showExtraOptions'");
        target.moreOptionsButton = Utils.castView(view, R.id.more_options_button, "field 'moreOptionsButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showExtraOptions();
            }
        });
        view = Utils.findRequiredView(source, R.id.attendees_limit_text, "field 'attendeesLimitText' and method 'attendeesLimitSet'");
        target.attendeesLimitText = Utils.castView(view, R.id.attendees_limit_text, "field 'attendeesLimitText'", EditText.class);
        this.attendeesLimitTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Input is trimmed before parsing, so "  5 " stores 5. Blank text stores null.
                if (text != null && !text.toString().trim().equals("")) {
                    Integer limit;
                    try {
                        limit = Integer.valueOf(text.toString().trim());
                    } catch (NumberFormatException e) {
                        // Text that is not an int, such as "12a" or a value past
                        // Integer.MAX_VALUE, also stores null. The submit check then treats it
                        // like an empty limit.
                        limit = null;
                    }
                    target.eventDetails.setParticipantLimit(limit);
                } else {
                    target.eventDetails.setParticipantLimit(null);
                }
            }
        };
        ((TextView)view).addTextChangedListener(this.attendeesLimitTextWatcher);
        view = Utils.findRequiredView(source, R.id.event_description_input, "field 'eventDescriptionText' and method 'onDescriptionChanged'");
        target.eventDescriptionText = Utils.castView(view, R.id.event_description_input, "field 'eventDescriptionText'", EditText.class);
        this.descriptionTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (text != null) {
                    target.eventDetails.setDescription(text.toString());
                }
            }
        };
        ((TextView)view).addTextChangedListener(this.descriptionTextWatcher);
        view = Utils.findRequiredView(source, R.id.action_add, "field 'doneButton' and method 'submitEvent'");
        target.doneButton = Utils.castView(view, R.id.action_add, "field 'doneButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same validator is passed into the chain in both the create and the edit
                // branch.
                Consumer<EventDetails> validator = ModelValidation::validate;
                // The checks run in order, and the first one that fails shows its alert and ends
                // the click without a request. The title is read from eventDetails, which the
                // title watcher keeps in sync.
                if (target.eventDetails.getTitle() == null || TextUtils.isEmpty(target.eventDetails.getTitle())) {
                    AlertNotifier.showAlert(target, R.string.create_event_empty_title, false, -1.0F);
                } else if (target.eventDetails.getTitle().length() < 3) {
                    AlertNotifier.showAlert(target, R.string.create_event_short_title, false, -1.0F);
                } else if (TextUtils.isEmpty(target.locationInput.getText())) {
                    AlertNotifier.showAlert(target, R.string.create_event_empty_location, false, -1.0F);
                } else if (target.startCalendar == null) {
                    AlertNotifier.showAlert(target, R.string.create_event_empty_start_date, false, -1.0F);
                } else if (target.endCalendar == null) {
                    AlertNotifier.showAlert(target, R.string.create_event_empty_end_date, false, -1.0F);
                } else if (target.startCalendar.compareTo(target.endCalendar) > 0) {
                    AlertNotifier.showAlert(target, R.string.create_event_invalid_date_range, false, -1.0F);
                } else if (target.checkedTextView.isChecked() && (target.eventDetails.getParticipantLimit() == null
                        || target.eventDetails.getParticipantLimit().intValue() < 2)) {
                    AlertNotifier.showAlert(target, R.string.create_event_small_limit, false, -1.0F);
                } else {
                    // Start and end times are written into eventDetails only after validation
                    // passes, as local date-time strings without a zone. For example, 09:30 on a
                    // given day becomes that date followed by T09:30:00.
                    target.eventDetails.setStartTime(CsDateUtils.formatDate(target.startCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                    target.eventDetails.setEndTime(CsDateUtils.formatDate(target.endCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                    // Create and edit each show a progress message and store their subscription on
                    // the presenter under separate fields. Results are observed on the main
                    // thread, and each branch has its own success and error consumers.
                    if (target.isCreateMode()) {
                        target.eventTracker.track("event_create");
                        target.progressNotifier.showProgress(false,
                                target.getContext().getString(R.string.create_event_submit_progress_text));
                        CreateEditEventPresenter presenter = target.presenter;
                        EventDetails details = target.eventDetails;
                        // The request result passes through one flatMap with the validator before
                        // reaching presenter.eventCreatedConsumer.
                        presenter.createEventDisposable = presenter.eventsApi.createEvent(details)
                                .flatMap(new PostExperienceFlatMapFunction(validator))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(presenter.eventCreatedConsumer, new CreateEventErrorConsumer(presenter));
                    } else {
                        target.eventTracker.track("event_edit");
                        target.progressNotifier.showProgress(false,
                                target.getContext().getString(R.string.create_event_edit_progress_text));
                        CreateEditEventPresenter presenter = target.presenter;
                        EventDetails details = target.eventDetails;
                        // Editing needs details.getId(). The result goes through the validator
                        // flatMap and then a second flatMap that wraps EditEventFunction before
                        // reaching eventEditedConsumer.
                        Observable observable = presenter.eventsApi.editEvent(details.getId(), details)
                                .flatMap(new PostExperienceFlatMapFunction(validator));
                        EditEventFunction editEventFunction = new EditEventFunction(presenter);
                        presenter.editEventDisposable = observable.flatMap(new PostExperienceFlatMapFunction(editEventFunction))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(presenter.eventEditedConsumer, new EditEventErrorConsumer(presenter));
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_event_button, "field 'cancelEventButton' and method 'confirmCancelEvent'");
        target.cancelEventButton = Utils.castView(view, R.id.cancel_event_button, "field 'cancelEventButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A repeat object with any period other than NONE opens the two-option popup with
                // cancel-all and cancel-one choices. A null repeat, a null period or NONE opens
                // the single confirmation instead.
                if (target.eventDetails.getRepeat() != null && target.eventDetails.getRepeat().getPeriod() != null
                        && target.eventDetails.getRepeat().getPeriod() != EventRecurrence.PeriodType.NONE) {
                    target.recurringCancelPopup.show(new AlertPopup.AlertInfo(target.getContext()
                            .getString(R.string.create_event_confirmation_message_recurring),
                            target.getContext().getString(R.string.create_event_confirmation_message_cancel_all),
                            target.getContext().getString(R.string.create_event_confirmation_message_cancel_one)));
                } else {
                    // The confirmation is built with a null title and a message and confirm-button
                    // text only.
                    target.cancelConfirmer.show(new ConfirmerPopup.Confirmation(null,
                            target.getContext().getString(R.string.create_event_confirmation_message_cancel_event),
                            target.getContext().getString(R.string.create_event_confirmation_cancel)));
                }
            }
        });
        target.recurrenceNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.recurrence_number_container, "field 'recurrenceNumberContainer'"), R.id.recurrence_number_container, "field 'recurrenceNumberContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.recurrence_number_text, "field 'recurrenceNumberText' and method 'recurrenceNumberSet'");
        target.recurrenceNumberText = Utils.castView(view, R.id.recurrence_number_text, "field 'recurrenceNumberText'", EditText.class);
        this.recurrenceNumberTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Blank text resets the repeat count to 1, so clearing the field never leaves a
                // stale count.
                if (text != null && !text.toString().trim().equals("")) {
                    Integer number;
                    try {
                        number = Integer.valueOf(text.toString().trim());
                    } catch (NumberFormatException e) {
                        // Unparsable text returns early and keeps the previously stored count.
                        // This differs from the attendee limit, which is cleared to null.
                        return;
                    }
                    // Like the spinner handler, this writes into getRepeat() and expects it to be
                    // non-null. Zero or negative numbers are stored as typed.
                    target.eventDetails.getRepeat().setNumber(number);
                } else {
                    target.eventDetails.getRepeat().setNumber(1);
                }
            }
        };
        ((TextView)view).addTextChangedListener(this.recurrenceNumberTextWatcher);
        // checkedTextView is assigned here, after the submit listener that reads it, which is
        // valid only because clicks happen once construction is done.
        target.checkedTextView = Utils.castView(Utils.findRequiredView(source, R.id.checked_textview, "field 'checkedTextView'"), R.id.checked_textview, "field 'checkedTextView'", CheckedTextView.class);
        target.recurrenceTitleText = Utils.castView(Utils.findRequiredView(source, R.id.recurrence_title_text, "field 'recurrenceTitleText'"), R.id.recurrence_title_text, "field 'recurrenceTitleText'", TextView.class);
    }

  /**
   * The body is empty, so the views, watchers and click listeners stay attached after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
