/*
 * Tells the auto-fit grid how many columns each adapter position spans: footer rows and header
 * rows stretch across all spanCount columns, and every other item takes one column.
 */
package com.fentevia.mobile.ui.hangout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fentevia.mobile.ui.util.AutoFitGridLayoutManager;
import com.fentevia.mobile.ui.util.FooterListAdapter;

class JoinedHangoutView$5 extends GridLayoutManager.SpanSizeLookup {
   public final JoinedHangoutView view;
   public final AutoFitGridLayoutManager layoutManager;

   public JoinedHangoutView$5(final JoinedHangoutView view, final AutoFitGridLayoutManager layoutManager) {
      this.view = view;
      this.layoutManager = layoutManager;
   }

   @Override public int getSpanSize(int position) {

      // An IndexOutOfBoundsException from either lookup is logged as a warning, and the position
      // then falls back to a single column. With 3 columns, a header returns 3 and fills its own
      // row, so the cards after it start on a fresh row.
      try {
         FooterListAdapter adapter = view.adapter;
         return (adapter.isFooterPosition(position)
             || adapter.getItem(position) instanceof JoinedHangoutView.HeaderItem) ? layoutManager.getSpanCount()
             : 1;
      } catch (IndexOutOfBoundsException e) {timber.log.Timber.w(e);}
      return 1;
   }
}
