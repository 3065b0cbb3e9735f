/*
 * Lets the user pick one reason from a radio group and posts it as a DID_NOT_MEET experience for
 * the current post-trip feedback. Inflation checks the required child views, builds the binding,
 * wires up the toolbar, the submit button and the radio listener, and then hands the view to the
 * injected presenter; the presenter drops it again on detach. Submitting reads the checked child's
 * Tag, shows progress and calls the API. It then removes the feedback from the dashboard and, on
 * success, leaves the post-trip screens.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.posttrip.PostExperience;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenPostTripDidNotStayBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DidNotStayView extends CoordinatorLayout {

	public DidNotStayScreen.Presenter presenter;

	public ScreenPostTripDidNotStayBinding binding;

	public DidNotStayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Injection is skipped in the layout editor, so presenter stays null there; the takeView
		// and dropView calls below are guarded the same way.
		if (!isInEditMode()) {
			Mortar.inject(context, this);
		}
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		// missingId moves forward before each lookup, so the exception at the end names the first
		// absent view; for example, if the radio group is missing, the message ends with the
		// resource name of R.id.radio.
		int missingId = R.id.description_text;
		TextView descriptionText = ViewBindings.findChildViewById(this, R.id.description_text);
		if (descriptionText != null) {
			missingId = R.id.description_text_sub;
			// description_text_sub is only checked for presence and is not kept in the binding.
			if (ViewBindings.findChildViewById(this, R.id.description_text_sub) != null) {
				missingId = R.id.radio;
				RadioGroup radio = ViewBindings.findChildViewById(this, R.id.radio);
				if (radio != null) {
					missingId = R.id.submit_button;
					Button submitButton = ViewBindings.findChildViewById(this, R.id.submit_button);
					if (submitButton != null) {
						missingId = R.id.toolbar;
						Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
						if (toolbar != null) {
							binding = new ScreenPostTripDidNotStayBinding(descriptionText, radio, submitButton,
								toolbar);
							binding.toolbar.setTitle(getContext().getString(R.string.post_trip_did_not_stay_title));
							binding.toolbar.setNavigationIcon(
								com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
							binding.toolbar.setNavigationOnClickListener(
								v -> presenter.activityPresenter.flowPath.goBack());

							binding.submitButton.setEnabled(hasSelectedTag());
							binding.submitButton.setOnClickListener(v -> submitExperience(this));
							// The enabled state is checked again on every change, so the click
							// path only reaches submitExperience while a tag is checked.
							binding.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(RadioGroup group, int checkedId) {
									binding.submitButton.setEnabled(hasSelectedTag());
								}
							});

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
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!isInEditMode()) {
			presenter.dropView(this);
		}
	}

	public final boolean hasSelectedTag() {
		return getCsTag() != null;
	}

	/**
	 * Returns the Tag of the checked radio button, or null if none is checked.
	 */
	private Tag getCsTag() {
		// Non-RadioButton children are skipped, the first checked RadioButton wins, and its view
		// tag must be a Tag or the cast fails.
		int childCount = binding.radio.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = binding.radio.getChildAt(i);
			if (childAt instanceof RadioButton && ((RadioButton) childAt).isChecked()) {
				return ((Tag) childAt.getTag());
			}
		}
		return null;
	}

	public static void submitExperience(DidNotStayView view) {
		Tag checkedTag = view.getCsTag();
		// This guard is for a direct call with nothing checked; on the click path the disabled
		// button already blocks it.
		if (checkedTag == null) {
			throw new IllegalStateException("Tag is null");
		}
		DidNotStayScreen.Presenter presenter = view.presenter;
		String progressText = presenter.application.getString(R.string.post_trip_did_not_stay_submit_progress_text);
		presenter.mainPresenter.showProgress(progressText, false);
		// The request carries exactly one tag id, in a set sized for one entry.
		ArraySet<String> tagIds = new ArraySet<>(1);
		tagIds.add(checkedTag.getId());
		String feedbackId = presenter.args.feedback.getId();
		PostExperience experience = new PostExperience(PostTripFeedback.Experience.DID_NOT_MEET, tagIds);
		presenter.disposable = presenter.api.postExperience(feedbackId, experience)
			// The answered feedback leaves the locally kept dashboard.
			.flatMap(RxUtils.wrapConsumer(
				feedback -> presenter.dashboardManager.completePostTripFeedback(presenter.args.feedback)))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(feedback -> {
				presenter.mainPresenter.hideProgress();
				// Done with this visit: back out of the post-trip steps.
				presenter.activityPresenter.flowPath.goBackPast(DidNotStayScreen.class, RecommendScreen.class);
			}, error -> {
				presenter.mainPresenter.hideProgress();
				// The view is looked up again because this one may have been dropped while the
				// request ran; a null view or a -1 message resource skips the snackbar.
				DidNotStayView current = presenter.getView();
				int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "DidNotStayView",
					com.fentevia.mobile.android.R.string.error_connection_fentevia_failed, true,
					"posting did not stay experience");
				if (current != null && messageRes != -1) {
					AlertNotifier.showSnackbar(current, messageRes);
				}
			});
	}
}
