/*
 * A FlexboxLayout subclass whose only addition is a public, untyped tags list; all layout
 * behaviour comes from FlexboxLayout.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class TagsListView extends FlexboxLayout {
  public List tags;

  public TagsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
