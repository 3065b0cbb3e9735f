package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder;

import com.ixsafen.android.sdk.capture.ui.options.FlowAction;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

/**
 * The face capture step: a photo or a video of the user's face, with or without an intro screen
 * first.
 */
public class FaceCaptureStep extends FlowStep {

    public enum Variant { PHOTO, VIDEO }

    private final Variant variant;
    private final boolean showIntro;

    FaceCaptureStep(Variant variant, boolean showIntro) {
        super(FlowAction.CAPTURE_FACE);
        this.variant = variant;
        this.showIntro = showIntro;
    }

    public Variant getVariant() {
        return variant;
    }

    public boolean isShowIntro() {
        return showIntro;
    }
}
