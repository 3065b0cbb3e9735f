/*
 * List adapter that can append a single footer row after the items it gets from
 * ListRecyclerAdapter. Item rows use view type 0 and their position as id, while the footer uses
 * view type 1 and id -2. The footer counts only while showFooter is true and the list is
 * non-empty. setShowFooter sends the matching insert or remove notification, and subclasses create
 * and bind both kinds of holder.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FooterListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListRecyclerAdapter<T, VH> {

    public final LayoutInflater layoutInflater;

    public boolean showFooter;

    public FooterListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public abstract PaginatingAdapter.LoadMoreViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder);

    public abstract RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int view, ViewGroup parent);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    /**
     * Returns null for the footer position, so callers must check before using the result.
     */
    public final T getItem(int position) {
        if (isFooterPosition(position)) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        int count = items.size();
        // e.g. 5 items with showFooter true give a count of 6, with the footer at position 5; with
        // 0 items the count stays 0.
        if (showFooter && items.size() > 0) {
            count++;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return isFooterPosition(position) ? -2L : position;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? 1 : 0;
    }

    public final boolean isFooterPosition(int position) {
        return showFooter && items.size() > 0 && (position == items.size());
    }

    public final void setShowFooter(boolean shouldShow) {
        // count is taken before the flag changes, so when hiding it still includes the footer and
        // count - 1 is the footer's position.
        int count = getItemCount();
        boolean wasShowing = showFooter;
        showFooter = shouldShow;
        if (wasShowing && !showFooter && items.size() > 0) {
            notifyItemRemoved(count - 1);
        } else if (!wasShowing && showFooter) {
            // Also with no items: the callers add the first items next, and their inserts don't
            // count the footer, so it is inserted here at 0.
            notifyItemInserted(count);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routing depends on the holder's class, so bindFooterViewHolder is called only if the
        // footer holder extends FooterViewHolder.
        if (holder instanceof FooterViewHolder) {
            bindFooterViewHolder(holder);
        } else {
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType follows getItemViewType: 1 is the footer, and any other value is passed on to
        // createItemViewHolder.
        if (viewType == 1) {
            return (VH) createFooterViewHolder(layoutInflater, parent);
        } else {
            return (VH) createItemViewHolder(layoutInflater, viewType, parent);
        }
    }

    public abstract static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
