package com.fentevia.mobile.ui.events.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

import java.util.Objects;

public class EventHeader_ViewBinding implements Unbinder {
  @UiThread public EventHeader_ViewBinding(final EventHeader target, View source) {
    // The title view is only looked up so that a missing view fails fast; nothing stores it
    TextView titleText = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleText'"), R.id.title, "field 'titleText'", TextView.class);
    // A null target throws NullPointerException here, even though the target is otherwise
    // untouched.
    Objects.requireNonNull(target);
  }

  @Override
  public void unbind() {
  }
}
