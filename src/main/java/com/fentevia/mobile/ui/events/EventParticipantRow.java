/*
 * LinearLayout adding only the constructor that layout inflation calls with a Context and XML
 * attributes.
 */
package com.fentevia.mobile.ui.events;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EventParticipantRow extends LinearLayout {

    public EventParticipantRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
