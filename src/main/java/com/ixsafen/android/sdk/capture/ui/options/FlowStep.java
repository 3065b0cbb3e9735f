package com.ixsafen.android.sdk.capture.ui.options;

import java.io.Serializable;

/**
 * One step of the SDK flow that the host app asks for, in the order it lists them.
 */
public class FlowStep implements Serializable {

    public static final FlowStep WELCOME = new FlowStep(FlowAction.WELCOME);
    public static final FlowStep CAPTURE_DOCUMENT = new FlowStep(FlowAction.CAPTURE_DOCUMENT);
    public static final FlowStep CAPTURE_FACE = new FlowStep(FlowAction.CAPTURE_FACE);
    public static final FlowStep FINAL = new FlowStep(FlowAction.FINAL);

    private final FlowAction action;

    public FlowStep(FlowAction action) {
        this.action = action;
    }

    public FlowAction getAction() {
        return action;
    }
}
