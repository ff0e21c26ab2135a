/*
 * Methods a header view implements: state hooks, a move hook given a percentage and two offsets, a
 * last-refresh-time setter, show and hide, and its height.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.callback;

public interface IHeaderCallBack {
    void onStateNormal();
    void onStateReady();
    void onStateRefreshing();
    void onStateFinish(boolean success);
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);
    void setRefreshTime(long lastRefreshTime);
    void show();
    void hide();
    int getHeaderHeight();
}
