/*
 * Contract for a dialog that is offered a back press and answers with a boolean.
 */
package com.fentevia.mobile.ui.util;

public interface CancelableDialog {
    boolean handleBackPress();
}
