// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata (firebase-ml-vision is
// not served on Maven Central): size, format and rotation of a camera frame.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    public static final int IMAGE_FORMAT_NV21 = 17;
    public static final int IMAGE_FORMAT_YV12 = 842094169;
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final int width;
    private final int height;
    private final int format;
    private final int rotation;

    private FirebaseVisionImageMetadata(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.format = builder.format;
        this.rotation = builder.rotation;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFormat() { return format; }
    public int getRotation() { return rotation; }

    public static class Builder {
        private int width;
        private int height;
        private int format = -1;
        private int rotation;

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setFormat(int format) {
            if (format != IMAGE_FORMAT_NV21 && format != IMAGE_FORMAT_YV12) throw new IllegalArgumentException("Unsupported image format: " + format);
            this.format = format;
            return this;
        }
        public Builder setRotation(int rotation) {
            if (rotation < ROTATION_0 || rotation > ROTATION_270) throw new IllegalArgumentException("Invalid rotation: " + rotation);
            this.rotation = rotation;
            return this;
        }
        public FirebaseVisionImageMetadata build() {
            if (width <= 0 || height <= 0) throw new IllegalArgumentException("Image width and height must be positive");
            return new FirebaseVisionImageMetadata(this);
        }
    }
}
