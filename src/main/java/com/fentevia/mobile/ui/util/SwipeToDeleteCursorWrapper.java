/*
 * Presents the wrapped cursor as if the row at deletedPosition were gone, with a count one lower
 * and later rows shifted up by one. The wrapper keeps the caller-facing position in
 * currentPosition. Every move method goes through moveToPosition, which records that position and
 * maps it to the underlying row.
 */
package com.fentevia.mobile.ui.util;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A {@link CursorWrapper} that hides the row at a given position of the wrapped cursor.
 */
public class SwipeToDeleteCursorWrapper extends CursorWrapper {
    public final int deletedPosition;
    /**
     * Starts at -1 so isBeforeFirst holds before any move.
     */
    public int currentPosition = -1; // before the first row

    public SwipeToDeleteCursorWrapper(Cursor cursor, int deletedPosition) {
        super(cursor);
        this.deletedPosition = deletedPosition;
    }

    @Override
    public final int getCount() {
        // Assumes deletedPosition is a real row of the wrapped cursor; a wrapped count of 5
        // reports 4.
        return super.getCount() - 1;
    }

    @Override
    public final boolean isAfterLast() {
        int count = getCount();
        int position = getPosition();
        return position == count || count == 0;
    }

    @Override
    public final boolean isBeforeFirst() {
        return getPosition() == -1 || getCount() == 0;
    }

    @Override
    public final boolean isFirst() {
        return getPosition() == 0 && getCount() != 0;
    }

    @Override
    public final boolean isLast() {
        int count = getCount();
        int position = getPosition();
        return position == count - 1 && count != 0;
    }

    @Override
    public final boolean move(int offset) {
        return moveToPosition(getPosition() + offset);
    }

    @Override
    public final boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public final boolean moveToLast() {
        return moveToPosition(getCount() - 1);
    }

    @Override
    public final boolean moveToNext() {
        return moveToPosition(getPosition() + 1);
    }

    @Override
    public final boolean moveToPosition(int position) {
        // Stored before the underlying move, so getPosition reports the requested position even
        // when the move fails.
        currentPosition = position;
        // With deletedPosition 2, a request for 1 reads underlying row 1, and a request for 2
        // reads row 3, skipping the hidden row.
        if (position >= deletedPosition) {
            position++;
        }
        return super.moveToPosition(position);
    }

    @Override
    public final boolean moveToPrevious() {
        return moveToPosition(getPosition() - 1);
    }

    @Override
    public final int getPosition() {
        return currentPosition;
    }
}
