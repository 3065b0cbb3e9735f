/*
 * Hint-title field backed by an EditText. createTextView takes the widget from createEditText,
 * which subclasses can override.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class HintTitleEditText extends AbsHintTitleView {
  public HintTitleEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected TextView createTextView(AttributeSet attrs) {
    return createEditText(attrs);
  }

  protected EditText createEditText(AttributeSet attrs) {
    return new EditText(getContext(), attrs);
  }
}
