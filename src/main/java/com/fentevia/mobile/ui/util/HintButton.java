/*
 * Button whose text colour is taken once, at construction, from the theme's textColorHint
 * attribute, so it reads like hint text.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.fentevia.mobile.util.PlatformUtils;

public class HintButton extends AppCompatButton {
  public HintButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint));
  }
}
