/*
 * A card that inflates R.layout.view_event_item into itself on construction, so the layout's views
 * become its children.
 */
package com.fentevia.mobile.ui.events;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.fentevia.mobile.R;

public class MyEventRow extends CardView {

  public MyEventRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    FrameLayout.inflate(getContext(), R.layout.view_event_item, this);
  }
}
