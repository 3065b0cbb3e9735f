/*
 * A FlexboxLayout subclass that can be inflated from XML through its two-argument constructor and
 * holds a public untyped list of praises.
 */
package com.fentevia.mobile.ui.view.profile;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class PraiseListView extends FlexboxLayout {

  public List praises;

  public PraiseListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
