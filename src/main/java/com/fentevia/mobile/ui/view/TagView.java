/*
 * A single tag view: it inflates the tag layout without attaching it, adds the root as a child,
 * and wraps that root in a binding.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewTagBinding;

public class TagView extends LinearLayout {
  public final ViewTagBinding binding;

  public TagView(Context context) {
    super(context, null, 0);

    View view = LayoutInflater.from(context).inflate(R.layout.view_tag, this, false);
    addView(view);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a TextView, otherwise this cast throws a ClassCastException.
    binding = new ViewTagBinding((TextView) view);
  }
}
