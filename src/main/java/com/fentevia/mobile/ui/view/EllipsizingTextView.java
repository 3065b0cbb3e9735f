package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that cuts its text at the end with an ellipsis once it runs past its maximum lines.
 */
public class EllipsizingTextView extends AppCompatTextView {
  public EllipsizingTextView(Context context) {
    this(context, null);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setEllipsize(TextUtils.TruncateAt.END);
  }
}
