/*
 * A listener whose callbacks all do nothing. Its two providers return the view_empty layout and
 * the default empty content, so a subclass can override only the hooks it needs.
 */
package com.fentevia.mobile.ui.view;

import android.widget.FrameLayout;

import com.fentevia.mobile.android.R;

public class DefaultSwipableContentView$DefaultListener implements DefaultSwipableContentView$Listener
{
  @Override
  public void onLoadingStarted() {
  }
  
  @Override
  public void onLoadingFinished() {
  }
  
  @Override
  public void onEmptyViewHidden() {
  }
  
  @Override
  public int getEmptyLayoutRes() {
    return R.layout.view_empty;
  }
  
  @Override
  public BaseLoadingContentView$EmptyContent provideEmptyContent() {
    return BaseLoadingContentView$EmptyContent.DEFAULT;
  }
  
  @Override
  public void onLoadingOverlayRemoved() {
  }
  
  @Override
  public void onLayoutContent(final FrameLayout layout, final FrameLayout.LayoutParams params) {
  }
}
