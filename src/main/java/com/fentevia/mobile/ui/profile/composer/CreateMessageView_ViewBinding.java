/*
 * Extends the composer bindings for the message variant. After the parent constructor binds the
 * shared views and handlers, it binds the introductions counter and its container and makes the
 * container clickable. A click passes the key "rate_limit_counter_info" to the static R.h and then
 * passes an empty OutOfIntroductionsFAQPopUp parcelable to target.T.z.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class CreateMessageView_ViewBinding extends ComposerView_ViewBinding {
    @UiThread
    public CreateMessageView_ViewBinding(CreateMessageView target, View source) {
        super(target, source);

        // The container is stored on the target as a plain View, with no cast, and is also given
        // the click handler.
        View view = Utils.findRequiredView(source, R.id.number_of_introductions_left_container , "field 'numberOfIntroductionsTextViewContainer' and method 'onIntroductionClicked'");
        target.numberOfIntroductionsTextViewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                com.fentevia.mobile.R.h("rate_limit_counter_info");
                target.T.z(new OutOfIntroductionsFAQPopUp.EmptyParcelable());
            }
        });
        target.numberOfIntroductionsTextView = Utils.castView(Utils.findRequiredView(source, R.id.number_of_introductions_left , "field 'numberOfIntroductionsTextView'"), R.id.number_of_introductions_left , "field 'numberOfIntroductionsTextView'", TextView.class);
    }
}
