// Stand-in for com.google.mlkit.vision.face.FaceDetection (ML Kit face detection is not served on Maven
// Central). There is no face model here: process() completes, through a real Task, with no face found;
// after close() it fails with MlKitException UNAVAILABLE.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }

    public static FaceDetector getClient(final FaceDetectorOptions options) {
        return new FaceDetector() {
            private volatile boolean closed;

            @Override public Task<List<Face>> process(InputImage image) {
                if (closed) return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
                return Tasks.forResult(Collections.<Face>emptyList());
            }

            @Override public void close() {
                closed = true;
            }
        };
    }
}
