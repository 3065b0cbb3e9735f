package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;

/** The footer row of a paging list: progress while a page loads, the error text after a failure. */
public class LoadMoreRow extends FrameLayout implements PaginatingAdapter.BindableLoadMore {

  /**
   * Found among the row's children during inflation.
   */
  View progressBar;
  TextView titleText;

  public LoadMoreRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    progressBar = findViewById(R.id.progress);
    titleText = findViewById(R.id.title);
  }

  @Override public void bindState(LoadMoreHelper.State state, Integer errorMessage) {
    if (errorMessage != null) {
      showText(getContext().getString(errorMessage));
    } else {
      showProgress();
    }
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
