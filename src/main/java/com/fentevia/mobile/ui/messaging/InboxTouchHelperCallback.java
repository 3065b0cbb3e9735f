/*
 * Handles swipe gestures on inbox list rows: in a linear list, rows of view type 0 can be swiped
 * either way, and a finished swipe passes the row's adapter position to the adapter's
 * onItemDismiss. While a row is being swiped, a green band is painted over the uncovered part and
 * the archive icon, tinted with the platform white color, is drawn vertically centred in it. The
 * bitmap and its sizes are read once in the constructor and reused on every draw.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.ui.util.ItemTouchHelperAdapter;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.ui.theme.R;

public class InboxTouchHelperCallback extends ItemTouchHelper.Callback {
  public final Bitmap archiveIcon;
  public final Context context;
  public final ItemTouchHelperAdapter adapter;
  /**
   * Half the bitmap height, kept so onChildDraw can centre the icon; integer division rounds down,
   * so a 49px icon gives 24.
   */
  public final int iconHalfHeight;
  public final int iconWidth;

  public InboxTouchHelperCallback(Context context, InboxAdapter adapter) {
    this.context = context;
    this.adapter = adapter;

    this.archiveIcon =
        PlatformUtils.getTintedBitmap(context, R.drawable.ic_archive_black_24dp, android.R.color.white);
    iconHalfHeight = (archiveIcon.getHeight() / 2);
    iconWidth = archiveIcon.getWidth();
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    // No drag ever moves a row, even though list rows get UP and DOWN drag flags.
    return false;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // A holder being removed or not yet laid out reports NO_POSITION (-1), which must not reach
    // onItemDismiss.
    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }
    adapter.onItemDismiss(viewHolder.getAdapterPosition());
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // A grid allows dragging in all four directions and no swiping; in a list, view type 0 drags
    // vertically and swipes to either side, and every other type gets 0, so it cannot move at all.
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      return makeMovementFlags(
          ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT,
          0);
    } else {
      if (viewHolder.getItemViewType() == 0) {
        return makeMovementFlags(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
      }
    }
    return 0;
  }

  @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      View itemView = viewHolder.itemView;

      Paint p = new Paint();

      float iconMarginLeft = 96;
      // A positive dX is a swipe to the right, so the band runs from the row's left edge out to
      // dX.
      if (dX > 0) {
        p.setColor(context.getResources().getColor(R.color.cs_green));
        canvas.drawRect((float) itemView.getLeft(), (float) itemView.getTop(), dX,
            (float) itemView.getBottom(), p);

        // Offset from the row top that centres the icon, for example a 200px row with
        // iconHalfHeight 24 gives 100 - 24 = 76.
        float iconVerticalPosition = itemView.getHeight() / 2 - iconHalfHeight;
        canvas.drawBitmap(archiveIcon, iconMarginLeft, itemView.getTop() + iconVerticalPosition,
            null);
      } else {
        p.setColor(context.getResources().getColor(R.color.cs_green));
        canvas.drawRect((float) itemView.getRight() + dX, (float) itemView.getTop(),
            (float) itemView.getRight(), (float) itemView.getBottom(), p);

        float iconVerticalPosition = itemView.getHeight() / 2 - iconHalfHeight;
        // The icon sits iconMarginLeft px in from the right edge: with right 1080 and a 48px icon,
        // x = 1080 - 48 - 96 = 936.
        canvas.drawBitmap(archiveIcon, itemView.getRight() - iconWidth - iconMarginLeft,
            itemView.getTop() + iconVerticalPosition, null);
      }
    }
    // Runs for every action state so the base class still moves the row by dX and dY; only the
    // swipe state gets the band and icon.
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }
}
