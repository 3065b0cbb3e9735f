/*
 * Linear row view with only a protected no-argument constructor.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.widget.LinearLayout;

public class SearchTravelerRow extends LinearLayout {

    protected SearchTravelerRow() {
        super(null);
    }
}
