/*
 * Tells a GridLayoutManager how many columns each adapter position spans: positions the adapter
 * reports as header or footer take the configured span, and every other position takes one.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class XSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private BaseRecyclerAdapter adapter;
    private int mSpanSize = 1;

    public XSpanSizeLookup(BaseRecyclerAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanSize 3 on a 3-column grid, headers and footers fill a whole row while ordinary
        // items sit three to a row.
        boolean isFullSpan = adapter.isFooter(position) || adapter.isHeader(position);
        return isFullSpan ? mSpanSize : 1;
    }
}
