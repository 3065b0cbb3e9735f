/*
 * A FrameLayout cell whose title TextView is bound from the layout by LoadMoreCell$$ViewInjector.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadMoreCell extends FrameLayout {

    /**
     * Package-private so the injector in the same package can assign it.
     */
    TextView title;

    public LoadMoreCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
