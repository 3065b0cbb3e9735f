/*
 * Callback receiving an int that identifies which kind of row was clicked.
 */
package com.fentevia.mobile.ui.dashboard;

public interface OnRowClickedListener {
    void onRowClicked(int type);
}
