package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A field of the profile editor: a small title (the layout's android:hint) above its text. The text
 * view comes from createTextView, built with the same attributes; a plain TextView here, editable
 * ones in the subclasses.
 */
public class AbsHintTitleView extends LinearLayout {
  private final TextView titleView;
  private final TextView textView;

  public AbsHintTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);

    titleView = new TextView(context);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    titleView.setText(a.getText(0));
    a.recycle();
    addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    textView = createTextView(attrs);
    // The text view got this view's id from the attributes; its own keeps their saved states apart.
    textView.setId(View.generateViewId());
    addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  protected TextView createTextView(AttributeSet attrs) {
    return new TextView(getContext(), attrs);
  }

  public TextView getTextView() {
    return textView;
  }

  public TextView getTitleView() {
    return titleView;
  }

  public CharSequence getText() {
    return textView.getText();
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public void addTextChangedListener(TextWatcher watcher) {
    textView.addTextChangedListener(watcher);
  }

  /** A text view that can't take focus isn't typed in; taps on it then reach the click listener. */
  public void setTextViewFocusable(boolean focusable) {
    textView.setFocusable(focusable);
    textView.setFocusableInTouchMode(focusable);
  }

  /** The listener hears taps on the whole field, its text view included. */
  @Override public void setOnClickListener(OnClickListener listener) {
    super.setOnClickListener(listener);
    // Null while the View constructor applies an android:onClick attribute.
    if (textView != null) {
      textView.setOnClickListener(listener);
    }
  }
}
