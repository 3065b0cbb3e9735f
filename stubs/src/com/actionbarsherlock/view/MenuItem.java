// Stand-in for com.actionbarsherlock.view.MenuItem (ActionBarSherlock's AAR clashes with appcompat's
// attributes, so it cannot be linked): the members the app calls.
package com.actionbarsherlock.view;

public interface MenuItem {
    int SHOW_AS_ACTION_NEVER = 0;
    int SHOW_AS_ACTION_IF_ROOM = 1;
    int SHOW_AS_ACTION_ALWAYS = 2;
    int SHOW_AS_ACTION_WITH_TEXT = 4;
    int SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW = 8;

    int getItemId();

    MenuItem setShowAsActionFlags(int actionEnum);

    MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener);

    MenuItem setVisible(boolean visible);

    MenuItem setEnabled(boolean enabled);

    interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
