/*
 * Binds the two text views and three buttons of a CouchRequestView from its layout, routes every
 * button's click to one handler, and clears the five references in reset.
 */
package com.fentevia.mobile.ui.messaging;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.fentevia.mobile.android.R;

public class CouchRequestView$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final com.fentevia.mobile.ui.messaging.CouchRequestView target, Object source) {
    View view;
    // Every lookup here is required; the third argument is the description used when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.couch_request_dates, "field 'couchRequestDates'");
    target.datesView = (TextView) view;
    view = finder.findRequiredView(source, R.id.couch_request_number_of_travelers, "field 'couchRequestNumberOfTravelersView'");
    target.numberOfTravelersView = (TextView) view;
    view = finder.findRequiredView(source, R.id.couch_request_negative_button, "field 'couchRequestNegativeButton' and method 'onCouchRequestButtonClick'");
    target.negativeButton = (Button) view;
    // The listener captures target, which is why target is declared final in the parameter list.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // Passes the clicked view cast to Button, so the one handler receives whichever of the
          // three buttons was tapped.
          target.onCouchRequestButtonClick((Button) v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.couch_request_neutral_button, "field 'couchRequestNeutralButton' and method 'onCouchRequestButtonClick'");
    target.neutralButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // Same handler as the negative button; only the view passed in differs.
          target.onCouchRequestButtonClick((Button) v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.couch_request_positive_button, "field 'couchRequestPositiveButton' and method 'onCouchRequestButtonClick'");
    target.positiveButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onCouchRequestButtonClick((Button) v
          );
        }
      });
  }

  /**
   * Drops only the view references; the click listeners stay on the views.
   */
  public static void reset(com.fentevia.mobile.ui.messaging.CouchRequestView target) {
    target.datesView = null;
    target.numberOfTravelersView = null;
    target.negativeButton = null;
    target.neutralButton = null;
    target.positiveButton = null;
  }
}
