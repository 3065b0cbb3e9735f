// Stand-in for com.actionbarsherlock.view.MenuInflater (ActionBarSherlock's AAR clashes with appcompat's
// attributes, so it cannot be linked).
package com.actionbarsherlock.view;

import android.content.Context;

public class MenuInflater {
    protected final Context context;

    public MenuInflater(Context context) {
        this.context = context;
    }

    /** The stand-in Menu has no XML reader: a menu resource is not inflated. */
    public void inflate(int menuRes, Menu menu) {
    }
}
