package com.ixsafen.android.sdk.capture.ui.options;

/**
 * What a {@link FlowStep} does.
 */
public enum FlowAction {
    WELCOME,
    CAPTURE_DOCUMENT,
    CAPTURE_FACE,
    FINAL
}
