package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.util.TextChangeWatcher;

/**
 * Keeps the send item in step with the input on every edit, using the same rule and alpha values
 * as onFinishInflate.
 */
class ReportView$1 extends TextChangeWatcher {
    public final ReportView view;

    public ReportView$1(ReportView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ReportView reportView = this.view;
        boolean hasText = reportView.hasText();
        reportView.sendMenuItem.setEnabled(hasText);
        reportView.sendMenuItem.getIcon().setAlpha(hasText ? 255 : 64);
    }
}
