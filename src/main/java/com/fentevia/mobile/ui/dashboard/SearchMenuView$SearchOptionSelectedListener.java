/*
 * Callback that receives the screen object chosen from the search menu.
 */
package com.fentevia.mobile.ui.dashboard;

public interface SearchMenuView$SearchOptionSelectedListener {
    void onOptionSelected(Object screen);
}
