/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 包住内容的刷新容器：内容在顶部时下拉调 onRefresh，在底部时上拉调 onRefreshLoadMore（需 setLoadMore(true)）
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener mListener;
    private boolean mLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private float mDownY;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /**
     * Only the busy flag is cleared here; unlike the library, which shows an animated refresh
     * header and progress circle and hides it on finish, this stub draws nothing.
     */
    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
    }

    private boolean canPull(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && (dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        float dy = ev.getY() - mDownY;
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(dy) > mTouchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mListener != null && !mRefreshing && !mLoadingMore) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop) {
                mRefreshing = true;
                mListener.onRefresh(this);
            } else if (dy < -mTouchSlop && mLoadMore) {
                mLoadingMore = true;
                mListener.onRefreshLoadMore(this);
            }
        }
        return true;
    }
}
