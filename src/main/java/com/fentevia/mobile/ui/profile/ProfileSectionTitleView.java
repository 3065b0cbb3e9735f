/*
 * Subclasses AppCompatTextView with no behaviour of its own. Its one constructor is the
 * two-argument form used by layout inflation and passes context and attributes straight to the
 * parent.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Profile section titles
 */
public class ProfileSectionTitleView
    extends AppCompatTextView {

  public ProfileSectionTitleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
