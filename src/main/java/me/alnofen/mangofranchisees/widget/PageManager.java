/*
 * Overlays one content view with a state panel showing loading, empty or error, and can hide the
 * panel to show the content again. The constructor takes the content out of its parent and puts a
 * FrameLayout in its place, stacking the content and the panel. Each show method fills the panel's
 * icon and text and switches visibility. The two paging methods decide between a full-page state
 * and keeping the rows already shown, and return the page index the caller should keep.
 */
package me.alnofen.mangofranchisees.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import me.alnofen.mangofranchisees.utils.CustomToast;

/**
 * 内容区的加载中、空数据、出错和内容四种状态；target 为 View 或 Activity
 */
public class PageManager {
    /**
     * The wrapped view. It is made INVISIBLE rather than GONE while the panel shows, so it keeps
     * its size in the layout.
     */
    private final View mContent;
    /**
     * The panel with an icon and text. It fills the whole frame above the content and starts out
     * hidden.
     */
    private final LinearLayout mStateView;
    private final ImageView mIcon;
    private final TextView mText;
    private final String mEmptyText;
    private final String mRetryText;

    private PageManager(Context context, int iconRes, View content, String emptyText, String retryText,
                        final View.OnClickListener retryClick, final Runnable retry) {
        mContent = content;
        mEmptyText = emptyText;
        mRetryText = retryText;
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mIcon.setImageResource(iconRes);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mStateView.addView(mIcon);
        mStateView.addView(mText);
        mStateView.setVisibility(View.GONE);
        // A click anywhere on the panel runs retryClick if one is given, otherwise retry. With
        // both null, a click does nothing.
        mStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClick != null) {
                    retryClick.onClick(v);
                } else if (retry != null) {
                    retry.run();
                }
            }
        });
        // content must already have a ViewGroup parent. The frame replaces it at the same child
        // index and with the same layout params, so the layout around it does not change.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(context);
        // Adding the content before the panel puts the panel on top in the FrameLayout's drawing
        // order.
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    public static PageManager init(Context context, int iconRes, Object target, String emptyText, String retryText,
                                   View.OnClickListener retryClick, Runnable retry) {
        // An Activity target wraps the first child of android.R.id.content, which is the root of
        // the layout the Activity set.
        View content = target instanceof View ? (View) target
                : ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        return new PageManager(context, iconRes, content, emptyText, retryText, retryClick, retry);
    }

    private void show(boolean icon, String text) {
        mIcon.setVisibility(icon ? View.VISIBLE : View.GONE);
        mText.setText(text);
        mStateView.setVisibility(View.VISIBLE);
        // Whenever the panel is up, the content is hidden, so only one of the two is ever visible.
        mContent.setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        // The loading state shows text only, with no icon.
        show(false, "加载中...");
    }

    public void showEmpty() {
        show(true, mEmptyText);
    }

    public void showError(String msg) {
        // With no retry text, the panel shows msg alone. Otherwise the retry text goes on a second
        // line, as in msg + "\n" + mRetryText.
        show(true, mRetryText == null ? msg : msg + "\n" + mRetryText);
    }

    public void showContent() {
        mStateView.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    /**
     * 分页列表的第 pageIndex 页没有数据：第一页显示空页；后面的页留着已显示的行。返回之后所在的页码，
     * 后面的页退回一页
     */
    public int showPageEmpty(int pageIndex) {
        // Any index of 1 or less counts as the first page. For example, pageIndex 1 shows the
        // empty state and returns 1, while pageIndex 3 keeps the rows and returns 2.
        if (pageIndex <= 1) {
            showEmpty();
            return pageIndex;
        }
        showContent();
        return pageIndex - 1;
    }

    /**
     * 分页列表的第 pageIndex 页加载失败：第一页显示出错页 msg；后面的页留着已显示的行，收起上拉，
     * toast 为 true 时提示 msg。返回之后所在的页码，后面的页退回一页，下一次上拉重新请求它
     */
    public int showPageFailure(int pageIndex, MaterialRefreshLayout refresh, String msg, boolean toast) {
        // On a first-page failure the error panel replaces the content. For pageIndex 3 the rows
        // stay, load-more is ended, and 2 is returned.
        if (pageIndex <= 1) {
            showError(msg);
            return pageIndex;
        }
        showContent();
        if (refresh != null) {
            // Ends the load-more spinner so the next pull-up can start a new request.
            refresh.finishRefreshLoadMore();
        }
        if (toast) {
            // A duration of 2000 ms is not above CustomToast's threshold, so this is a short
            // toast.
            CustomToast.showToast(mContent.getContext(), msg, 2000);
        }
        return pageIndex - 1;
    }
}
