/*
 * Forwards a click on the hosts option to the view's searchHosts method, relying on
 * DebouncingOnClickListener to drop clicks that arrive too close together.
 */
package com.fentevia.mobile.ui.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMenuView_ViewBinding$1 extends DebouncingOnClickListener {
    final SearchMenuView_ViewBinding binding;
    final SearchMenuView target;

    SearchMenuView_ViewBinding$1(SearchMenuView_ViewBinding binding, SearchMenuView searchMenuView) {
        this.binding = binding;
        this.target = searchMenuView;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.searchHosts();
    }
}
