/*
 * Detail view for one public trip, tied to the singleton presenter of its scope. The constructor
 * injects the presenter through Mortar and creates the two popups. onFinishInflate binds the child
 * views and then hands the view to the presenter, whose onLoad calls showTrip and attaches the
 * popups. Detaching from the window drops the view again.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.ProgressPopup;

import javax.inject.Inject;

import mortar.Mortar;

public class PublicTripView extends FrameLayout {
  public TextView locationText;
  public TextView dateText;
  public TextView numberOfSurfersText;
  public TextView descriptionText;
  @Inject PublicTripScreen$Presenter presenter;
  private final ConfirmerPopup confirmerPopup;
  private final ProgressPopup progressPopup;

  public PublicTripView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection must come first so that the presenter is already set when onFinishInflate calls
    // takeView.
    Mortar.inject(context, this);
    this.confirmerPopup = new ConfirmerPopup(context);
    this.progressPopup = new ProgressPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views are bound before takeView because, once the presenter has the view, it may call
    // showTrip, which writes to these fields.
    ButterKnife.inject(this);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Releases the presenter's hold on this view, including the confirmer and progress popups.
    presenter.dropView(this);
  }

  public void showTrip(PublicTrip publicTrip) {
    this.locationText.setText(publicTrip.getLocation().getName());
    this.descriptionText.setText(publicTrip.getText());
    String tripDates = CsDateUtils.formatDateRange(publicTrip.getStartDate(), publicTrip.getEndDate());
    this.dateText.setText(tripDates);
    String travellersString = getContext().getResources()
        .getQuantityString(R.plurals.composer_traveler_count_label,
            publicTrip.getNumberOfSurfers(), publicTrip.getNumberOfSurfers());
    this.numberOfSurfersText.setText(String.format(travellersString));
  }

  /**
   * The same popup instance is returned on every call, so dropView releases exactly the ones that
   * onLoad took.
   */
  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  public ProgressPopup getProgressPopup() {
    return progressPopup;
  }
}
