/*
 * ConstraintLayout for an album entry that binds its child views through ButterKnife once
 * inflation finishes.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public class ProfileAlbumView extends ConstraintLayout{

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Skips binding when a layout editor renders the view, where isInEditMode returns true.
        if (!isInEditMode()) {
            ButterKnife.bind(this,this);
        }
    }

    protected ProfileAlbumView() {
        super(null, null);
    }

    public ProfileAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AlbumClickListener {
    }

}
