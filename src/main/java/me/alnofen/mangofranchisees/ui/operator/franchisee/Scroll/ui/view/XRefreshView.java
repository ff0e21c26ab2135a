/*
 * Vertical container that watches drags over its first child. onInterceptTouchEvent takes over a
 * move once it passes the touch slop and the child cannot scroll further that way. onTouchEvent
 * then decides on release whether the drag went down (refresh) or up (load more). mState blocks
 * new triggers until stopRefresh or stopLoadMore sets it back to normal.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载更多的容器：内容在顶部时下拉触发 onRefresh，在底部时上拉触发 onLoadMore
 */
public class XRefreshView extends LinearLayout {
    private SimpleXRefreshListener mListener;
    /**
     * On by default; setPullLoadEnable(false) makes upward drags do nothing.
     */
    private boolean mPullLoadEnable = true;
    private boolean mAutoRefresh;
    private XRefreshViewState mState = XRefreshViewState.STATE_NORMAL;
    /**
     * Scaled to the device; drags no longer than this count as taps.
     */
    private final int mTouchSlop;
    private float mDownY;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** 刷新完成后头部不停留，这里无需保存 */
    public void setPinnedTime(int pinnedTime) {
    }

    /** 只在上拉手势时加载更多，不会自动加载 */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
        // Auto refresh is checked only here, so setAutoRefresh must be called before this;
        // onRefresh(false) marks the refresh as not caused by a pull.
        if (mAutoRefresh) {
            mState = XRefreshViewState.STATE_REFRESHING;
            listener.onRefresh(false);
        }
    }

    public void stopRefresh() {
        // Must be called once the refresh finishes; until then every release is ignored.
        mState = XRefreshViewState.STATE_NORMAL;
    }

    public void stopLoadMore() {
        mState = XRefreshViewState.STATE_NORMAL;
    }

    private View content() {
        // Only the first child counts as the scrolled content; with no child, nothing is
        // intercepted.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // Never intercepts the down event, so children still get taps; the start point is kept
            // for later moves.
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            View content = content();
            // For example, with a 16 px slop, a 40 px drag down while the child is at its top is
            // taken over; an upward drag is taken over only when the child cannot scroll down any
            // further.
            return content != null && Math.abs(dy) > mTouchSlop
                    && (dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Reached when no child consumed the down, so the start point is recorded here as
            // well.
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mListener != null
                && mState == XRefreshViewState.STATE_NORMAL) {
            float dy = ev.getY() - mDownY;
            // A release more than the slop below the start refreshes, passing true for a pull.
            if (dy > mTouchSlop) {
                mState = XRefreshViewState.STATE_REFRESHING;
                mListener.onRefresh(true);
            } else if (dy < -mTouchSlop && mPullLoadEnable) {
                // A release more than the slop above the start loads more, but only when load more
                // is enabled.
                mState = XRefreshViewState.STATE_LOADING;
                mListener.onLoadMore(false);
            }
        }
        // Consuming every event keeps the rest of the gesture, up to the release, coming here.
        return true;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
