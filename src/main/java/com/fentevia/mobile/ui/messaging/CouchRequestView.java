package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.CouchRequest;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;

import javax.inject.Inject;

import mortar.Mortar;

/**
 * Shows a couch request's dates and traveller count, plus up to three action buttons. Their
 * visibility, label and enabled state depend on offer versus request, isHostMe and status.
 */
public class CouchRequestView extends LinearLayout {
  @Inject ConversationScreen$Presenter presenter;
  TextView datesView;
  TextView numberOfTravelersView;
  Button negativeButton;
  Button neutralButton;
  Button positiveButton;
  private CouchRequestView$OnCouchRequestViewListener listener;

  public CouchRequestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.inject(this);
  }

  public void setOnCouchRequestViewListener(CouchRequestView$OnCouchRequestViewListener listener) {
    this.listener = listener;
  }

  /**
   * With no listener set, the notice is dropped. Set the listener before setCouchRequest to get
   * the pending state.
   */
  private void notifyPending(boolean isReplyNeeded) {
    if (listener != null) {
      listener.onPendingChanged(isReplyNeeded);
    }
  }

  public void setCouchRequest(CouchRequest couchRequest) {
    datesView.setText(CsDateUtils.formatDateRange(couchRequest.getStartDate(), couchRequest.getEndDate()));
    // A missing surfer count is shown as 0.
    int numberOfSurfers = couchRequest.getNumberOfSurfers() == null ? 0 : couchRequest
      .getNumberOfSurfers();
    numberOfTravelersView.setText(getContext().getString(
      R.string.inbox_couchrequest_number_of_traveller_label,
      numberOfSurfers));
    // Each branch resets visibility, text and enabled state before its switch, so state from an
    // earlier request never carries over to a reused view.
    if (couchRequest.isCouchOffer()) {
      if (couchRequest.isHostMe()) {
        notifyPending(false);
        // User author
        negativeButton.setVisibility(VISIBLE);
        neutralButton.setVisibility(GONE);
        positiveButton.setVisibility(GONE);
        negativeButton.setText(R.string.inbox_couchrequest_cancel_button);
        neutralButton.setEnabled(false);
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);
        // Any other status leaves the cancel button disabled.
        switch (couchRequest.getStatus()) {
          case NEW:
          case ACCEPTED:
          case DECLINED:
            negativeButton.setEnabled(true);
            break;
          case CANCELLED:
            negativeButton.setText(R.string.inbox_couchrequest_canceled_button);
            // leave Button disabled
            break;
        }
      } else {
        // Other author
        negativeButton.setVisibility(VISIBLE);
        neutralButton.setVisibility(GONE);
        positiveButton.setVisibility(VISIBLE);
        negativeButton.setText(R.string.inbox_couchrequest_decline_button);
        positiveButton.setText(R.string.inbox_couchrequest_accept_button);
        negativeButton.setEnabled(true);
        positiveButton.setEnabled(true);
        switch (couchRequest.getStatus()) {
          case NEW:
            // Only NEW needs a reply from the user.
            notifyPending(true);
            break;
          case ACCEPTED:
            notifyPending(false);
            positiveButton.setEnabled(false);
            break;
          case DECLINED:
            notifyPending(false);
            negativeButton.setEnabled(false);
            break;
          // This case sends no pending notice, so the listener keeps its previous value.
          case CANCELLED:
            negativeButton.setEnabled(false);
            negativeButton.setText(R.string.inbox_couchrequest_canceled_button);
            positiveButton.setVisibility(VISIBLE);
            break;
        }
      }
    } else if (couchRequest.isHostMe()) {
      negativeButton.setVisibility(VISIBLE);
      neutralButton.setVisibility(VISIBLE);
      positiveButton.setVisibility(VISIBLE);
      negativeButton.setText(R.string.inbox_couchrequest_decline_button);
      neutralButton.setText(R.string.inbox_couchrequest_maybe_button);
      positiveButton.setText(R.string.inbox_couchrequest_accept_button);
      negativeButton.setEnabled(true);
      neutralButton.setEnabled(true);
      positiveButton.setEnabled(true);
      switch (couchRequest.getStatus()) {
        case NEW:
          notifyPending(true);
          break;
        case ACCEPTED:
          notifyPending(false);
          positiveButton.setEnabled(false);
          break;
        case DECLINED:
          notifyPending(false);
          negativeButton.setEnabled(false);
          break;
        // No pending notice here either. Only the disabled "canceled" button remains.
        case CANCELLED:
          positiveButton.setEnabled(false);
          neutralButton.setEnabled(false);
          negativeButton.setEnabled(false);
          neutralButton.setVisibility(GONE);
          positiveButton.setVisibility(GONE);
          negativeButton.setText(R.string.inbox_couchrequest_canceled_button);
          break;
        case MAYBE:
          notifyPending(false);
          neutralButton.setEnabled(false);
          break;
      }
    } else {
      // The user sent this request, so no reply is ever pending.
      notifyPending(false);
      negativeButton.setVisibility(VISIBLE);
      neutralButton.setVisibility(GONE);
      positiveButton.setVisibility(GONE);
      negativeButton.setText(R.string.inbox_couchrequest_cancel_button);
      neutralButton.setEnabled(false);
      positiveButton.setEnabled(false);
      // NEW, ACCEPTED, MAYBE and any other status keep cancel enabled.
      switch (couchRequest.getStatus()) {
        case DECLINED:
        case CANCELLED:
          negativeButton.setText(R.string.inbox_couchrequest_canceled_button);
          negativeButton.setEnabled(false);
          break;
        default:
          negativeButton.setEnabled(true);
          break;
      }
    }
  }

  /**
   * The negative button always calls declineCouchRequest, even when it is labelled cancel.
   */
  public void onCouchRequestButtonClick(Button view) {
    switch (view.getId()) {
      case R.id.couch_request_negative_button:
        presenter.declineCouchRequest();
        break;
      case R.id.couch_request_neutral_button:
        presenter.maybeCouchRequest();
        break;
      case R.id.couch_request_positive_button:
        presenter.acceptCouchRequest();
        break;
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Lets the listener react when the view's size changes.
    if (listener != null) {
      listener.onSizeChanged();
    }
  }
}
