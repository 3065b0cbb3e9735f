/*
 * Shows a snackbar-styled banner: it inflates the design library's snackbar include layout into
 * itself and reads the SnackbarLayout attributes for max width, max inline action width and
 * elevation. onMeasure first caps the width, then uses the message's line count and the action
 * button's width to choose either a horizontal row or a vertical stack with matching message
 * padding. It measures again only when applyLayout reports a change. setText and setActionText
 * fill the two children, click listeners go to the action button, and changed layouts are reported
 * to an optional listener.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.mobile.android.R;

public class TopBanner extends LinearLayout {
  static final Interpolator interpolator = new FastOutSlowInInterpolator();

  private TextView messageView;
  private Button actionButton;

  /**
   * Both limits are -1 when the attribute is absent, and the checks against zero then treat them
   * as no limit.
   */
  private int maxWidth;
  private int maxActionWidth;

  interface OnLayoutChangeListener {
    void onLayoutChanged(View child, int left, int top, int right, int bottom);
  }

  private OnLayoutChangeListener layoutChangeListener;

  public TopBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs,
        com.google.android.material.R.styleable.SnackbarLayout);
    maxWidth = a.getDimensionPixelSize(
        com.google.android.material.R.styleable.SnackbarLayout_android_maxWidth, -1);
    maxActionWidth = a.getDimensionPixelSize(
        com.google.android.material.R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
    // Elevation is set only when the attribute is present, so the view keeps its default
    // otherwise.
    if (a.hasValue(com.google.android.material.R.styleable.SnackbarLayout_elevation)) {
      ViewCompat.setElevation(this, a.getDimensionPixelSize(
          com.google.android.material.R.styleable.SnackbarLayout_elevation, 0));
    }
    a.recycle();
    // Children are added here, but messageView and actionButton are looked up in onFinishInflate,
    // so the banner must be inflated from XML before measuring or calling the setters.
    LayoutInflater.from(context).inflate(R.layout.design_layout_snackbar_include, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    messageView = (TextView) findViewById(R.id.snackbar_text);
    actionButton = (Button) findViewById(R.id.snackbar_action);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Reports only real changes in position or size, passing this banner as the child.
    if (changed && layoutChangeListener != null) {
      layoutChangeListener.onLayoutChanged(this, l, t, r, b);
    }
  }

  void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
    layoutChangeListener = listener;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // For example, with maxWidth 600 and a first measurement of 900, the view is measured again
    // with at most 600; the reassigned spec is reused below.
    if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    final int multiLineVPadding = getResources().getDimensionPixelSize(
            R.dimen.design_snackbar_padding_vertical_2lines);
    final int singleLineVPadding = getResources().getDimensionPixelSize(
            R.dimen.design_snackbar_padding_vertical);
    // getLayout is available here because the message was measured by the preceding
    // super.onMeasure call.
    final boolean isMultiLine = messageView.getLayout().getLineCount() > 1;

    boolean remeasure = false;
    // A wrapped message with an action wider than the inline limit stacks vertically; bottom
    // padding is the difference of the two dimens, e.g. 24 and 14 give top 24, bottom 10.
    if (isMultiLine && maxActionWidth > 0 && actionButton.getMeasuredWidth() > maxActionWidth) {
      if (applyLayout(LinearLayout.VERTICAL, multiLineVPadding,
          multiLineVPadding - singleLineVPadding)) {
        remeasure = true;
      }
    } else {
      // In a row, the message gets equal top and bottom padding: the two-line value when wrapped,
      // otherwise the single-line value.
      final int messagePadding = isMultiLine ? multiLineVPadding : singleLineVPadding;
      if (applyLayout(LinearLayout.HORIZONTAL, messagePadding, messagePadding)) {
        remeasure = true;
      }
    }

    // The extra pass runs only when orientation or padding actually changed, using the possibly
    // capped width spec.
    if (remeasure) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * Returns true if it changed the orientation or the message's vertical padding, and false when
   * both already match.
   */
  private boolean applyLayout(int orientation, int messagePadTop, int messagePadBottom) {
    boolean changed = false;
    if (orientation != getOrientation()) {
      setOrientation(orientation);
      changed = true;
    }
    if (messageView.getPaddingTop() != messagePadTop
        || messageView.getPaddingBottom() != messagePadBottom) {
      setVerticalPadding(messageView, messagePadTop, messagePadBottom);
      changed = true;
    }
    return changed;
  }

  private static void setVerticalPadding(View view, int paddingTop, int paddingBottom) {
    // Relative padding is written back as start and end, so padding set as start or end is not
    // replaced by left and right.
    if (ViewCompat.isPaddingRelative(view)) {
      ViewCompat.setPaddingRelative(view,
          ViewCompat.getPaddingStart(view), paddingTop, ViewCompat.getPaddingEnd(view),
          paddingBottom);
    } else {
      view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), paddingBottom);
    }
  }

  public void setText(String text) {
    messageView.setText(text);
  }

  /**
   * Takes a string resource id and makes the action button visible.
   */
  public void setActionText(int resourceId) {
    actionButton.setText(resourceId);
    actionButton.setVisibility(View.VISIBLE);
  }

  /**
   * Clicks on the banner itself are not observed; the listener is attached only to the action
   * button.
   */
  @Override public void setOnClickListener(OnClickListener l) {
    actionButton.setOnClickListener(l);
  }
}
