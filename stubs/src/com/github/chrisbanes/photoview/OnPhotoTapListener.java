// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView 2.x is not served on Maven
// Central): a tap on the photo, at x and y as fractions (0..1) of the shown drawable.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
