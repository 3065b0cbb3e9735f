/*
 * A card that, when built from XML attributes, inflates the event item layout into itself.
 */
package com.fentevia.mobile.ui.search.events;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.fentevia.mobile.R;

public class SearchEventRow extends CardView {

  public SearchEventRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Passing this as root attaches the inflated children to the card.
    FrameLayout.inflate(getContext(), R.layout.view_event_item, this);
  }
}
