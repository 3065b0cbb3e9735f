/*
 * HackyTextView subclass with only the (Context, AttributeSet) constructor, for creation by layout
 * inflation, adding no behavior.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;

import com.fentevia.mobile.ui.util.HackyTextView;

public class ProfileContentTextView extends HackyTextView {
  public ProfileContentTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
