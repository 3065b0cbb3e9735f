package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * This viewgroup has a name textview, a verified icon and a time stamp
 * textview. If |Name| + |verified| + |Timestamp| is wider than the available
 * width, the name is measured to the width that remains next to the verified
 * icon and the time stamp.
 */
public class InboxTitleView extends ViewGroup {

  public IconView verifiedView;
  public TextView timestampText;
  public TextView nameText;
  private boolean verified;

  public InboxTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_inbox_item_title, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  /**
   * Each child is measured at most at the full width. If the name plus the verified icon (only
   * when verified) plus the timestamp overflows, the name is remeasured to exactly the width left.
   * For example, a width of 300, a timestamp of 60 and an icon of 20 give the name 220.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
    int maxHeight = 0;

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int usedWidth = MeasureSpec.getSize(widthMeasureSpec);
      child.measure(MeasureSpec.makeMeasureSpec(usedWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
      maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());
    }
    // measure the name so it fits with the verified icon and the timestamp
    int potentialWidth = nameText.getMeasuredWidth() + (verified ? verifiedView.getMeasuredWidth() : 0)
        + timestampText.getMeasuredWidth();
    if (potentialWidth > maxWidth) {
      //need to break the name into new line
      nameText.measure(MeasureSpec.makeMeasureSpec(maxWidth - ((verified ? verifiedView.getMeasuredWidth() : 0)
          + timestampText.getMeasuredWidth()), MeasureSpec.EXACTLY), heightMeasureSpec);
      maxHeight = Math.max(maxHeight, nameText.getMeasuredHeight());
    }

    // Takes the spec's width whatever its mode, and the tallest child's height.
    setMeasuredDimension(maxWidth, maxHeight);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // The name and icon are centred vertically, and the timestamp sits at the top right. The icon
    // starts where the name's measured width ends.
    int centerY = (b - t) / 2;
    nameText.layout(0, centerY - nameText.getMeasuredHeight() / 2, nameText.getMeasuredWidth(),
        nameText.getMeasuredHeight() / 2 + centerY);

    timestampText.layout(getMeasuredWidth() - timestampText.getMeasuredWidth(), 0,
        getMeasuredWidth(), timestampText.getMeasuredHeight());

    // Visibility is decided here from the verified flag, so the flag from setData only takes
    // effect after layout.
    if (verified) {
      verifiedView.setVisibility(VISIBLE);
      verifiedView.layout(nameText.getMeasuredWidth(), centerY - verifiedView.getMeasuredHeight() / 2,
          nameText.getMeasuredWidth() + verifiedView.getMeasuredWidth(),
          centerY + verifiedView.getMeasuredHeight() / 2);
    } else {
      verifiedView.setVisibility(GONE);
    }
  }

  public void setData(String name, boolean verified, String timestamp, boolean isUnread) {
    nameText.setText(name);
    this.verified = verified;
    timestampText.setText(timestamp);
    CalligraphyUtils.applyFontToTextView(getContext(), nameText, isUnread ? "fonts/Lato-Bold.ttf" : "fonts/Lato-Regular.ttf");
    CalligraphyUtils.applyFontToTextView(getContext(), timestampText, isUnread ? "fonts/Lato-Bold.ttf" :"fonts/Lato-Regular.ttf");
    // Needed because the verified flag and the fonts change the measured widths.
    requestLayout();
  }
}
