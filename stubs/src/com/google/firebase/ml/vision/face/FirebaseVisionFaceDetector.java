// Stand-in for com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector (firebase-ml-vision is not
// served on Maven Central). There is no face model here: every image completes, through a real Task,
// with no face found; a closed detector fails the task as the real one does.
package com.google.firebase.ml.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionFaceDetector implements Closeable {
    private final FirebaseVisionFaceDetectorOptions options;
    private volatile boolean closed;

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        return Tasks.forResult(Collections.<FirebaseVisionFace>emptyList());
    }

    @Override public void close() {
        closed = true;
    }
}
