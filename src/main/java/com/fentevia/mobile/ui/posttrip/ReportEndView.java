/*
 * Layout view for the report-end step. The constructor requests member injection, which sets
 * presenter, and then creates the confirmation popup. onFinishInflate checks that each required
 * child exists and builds the binding. It wires the reference, block and done buttons to the
 * presenter and then hands the view to the presenter. onDetachedFromWindow drops the view again.
 * In the layout editor, injection and presenter calls are skipped.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenPostTripReportEndBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

public class ReportEndView extends CoordinatorLayout {
    public ReportEndScreen.Presenter presenter;

    public ScreenPostTripReportEndBinding binding;
    public final ConfirmerPopup confirmerPopup;

    public ReportEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // Injection has to happen here so that presenter is set before onFinishInflate wires
            // the buttons and calls takeView.
            Mortar.inject(context, this);
        }
        // The popup is created even in edit mode, after injection; getConfirmerPopup returns this
        // one instance for both takeView and dropView.
        confirmerPopup = new ConfirmerPopup(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // missingId follows the child being checked, so the exception names the first child that
        // is missing. For example, if block_button is found but description_text is not, the
        // message names description_text.
        int missingId = R.id.block_button;
        Button blockButton = ViewBindings.findChildViewById(this, R.id.block_button);
        if (blockButton != null) {
            missingId = R.id.content_container;
            // content_container is only checked for presence; it is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
                missingId = R.id.description_text;
                TextView descriptionText = ViewBindings.findChildViewById(this, R.id.description_text);
                if (descriptionText != null) {
                    missingId = R.id.done_button;
                    Button doneButton = ViewBindings.findChildViewById(this, R.id.done_button);
                    if (doneButton != null) {
                        missingId = R.id.reference_button;
                        Button referenceButton = ViewBindings.findChildViewById(this, R.id.reference_button);
                        if (referenceButton != null) {
                            binding = new ScreenPostTripReportEndBinding(blockButton, descriptionText, doneButton,
                                    referenceButton);
                            // Writing the reference replaces this step.
                            referenceButton.setOnClickListener(v -> presenter.activityPresenter.flowPath.replaceTop(
                                    new ReferenceScreen(presenter.args.feedback.getId())));
                            binding.blockButton.setOnClickListener(v -> presenter.requestBlockToggle());
                            // Done leaves the step the way a back press does, thanks included.
                            binding.doneButton.setOnClickListener(v -> {
                                presenter.handlesBackPress();
                                presenter.activityPresenter.flowPath.goBack();
                            });

                            // takeView comes last, after binding is set, because the presenter's
                            // onLoad reads view.binding.
                            if (!isInEditMode()) {
                                presenter.takeView(this);
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        // Reached only when a required child is missing; inflation then fails instead of leaving
        // binding null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // This pairs with takeView in onFinishInflate and is skipped in edit mode, where
            // presenter is never injected.
            presenter.dropView(this);
        }
    }

    /**
     * Returned as a Popup so that the presenter's popupPresenter can take and drop it.
     */
    public Popup<ConfirmerPopup.Confirmation, Boolean> getConfirmerPopup() {
        return confirmerPopup;
    }
}
