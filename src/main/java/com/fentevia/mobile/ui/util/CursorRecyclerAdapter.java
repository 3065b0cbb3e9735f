/*
 * Backs a RecyclerView with a database Cursor whose rows carry an "_id" column, used as stable
 * ids. A DataSetObserver registered on the current cursor flips dataValid and refreshes the list
 * when the cursor's data changes or is invalidated. swapCursor moves that observer to the new
 * cursor. Counts, ids and binding read the cursor only while dataValid is true, and subclasses
 * bind each row in bindView with the cursor already moved to that position.
 */
package com.fentevia.mobile.ui.util;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Cursor cursor;
    public boolean dataValid;
    public int rowIdColumn;
    public final DataSetObserver observer;


    public class NotifyingDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            dataValid = false;
            notifyDataSetChanged();
        }
    }

    public CursorRecyclerAdapter(Cursor cursor) {

        this.cursor = cursor;
        this.dataValid = (cursor != null);
        // getColumnIndex gives -1 here when "_id" is missing, whereas swapCursor uses
        // getColumnIndexOrThrow and throws instead.
        rowIdColumn = dataValid ? cursor.getColumnIndex("_id") : -1;
        observer = new NotifyingDataSetObserver();
        if (this.cursor != null) {
            this.cursor.registerDataSetObserver(observer);
        }
        setHasStableIds(true);
    }

    public abstract void bindView(RecyclerView.ViewHolder holder, Cursor cursor);

    /**
     * Returns the previous cursor without closing it. If the same cursor is passed again, nothing
     * changes and null is returned.
     */
    public final Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }

        final Cursor oldCursor = cursor;
        // The observer moves with the cursor, so changes in the old cursor no longer refresh this
        // list.
        if (oldCursor != null && observer != null) {
            oldCursor.unregisterDataSetObserver(observer);
        }

        cursor = newCursor;
        if (newCursor != null) {
            if (observer != null) {
                newCursor.registerDataSetObserver(observer);
            }

            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            notifyDataSetChanged();
        } else {
            rowIdColumn = -1;
            dataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Falls back to NO_ID when the data is invalid or the position lies past the cursor's last
        // row.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else {
            return RecyclerView.NO_ID;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        bindView(holder, cursor);
    }
}
