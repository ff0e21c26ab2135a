/*
 * A horizontally scrolling row that shows every item of a ListAdapter. The scroll view holds one
 * LinearLayout, since HorizontalScrollView takes a single child. setAdapter registers a data
 * observer, and any change notification rebuilds the whole row from the adapter.
 */
package me.alnofen.mangofranchisees.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列适配器条目的列表
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    /**
     * Rebuilds the row whenever the adapter reports a data change.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        addView(mRow);
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the previous adapter so that adapter's changes no longer
        // rebuild this row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        fill();
    }

    private void fill() {
        // Every item view is created fresh. convertView is null, so no views are recycled, and
        // each change costs one getView per item.
        mRow.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mRow.addView(mAdapter.getView(i, null, mRow));
        }
    }
}
