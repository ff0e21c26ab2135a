/*
 * A ListView where a horizontal drag on a row slides it sideways to show a hidden strip at its
 * right. ACTION_DOWN records the x position and the row under it. On ACTION_UP, a drag longer than
 * a third of the strip width closes all rows, then opens or closes the dragged row.
 */
package me.alnofen.mangofranchisees.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 左滑露出条目右侧按钮的 ListView
 */
public class SwipeListView extends ListView {
    /**
     * The strip width is 80dp in pixels. For example, density 2.0 gives 160 px.
     */
    private final int mRightViewWidth;
    private float mDownX;
    /**
     * The row view under the finger at ACTION_DOWN, or null when the touch is not on a row.
     */
    private View mDownItem;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public int getRightViewWidth() {
        return mRightViewWidth;
    }

    /**
     * 收起所有已滑开的条目
     */
    public void hide() {
        for (int i = 0; i < getChildCount(); i++) {
            // Only visible child views are reset, because ListView only has views for rows on
            // screen.
            getChildAt(i).scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // pointToPosition gives an adapter position. Subtracting the first visible
                // position turns it into a child index.
                mDownItem = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                // The drag has to be longer than a third of the strip, for example more than 53.3
                // px when the strip is 160 px.
                if (mDownItem != null && Math.abs(dx) > mRightViewWidth / 3f) {
                    hide();
                    // A leftward drag (dx < 0) scrolls the row content left by the strip width to
                    // show it, and a rightward drag closes it. Returning true keeps the UP event
                    // from ListView, so the swipe is not also a row click.
                    mDownItem.scrollTo(dx < 0 ? mRightViewWidth : 0, 0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
