/*
 * Extends the composer bindings for the request variant. After the parent constructor, it binds a
 * loading content view, two warning texts, and the introductions counter with its clickable
 * container. The click handler matches the message variant's, except that the key goes to
 * target.S.h instead of a static call and the popup parcelable goes to target.b0.z.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public class CreateRequestView_ViewBinding extends ComposerView_ViewBinding {
    @UiThread
    public CreateRequestView_ViewBinding(CreateRequestView target, View source) {
        super(target, source);

        // Here contentView is a DefaultBaseLoadingView bound from loading_content; a layout
        // holding another view class under that id fails the cast.
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.loading_content, "field 'contentView'"), R.id.loading_content, "field 'contentView'", DefaultBaseLoadingView.class);
        target.cannotHostDatesWarnView = Utils.castView(Utils.findRequiredView(source, R.id.cannot_host_dates_warn, "field 'cannotHostDatesWarnView'"), R.id.cannot_host_dates_warn, "field 'cannotHostDatesWarnView'", TextView.class);
        target.travelerCountWarnView = Utils.castView(Utils.findRequiredView(source, R.id.traveler_count_warn, "field 'travelerCountWarnView'"), R.id.traveler_count_warn, "field 'travelerCountWarnView'", TextView.class);
        // Both the container and the counter text are required, so every request layout must carry
        // them.
        View view = Utils.findRequiredView(source, R.id.number_of_introductions_left_container , "field 'numberOfIntroductionsTextViewContainer' and method 'onIntroductionClicked'");
        target.numberOfIntroductionsTextViewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.S.h("rate_limit_counter_info");
                target.b0.z(new OutOfIntroductionsFAQPopUp.EmptyParcelable());
            }
        });
        target.numberOfIntroductionsTextView = Utils.castView(Utils.findRequiredView(source, R.id.number_of_introductions_left , "field 'numberOfIntroductionsTextView'"), R.id.number_of_introductions_left , "field 'numberOfIntroductionsTextView'", TextView.class);
    }
}
