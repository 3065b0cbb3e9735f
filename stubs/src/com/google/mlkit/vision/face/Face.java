// Stand-in for com.google.mlkit.vision.face.Face (ML Kit face detection is not served on Maven Central):
// one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float smilingProbability;
    private final Integer trackingId;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ, Float smilingProbability, Integer trackingId) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.smilingProbability = smilingProbability;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public float getHeadEulerAngleX() { return headEulerAngleX; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
    public float getHeadEulerAngleZ() { return headEulerAngleZ; }
    public Float getSmilingProbability() { return smilingProbability; }
    public Integer getTrackingId() { return trackingId; }
}
