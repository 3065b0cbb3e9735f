/*
 * Fluent builder for the face capture step. A factory picks the photo or video variant, withIntro
 * may change the intro flag, and build returns a new FaceCaptureStep, typed as the options
 * FlowStep, whose action is CAPTURE_FACE.
 */
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

/**
 * Builds the face capture {@link FlowStep}. The intro screen is shown unless turned off.
 */
public class FaceCaptureStepBuilder {

    private final FaceCaptureStep.Variant variant;
    private boolean showIntro = true;

    /**
     * Kept private, so forPhoto and forVideo are the only ways to start.
     */
    private FaceCaptureStepBuilder(FaceCaptureStep.Variant variant) {
        this.variant = variant;
    }

    public static FaceCaptureStepBuilder forPhoto() {
        return new FaceCaptureStepBuilder(FaceCaptureStep.Variant.PHOTO);
    }

    public static FaceCaptureStepBuilder forVideo() {
        return new FaceCaptureStepBuilder(FaceCaptureStep.Variant.VIDEO);
    }

    /**
     * Returns this for chaining, e.g. forVideo().withIntro(false).build().
     */
    public FaceCaptureStepBuilder withIntro(boolean showIntro) {
        this.showIntro = showIntro;
        return this;
    }

    public FlowStep build() {
        return new FaceCaptureStep(variant, showIntro);
    }
}
