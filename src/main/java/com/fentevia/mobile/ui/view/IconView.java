/*
 * A text view that shows one icon glyph, chosen in XML by index into IconView$Icon or in code with
 * setIcon; the icon font is applied after inflation.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fentevia.mobile.R;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class IconView extends TextView {

  public IconView(Context context) {
    super(context);
  }

  public IconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyIconAttributes(attrs);
  }

  private void applyIconAttributes(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IconView);
      // This value indexes IconView$Icon.values(), so it must lie between 0 and the constant count
      // minus one; -1 means the attribute is absent and leaves the text unchanged.
      int iconIndex = ta.getInt(0, -1);
      ta.recycle();
      if (iconIndex != -1) {
        setText(IconView$Icon.values()[iconIndex].glyph);
      }
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    CalligraphyUtils.applyFontToTextView(getContext(), this, "fonts/icomoon.ttf");
  }

  public void setIcon(IconView$Icon icon) {
    super.setText(icon.glyph);
  }
}
