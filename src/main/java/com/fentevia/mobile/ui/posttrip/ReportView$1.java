/*
 * Keeps the send action in step with the input: on every text change it enables the send item only
 * when the text is non-empty and dims its icon otherwise.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.util.TextChangeWatcher;

class ReportView$1 extends TextChangeWatcher {
    public final ReportView view;

    public ReportView$1(ReportView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean hasText = view.hasText();
        view.sendMenuItem.setEnabled(hasText);
        view.sendMenuItem.getIcon().setAlpha(hasText ? 255 : 64);
    }
}
