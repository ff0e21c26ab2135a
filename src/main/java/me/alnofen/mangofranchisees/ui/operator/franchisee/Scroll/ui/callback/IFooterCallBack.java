/*
 * Methods a footer view implements: hooks for the ready, refreshing, finish and complete states, a
 * show toggle and its query, its height, a release hook, and a hook that receives an XRefreshView.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.callback;

import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XRefreshView;

public interface IFooterCallBack {
    void onStateReady();
    void onStateRefreshing();
    void onStateFinish(boolean hideFooter);
    void onStateComplete();
    void show(boolean show);
    boolean isShowing();
    int getFooterHeight();//获取footer的高度
    void onReleaseToLoadMore();
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);
}
