// Stand-in for com.actionbarsherlock.view.Menu (ActionBarSherlock's AAR clashes with appcompat's
// attributes, so it cannot be linked): the members the app calls.
package com.actionbarsherlock.view;

public interface Menu {
    int NONE = 0;
    int FIRST = 1;

    MenuItem add(int groupId, int itemId, int order, int titleRes);

    MenuItem add(int groupId, int itemId, int order, CharSequence title);

    MenuItem findItem(int id);

    void removeItem(int id);

    void clear();

    int size();
}
