/*
 * Binds eight child views of an inflated CreateReferenceView to its fields and wires the three
 * experience buttons to onReferenceClicked. inject looks up each id with findRequiredView and
 * casts the result to the field's type. For the buttons it also installs a debouncing click
 * listener that forwards the tapped view. reset nulls the same eight fields, and inject needs the
 * layout children to exist already, which is why the view calls it from onFinishInflate.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class CreateReferenceView$$ViewInjector<T extends CreateReferenceView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a failed lookup reports every
        // use of this id.
        view = (View) finder.findRequiredView(source, R.id.positive_reference,
                "field 'positiveReferenceText' and method 'onReferenceClicked'");
        target.positiveReferenceText = (Button) finder.castView(view, R.id.positive_reference, "field 'positiveReferenceText'");
        // The debouncing listener collapses rapid repeated taps into one call of doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam converts the clicked View to onReferenceClicked's TextView parameter,
                // and a Button is a TextView. All three buttons share this listener shape, so
                // onReferenceClicked must tell them apart by id.
                target.onReferenceClicked((TextView) finder.castParam(v, "doClick", 0, "onReferenceClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.neutral_reference,
                "field 'neutralReferenceText' and method 'onReferenceClicked'");
        target.neutralReferenceText = (Button) finder.castView(view, R.id.neutral_reference, "field 'neutralReferenceText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReferenceClicked((TextView) finder.castParam(v, "doClick", 0, "onReferenceClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.negative_reference,
                "field 'negativeReferenceText' and method 'onReferenceClicked'");
        target.negativeReferenceText = (Button) finder.castView(view, R.id.negative_reference, "field 'negativeReferenceText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReferenceClicked((TextView) finder.castParam(v, "doClick", 0, "onReferenceClicked", 0));
            }
        });
        // The remaining five views get no listener, only a required lookup and a cast.
        target.userNameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userNameText'"), R.id.user_name,
                "field 'userNameText'");
        target.userHomeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_home, "field 'userHomeText'"), R.id.user_home,
                "field 'userHomeText'");
        target.userImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_image, "field 'userImage'"),
                R.id.user_image, "field 'userImage'");
        // Only the EditText is bound here; the view attaches its own text watcher after injection.
        target.referenceText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.reference_edit_text, "field 'referenceText'"),
                R.id.reference_edit_text, "field 'referenceText'");
        target.safetyMessageText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.safety_text, "field 'safetyMessageText'"),
                R.id.safety_text, "field 'safetyMessageText'");
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay on the child
     * views.
     */
    public void reset(T target) {
        target.positiveReferenceText = null;
        target.neutralReferenceText = null;
        target.negativeReferenceText = null;
        target.userNameText = null;
        target.userHomeText = null;
        target.userImage = null;
        target.referenceText = null;
        target.safetyMessageText = null;
    }
}
