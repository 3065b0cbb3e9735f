/*
 * Image view for gallery grid cells, whose height is measured against its width constraint.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;

import com.fentevia.mobile.ui.view.PicassoImageView;

public class GalleryGridCell extends PicassoImageView {
    public GalleryGridCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing widthMeasureSpec twice makes the height follow the column width.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //noinspection SuspiciousNameCombination
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
