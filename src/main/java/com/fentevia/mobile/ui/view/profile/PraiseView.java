/*
 * Inflates the praise layout into this LinearLayout and binds its count and name text views by ID,
 * throwing at construction if either one is absent.
 */
package com.fentevia.mobile.ui.view.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewPraiseBinding;

public class PraiseView extends LinearLayout {

  public final ViewPraiseBinding binding;

  public PraiseView(Context context) {
    super(context, null, 0);
    View view = LayoutInflater.from(context)
        .inflate(R.layout.view_praise, this, false);
    addView(view);
    // i always holds the ID being looked up, so the exception below names whichever view was
    // missing first.
    int i = R.id.praise_count;
    TextView praiseCount = (TextView) ViewBindings.findChildViewById(view, R.id.praise_count);
    if (praiseCount != null) {
      i = R.id.praise_name;
      TextView praiseName = (TextView) ViewBindings.findChildViewById(view, R.id.praise_name);
      if (praiseName != null) {
        LinearLayout root = (LinearLayout) view;
        binding = new ViewPraiseBinding(praiseCount, praiseName);
        return;
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the ID in i into a readable
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(i)));
  }

}
