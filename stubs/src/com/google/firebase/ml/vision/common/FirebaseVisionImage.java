// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImage (firebase-ml-vision is not
// served on Maven Central): an image handed to a detector (bytes with metadata, or a bitmap).
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

public class FirebaseVisionImage {
    private final byte[] bytes;
    private final FirebaseVisionImageMetadata metadata;
    private final Bitmap bitmap;

    private FirebaseVisionImage(byte[] bytes, FirebaseVisionImageMetadata metadata, Bitmap bitmap) {
        this.bytes = bytes;
        this.metadata = metadata;
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        if (bytes == null || metadata == null) throw new NullPointerException();
        return new FirebaseVisionImage(bytes, metadata, null);
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        if (bitmap == null) throw new NullPointerException();
        return new FirebaseVisionImage(null, null, bitmap);
    }

    public Bitmap getBitmap() { return bitmap; }
    public FirebaseVisionImageMetadata getMetadata() { return metadata; }
    public byte[] getBytes() { return bytes; }
}
