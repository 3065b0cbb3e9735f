/*
 * Binds the shared views of the message composer and attaches two click handlers that reach into
 * the view's presenter, field F. Most views are required, but the date range button and the
 * traveler picker are looked up optionally, so layouts without them still bind and those fields
 * stay null. A click on the date range button builds a DateRangePickerInfo from presenter.u and
 * hands it to presenter.o.z. A click on the template button hands an empty parcelable to F.B.z.
 * Subclasses call this constructor first and then bind their own extra views.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPopup;
import com.fentevia.mobile.ui.util.HintButton;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.TravelerPickerView;

import java.util.Date;
import java.util.Set;

import timber.log.Timber;

public class ComposerView_ViewBinding implements Unbinder {
    @UiThread
    public ComposerView_ViewBinding(ComposerView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.messageContentText = Utils.castView(Utils.findRequiredView(source, R.id.personal_message_text, "field 'messageContentText'"), R.id.personal_message_text, "field 'messageContentText'", EditText.class);
        target.avatarView = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'avatarView'"), R.id.user_image, "field 'avatarView'", CircleImageView.class);
        target.userNameText = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field 'userNameText'"), R.id.user_name, "field 'userNameText'", TextView.class);
        target.userHomeText = Utils.castView(Utils.findRequiredView(source, R.id.user_home, "field 'userHomeText'"), R.id.user_home, "field 'userHomeText'", TextView.class);
        // Uses findViewById instead of findRequiredView, so a null result is allowed here;
        // castView passes null through, and dateRangeText is null when the layout lacks the id.
        View view = source.findViewById(R.id.date_range_text);
        target.dateRangeText = Utils.castView(view, R.id.date_range_text, "field 'dateRangeText'", HintButton.class);
        // The listener is attached only when the button exists. The debouncing listener drops a
        // repeat click that arrives before the previous one has been handled.
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    ComposerScreen.Presenter presenter = target.F;
                    Set<Date> blockedDates = target.getBlockedDates();
                    String startDate = presenter.u.a;
                    DateRangePickerInfo info;
                    // Only u.a decides the branch. When it is null the picker gets a null array;
                    // otherwise u.a and u.b are each passed through CsDateUtils.d into a
                    // two-element array.
                    if (startDate == null) {
                        info = new DateRangePickerInfo((String[]) null);
                    } else {
                        String[] dates = {CsDateUtils.d(startDate), CsDateUtils.d(presenter.u.b)};
                        info = new DateRangePickerInfo(dates);
                    }
                    // Offers made from a visit are limited to the visit's dates
                    if (presenter.v.d() == ComposerScreen.Type.OFFER_FROM_VISIT) {
                        String minDate = CsDateUtils.d(presenter.v.b());
                        String maxDate = CsDateUtils.d(presenter.v.a());
                        info.i = minDate;
                        info.b = maxDate;
                        info.b();
                    }
                    Timber.d("Show Date Picker Popup", new Object[0]);
                    // The blocked dates from target.getBlockedDates() are attached in every case,
                    // with or without the visit limits.
                    info.j = blockedDates;
                    presenter.o.z(info);
                }
            });
        }
        // Optional like the date button, so travelerPickerView may be null.
        target.travelerPickerView = Utils.castView(source.findViewById(R.id.travelers_count_picker), R.id.travelers_count_picker, "field 'travelerPickerView'", TravelerPickerView.class);
        source.findViewById(R.id.request_offer_panel);

        // Required, unlike the two optional views above, so a layout without message_template
        // fails to bind.
        View view2 = Utils.findRequiredView(source, R.id.message_template, "method 'onInsertMessageTemplateClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.F.B.z(new MessageTemplatePickerPopup.EmptyParcelable());
            }
        });
    }

  @Override
  public void unbind() {
  }
}
