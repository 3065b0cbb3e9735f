// Stand-in for com.google.firebase.ml.vision.FirebaseVision (firebase-ml-vision is not served on Maven
// Central): hands out the stand-in face detector.
package com.google.firebase.ml.vision;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;

public class FirebaseVision {
    private final FirebaseApp app;

    private FirebaseVision(FirebaseApp app) {
        this.app = app;
    }

    /**
     * Each call makes a new object here, where the library gives one instance per app.
     */
    public static FirebaseVision getInstance() {
        return new FirebaseVision(FirebaseApp.getInstance());
    }

    public static FirebaseVision getInstance(FirebaseApp app) {
        return new FirebaseVision(app);
    }

    public FirebaseVisionFaceDetector getVisionFaceDetector() {
        return getVisionFaceDetector(new FirebaseVisionFaceDetectorOptions.Builder().build());
    }

    public FirebaseVisionFaceDetector getVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        return new FirebaseVisionFaceDetector(options);
    }
}
