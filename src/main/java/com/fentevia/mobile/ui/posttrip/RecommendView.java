/*
 * Shows the post-trip recommend question with an avatar and four answer buttons, using the
 * loading, content and error states of BaseLoadingContentView. After inflation it checks each
 * required child, builds the binding, gives every button a listener and attaches itself to the
 * injected presenter. Detaching drops the view again, and the error callback asks the presenter to
 * reload.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenPostTripRecommendBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class RecommendView extends BaseLoadingContentView {
	public RecommendScreen.Presenter presenter;
	public Picasso picasso;
	public Thumbor thumbor;

	public ScreenPostTripRecommendBinding binding;

	public RecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			Mortar.inject(context, this);
		}
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		// missingId names the first absent child in the exception; content_container is required
		// but is not stored in the binding.
		int missingId = R.id.content_container;
		if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
			missingId = R.id.i_did_not_button;
			Button iDidNotButton = ViewBindings.findChildViewById(this, R.id.i_did_not_button);
			if (iDidNotButton != null) {
				missingId = R.id.no_button;
				Button noButton = ViewBindings.findChildViewById(this, R.id.no_button);
				if (noButton != null) {
					missingId = R.id.private_text;
					TextView privateText = ViewBindings.findChildViewById(this, R.id.private_text);
					if (privateText != null) {
						missingId = R.id.profile_image;
						CircleImageView profileImage = ViewBindings.findChildViewById(this, R.id.profile_image);
						if (profileImage != null) {
							missingId = R.id.skip_button;
							Button skipButton = ViewBindings.findChildViewById(this, R.id.skip_button);
							if (skipButton != null) {
								missingId = R.id.tell_us_more_text;
								TextView tellUsMoreText = ViewBindings.findChildViewById(this, R.id.tell_us_more_text);
								if (tellUsMoreText != null) {
									missingId = R.id.yes_button;
									Button yesButton = ViewBindings.findChildViewById(this, R.id.yes_button);
									if (yesButton != null) {
										binding = new ScreenPostTripRecommendBinding(iDidNotButton, noButton,
											privateText, profileImage, skipButton, tellUsMoreText, yesButton);

										// Each button gets the same listener class with its own
										// index: 0 for yes, 1 for no, 2 for did not, and 3 for
										// skip.
										binding.yesButton.setOnClickListener(new RecommendClickListener(this, 0));

										binding.noButton.setOnClickListener(new RecommendClickListener(this, 1));

										binding.iDidNotButton.setOnClickListener(new RecommendClickListener(this, 2));

										binding.skipButton.setOnClickListener(new RecommendClickListener(this, 3));

										if (!isInEditMode()) {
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
		String resourceName = getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dropping the view also disposes the presenter's running load.
		presenter.dropView(this);
	}

	@Override
	public final void onErrorShown() {
		// Starts a new load from this callback; tags fetched earlier are reused from the
		// presenter's cache.
		presenter.loadRecommendations();
	}
}
