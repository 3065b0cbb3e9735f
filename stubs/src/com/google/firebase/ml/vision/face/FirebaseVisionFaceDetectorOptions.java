// Stand-in for com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions (firebase-ml-vision
// is not served on Maven Central).
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {
    public static final int FAST = 1;
    public static final int ACCURATE = 2;
    public static final int NO_LANDMARKS = 1;
    public static final int ALL_LANDMARKS = 2;
    public static final int NO_CLASSIFICATIONS = 1;
    public static final int ALL_CLASSIFICATIONS = 2;
    public static final int NO_CONTOURS = 1;
    public static final int ALL_CONTOURS = 2;

    private final int performanceMode;
    private final int landmarkMode;
    private final int classificationMode;
    private final int contourMode;
    private final float minFaceSize;
    private final boolean trackingEnabled;

    private FirebaseVisionFaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
        contourMode = b.contourMode;
        minFaceSize = b.minFaceSize;
        trackingEnabled = b.trackingEnabled;
    }

    public int getPerformanceMode() { return performanceMode; }
    public int getLandmarkMode() { return landmarkMode; }
    public int getClassificationMode() { return classificationMode; }
    public int getContourMode() { return contourMode; }
    public float getMinFaceSize() { return minFaceSize; }
    public boolean isTrackingEnabled() { return trackingEnabled; }

    public static class Builder {
        private int performanceMode = FAST;
        private int landmarkMode = NO_LANDMARKS;
        private int classificationMode = NO_CLASSIFICATIONS;
        private int contourMode = NO_CONTOURS;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setPerformanceMode(int performanceMode) { this.performanceMode = performanceMode; return this; }
        public Builder setLandmarkMode(int landmarkMode) { this.landmarkMode = landmarkMode; return this; }
        public Builder setClassificationMode(int classificationMode) { this.classificationMode = classificationMode; return this; }
        public Builder setContourMode(int contourMode) { this.contourMode = contourMode; return this; }
        public Builder setMinFaceSize(float minFaceSize) { this.minFaceSize = minFaceSize; return this; }
        public Builder enableTracking() { this.trackingEnabled = true; return this; }
        public FirebaseVisionFaceDetectorOptions build() { return new FirebaseVisionFaceDetectorOptions(this); }
    }
}
