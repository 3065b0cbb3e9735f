/*
 * Link span that opens its URL as usual on click, but logs a warning and shows a long toast when
 * no activity handles the link or the launch is refused. wrapUrlSpans swaps each plain URLSpan in
 * a TextView's SpannableString for this span, so existing links gain the guarded click.
 */
package com.fentevia.mobile.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentevia.mobile.android.R;

import timber.log.Timber;

/**
 * URLSpan that catches ActivityNotFoundException and SecurityException on click and shows a toast
 * instead.
 */
public class DefensiveURLSpan extends URLSpan {

  /**
   * Used only to show the failure toast in onClick.
   */
  public final Context context;

  public DefensiveURLSpan(Context context, String url) {
    super(url);
    this.context = context;
  }

  /** Replaces every URLSpan of the view's text with a DefensiveURLSpan. */
  public static void wrapUrlSpans(Context context, TextView view) {
    final CharSequence text = view.getText();
    // Other CharSequence types, such as a plain String or an immutable SpannedString, are left as
    // they are.
    if (!(text instanceof SpannableString)) {
      return;
    }

    final SpannableString orig = (SpannableString) text;
    final URLSpan[] spans = orig.getSpans(0, orig.length(), URLSpan.class);
    for (URLSpan span : spans) {
      int start = orig.getSpanStart(span);
      int end = orig.getSpanEnd(span);

      // Each span is removed and then re-added over its original start and end with no flags, so
      // link positions are kept.
      orig.removeSpan(span);
      span = new DefensiveURLSpan(context, span.getURL());
      orig.setSpan(span, start, end, 0);
    }
  }

  @Override public final void onClick(View view) {
    try {
      super.onClick(view);
    } catch (ActivityNotFoundException e) {
      Timber.w(e, "DefensiveURLSpan ActivityNotFoundException", new Object[0]);
      Toast.makeText(context, R.string.no_intent_handler, Toast.LENGTH_LONG).show();
    } catch (SecurityException e) {
      Timber.w(e, "DefensiveURLSpan SecurityException", new Object[0]);
      Toast.makeText(context, R.string.no_intent_handler, Toast.LENGTH_LONG).show();
    }
  }
}
