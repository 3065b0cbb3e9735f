package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;

/** The "load more" footer of the paginated lists: a progress while loading, else a word. */
public class LoadMoreRow extends FrameLayout implements PaginatingAdapter.BindableLoadMore {

  /** The progress and title children, found in onFinishInflate. */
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

  /** Loading shows the progress; an error its message, otherwise the load-more word. */
  @Override public void bindState(LoadMoreHelper.State state, Integer errorMessage) {
    if (state == LoadMoreHelper.State.LOADING) {
      showProgress();
    } else {
      showText(getContext().getString(state == LoadMoreHelper.State.ERROR && errorMessage != null
          ? errorMessage : R.string.load_more));
    }
  }
}
