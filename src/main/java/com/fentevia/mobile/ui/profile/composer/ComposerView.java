/*
 * Base view for the composer screen. Concrete subclasses supply the widgets through the abstract
 * getters, and this class wires them to a shared draft Data object and to the presenter. The
 * constructor injects fields through Mortar and creates the four popups. onFinishInflate then sets
 * up the toolbar, the send menu and the recipient header, restores the draft's message, traveler
 * count and date range, and finally calls presenter.takeView. Edits flow back into Data through
 * the text watcher and the traveler picker callback. onBackPressed turns a non-empty draft into a
 * discard confirmation. Detaching removes the back listener and drops the view from the presenter.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.messaging.ArrivalDeparturePickerPopup;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPopup;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.HintButton;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.TravelerPickerView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.Preconditions;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.Set;

import timber.log.Timber;

public abstract class ComposerView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener, ActivityOwner
        .OnBackPressed {
    public static final int DEFAULT_VALUE = 0;
    public ComposerScreen.Args args;
    public ComposerScreen.Presenter presenter;
    public ComposerScreen.Presenter.Data data;
    public Picasso picasso;
    public Thumbor thumbor;
    public ActivityOwner activityOwner;
    public FlowPath flowPath;
    public final CompletenessPopup completenessPopup;
    public final ConfirmerPopup confirmerPopup;
    /**
     * Copies every edit into data.message, so the draft keeps the current text and onBackPressed
     * can tell whether anything was typed.
     */
    public final TextWatcher personalMessageWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            data.message = editable.toString();
        }
    };
    public final ArrivalDeparturePickerPopup datePickerPopup;
    public final MessageTemplatePickerPopup messageTemplatePickerPopup;

    public ComposerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor's preview, injection is skipped and every injected field stays
        // null. takeView is guarded the same way at the end of onFinishInflate.
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }

        datePickerPopup = new ArrivalDeparturePickerPopup(context);
        confirmerPopup = new ConfirmerPopup(context);
        completenessPopup = new CompletenessPopup(context);
        messageTemplatePickerPopup = new MessageTemplatePickerPopup(context);
    }

    /**
     * Parses data.startDate and data.endDate as yyyy-MM-dd and formats the range with abbreviated
     * months. One second is added to the end so that a range ending at midnight of the end date
     * still includes that date. Both dates must be set; onFinishInflate only calls updateDateRange
     * when startDate is non-null.
     */
    private String getDateRangeString() {
        return DateUtils.formatDateRange(getContext(), new Formatter(),
                CsDateUtils.parseDate(data.startDate, "yyyy-MM-dd").getTime(),
                CsDateUtils.parseDate(data.endDate, "yyyy-MM-dd").getTime() + DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_MONTH).toString();
    }

    /**
     * Opens the date picker on the draft's range, or on no range when none is picked yet. An offer
     * made from a visit is limited to the visit's dates; blocked dates can't be picked.
     */
    public final void showDatePicker() {
        Set<Date> blockedDates = getBlockedDates();
        DateRangePickerInfo info;
        // Only startDate is tested, so when it is set, endDate is expected to be set with it.
        if (data.startDate == null) {
            info = new DateRangePickerInfo((String[]) null);
        } else {
            info = new DateRangePickerInfo(new String[] {CsDateUtils.formatIsoDate(data.startDate),
                    CsDateUtils.formatIsoDate(data.endDate)});
        }
        // Runs after the preselection above, so a visit's dates from args overwrite the bounds
        // before updateBounds recomputes them.
        if (presenter.args.type() == ComposerScreen.Type.OFFER_FROM_VISIT) {
            info.startDate = CsDateUtils.formatIsoDate(presenter.args.startDate());
            info.endDate = CsDateUtils.formatIsoDate(presenter.args.endDate());
            info.updateBounds();
        }
        Timber.d("Show Date Picker Popup");
        // Blocked dates come from getBlockedDates, which is empty unless a subclass overrides it.
        info.dates = blockedDates;
        presenter.datePickerPresenter.show(info);
    }

    public void updateDateRange() {
        // Throws if the layout has no date button, so only layouts with one may call this.
        Preconditions.checkNotNull(getDateRangeText());
        HintButton hintButton = getDateRangeText();
        // Recolors the button to the theme's primary text color once it shows a real range.
        hintButton.setTextColor(PlatformUtils.getThemeColor(hintButton.getContext(), android.R.attr
                .textColorPrimary));
        getDateRangeText().setText(getDateRangeString());
    }

    public void setTravelerCount(int travelerCount) {
        // Wired as the traveler picker's countChangedListener, so each count change is stored in
        // the draft.
        data.surferCount = travelerCount;
    }

    public final void showError(int errId) {
        AlertNotifier.showSnackbar(this, errId);
    }

    public abstract Toolbar getToolbar();

    public abstract CircleImageView getUserImage();

    public abstract TextView getUserName();

    public abstract TextView getUserHome();

    public abstract EditText getPersonalMessageText();

    @Nullable
    public abstract HintButton getDateRangeText();

    @Nullable
    public abstract TravelerPickerView getTravelersCountPicker();

    public abstract Button getMessageTemplate();

    /**
     * Subclasses override this to keep dates out of the picker. The default blocks none.
     */
    public Set<Date> getBlockedDates() {
        return Collections.emptySet();
    }

    @Override
    public final boolean onBackPressed() {
        // A null or empty draft returns false, which lets the caller leave the screen; the
        // toolbar's Up handler then calls flowPath.goBack().
        if (TextUtils.isEmpty(data.message)) {
            return false;
        }
        ComposerScreen.Presenter presenter = this.presenter;
        int confirmMessage;
        switch (presenter.args.type()) {
            case MESSAGE:
                confirmMessage = R.string.composer_confirmer_message_message;
                break;
            case REQUEST:
                confirmMessage = R.string.create_request_discard_message;
                break;
            case OFFER_FROM_VISIT:
            case OFFER_FROM_CONVERSATION:
                confirmMessage = R.string.composer_confirmer_offer_message;
                break;
            default:
                throw new IllegalStateException("Invalid type: " + presenter.args.type());
        }
        Timber.d("Show Exit Composer Confirmation Popup");
        Context context = presenter.application;
        // Shows a confirmation with no title, the type's discard question and a discard button
        // label. Returning true tells the caller the press was handled.
        presenter.confirmerPresenter.show(new ConfirmerPopup.Confirmation(null, context.getString(confirmMessage),
                context.getString(R.string.composer_confirmer_discard)));
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The back listener is registered only while attached and removed on detach, so a detached
        // composer doesn't intercept presses.
        activityOwner.addOnBackPressedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        activityOwner.removeOnBackPressedListener(this);
        // Paired with takeView in onFinishInflate. The presenter stops addressing this view after
        // detach, and the send subscriber checks for a null view.
        presenter.dropView(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        getToolbar().setNavigationIcon(PlatformUtils.getDrawable(getToolbar()
                .getContext(), com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
        // Up leaves the screen unless the draft's discard confirmation takes the press.
        getToolbar().setNavigationOnClickListener(v -> {
            if (!onBackPressed()) {
                flowPath.goBack();
            }
        });
        getToolbar().setOnMenuItemClickListener(this);
        // The menu is cleared before inflating, so inflating again doesn't add a second send item.
        Menu menu = getToolbar().getMenu();
        menu.clear();
        getToolbar().inflateMenu(R.menu.composer);
        MenuItem sendItem = menu.findItem(R.id.action_send);
        PlatformUtils.tintMenuItem(getContext(), sendItem);
        getPersonalMessageText().addTextChangedListener(personalMessageWatcher);
        BaseUser user = args.user();
        getUserImage().setThumborSource(picasso, thumbor, user.getAvatarUrl(), "ComposerScreen");
        getUserName().setText(user.getPublicName());
        getUserHome().setText(user.getPublicAddress().getDescription());
        String messageText = data.message;
        getPersonalMessageText().setText(messageText);
        HintButton dateRangeText = getDateRangeText();

        // Every type except MESSAGE needs both the date button and the traveler picker, and
        // checkNotNull throws if either is missing. A MESSAGE layout may leave them out.
        if (args.type() != ComposerScreen.Type.MESSAGE) {
            Preconditions.checkNotNull(dateRangeText);
            dateRangeText.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(getContext()
                    , com.fentevia.ui.theme.R.drawable.ic_date_range_black_24dp), null, null, null);
            Preconditions.checkNotNull(getTravelersCountPicker());
            // The picker reports changes through setTravelerCount, and it is first seeded from
            // data.surferCount so a restored draft keeps its count.
            getTravelersCountPicker().countChangedListener = this::setTravelerCount;
            int surferCount = data.surferCount;
            Preconditions.checkNotNull(getTravelersCountPicker());
            TravelerPickerView travelersCountPicker = getTravelersCountPicker();
            travelersCountPicker.count = surferCount;
            travelersCountPicker.updateCountLabel();
        }
        // The template button is optional. A layout without it just skips the listener.
        if (getMessageTemplate() != null) {
            getMessageTemplate().setOnClickListener(
                    v -> presenter.messageTemplatePresenter.show(new MessageTemplatePickerPopup.EmptyParcelable()));
        }
        if (dateRangeText != null) {
            dateRangeText.setOnClickListener(v -> showDatePicker());
        }
        // Restores the date text only when a start date exists, which keeps getDateRangeString
        // from parsing a null date.
        if (data.startDate != null) {
            updateDateRange();
        }

        if (!isInEditMode()) {
            // Called last, so the presenter receives a view whose widgets already show the
            // restored draft.
            presenter.takeView(this);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Needs both the date button and the traveler picker, just as updateDateRange needs the
        // date button.
        Preconditions.checkNotNull(getDateRangeText());
        Preconditions.checkNotNull(getTravelersCountPicker());
        getTravelersCountPicker().setEnabled(enabled);
        getDateRangeText().setEnabled(enabled);
        getPersonalMessageText().setEnabled(enabled);
    }

    /**
     * These accessors expose the popups created in the constructor, typed by the value each one is
     * shown with and the result it returns.
     */
    public Popup<CompletenessPopup.Info, Boolean> getCompletenessPopup() {
        return completenessPopup;
    }

    public Popup<ConfirmerPopup.Confirmation, Boolean> getConfirmerPopup() {
        return confirmerPopup;
    }

    public ArrivalDeparturePickerPopup getDatePicker() {
        return datePickerPopup;
    }

    public Popup<MessageTemplatePickerPopup.EmptyParcelable, MessageTemplatePickerPopup.MessageTemplatePickerResult>
    getMessageTemplatePopup() {
        return messageTemplatePickerPopup;
    }
}
