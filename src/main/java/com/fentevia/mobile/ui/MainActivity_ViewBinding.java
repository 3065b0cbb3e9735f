/*
 * Binds MainActivity's mainView field to the MainView with id screenContainer under the source
 * view, leaving it null if absent; unbind clears nothing.
 */
package com.fentevia.mobile.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.MainView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainView = (MainView) source.findViewById(R.id.screenContainer);
  }

  @Override
  public void unbind() {
  }
}
