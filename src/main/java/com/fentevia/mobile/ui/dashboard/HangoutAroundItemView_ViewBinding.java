/*
 * Looks up three child views by id from the given view and stores them in the fields of a
 * HangoutAroundItemView. unbind only drops its own reference to the target and leaves those fields
 * set.
 */
package com.fentevia.mobile.ui.dashboard;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.LinearSizeLayout;

public class HangoutAroundItemView_ViewBinding implements Unbinder {
  private HangoutAroundItemView target;

  @UiThread
  public HangoutAroundItemView_ViewBinding(HangoutAroundItemView target, View view) {
    this.target = target;

    // The casts assume each id points to a view of that type; an id that is not found leaves the
    // field null.
    target.hangoutText = (TextView) view.findViewById(R.id.hangout_around_text);
    target.avatarsLayout = (LinearSizeLayout) view.findViewById(R.id.avatars);
    target.letsHangout = (Button) view.findViewById(R.id.lets_hangout);
  }

  @Override public void unbind() {
    target = null;
  }
}
