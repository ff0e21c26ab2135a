package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view;

/**
 *  自动滚动的 runner
 */

public abstract class ScrollRunner implements Runnable{
    /**
     *  停止加载更多的标记
     */
    public boolean isStopLoadMore = false;
}
