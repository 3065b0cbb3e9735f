package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoadMoreRow extends FrameLayout {

  /**
   * Filled by LoadMoreRow$$ViewInjector during inflation.
   */
  View progressBar;
  TextView titleText;

  public LoadMoreRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  /**
   * INVISIBLE rather than GONE keeps the row's size when switching between progress and text.
   */
  public void showProgress() {
    progressBar.setVisibility(VISIBLE);
    titleText.setVisibility(INVISIBLE);
  }

  public void showText(String text) {
    progressBar.setVisibility(INVISIBLE);
    titleText.setVisibility(VISIBLE);
    titleText.setText(text);
  }
}
