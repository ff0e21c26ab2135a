/*
 * Base RecyclerView adapter that reports whether a position is the optional header or the
 * load-more footer. Subclasses set the two views and count them in getItemCount.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可带头部和加载更多尾部的 RecyclerView 适配器
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected View customHeaderView;
    protected View customLoadMoreView;

    public boolean isHeader(int position) {
        // A position counts as the header only while a header view is set.
        return customHeaderView != null && position == 0;
    }

    public boolean isFooter(int position) {
        // Relies on the subclass's getItemCount; with 10 items plus a header and a footer, the
        // count is 12 and position 11 is the footer.
        return customLoadMoreView != null && position == getItemCount() - 1;
    }
}
