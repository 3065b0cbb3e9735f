/*
 * Routes the adapter's clicks back to the owning view: a hangout click opens that hangout's chat
 * screen through flowPath, and a load-more click starts the next page fetch.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.api.cs.model.hangout.JoinedHangout;

class JoinedHangoutView$4 implements JoinedHangoutView.Adapter.ClickListener {
   public final JoinedHangoutView owner;

   public JoinedHangoutView$4(final JoinedHangoutView owner) {
      this.owner = owner;
   }

   @Override public void onHangoutClick(JoinedHangout hangout) {
      owner.flowPath.goTo(new HangoutChatScreen(hangout.getId()));
   }

   @Override public void onLoadMoreClick() {
      owner.loadMoreHelper.loadMore();
   }
}
