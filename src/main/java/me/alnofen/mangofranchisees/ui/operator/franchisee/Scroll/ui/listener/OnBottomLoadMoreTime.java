/*
 * A single boolean query, isBottom, answered by whatever implements it.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.listener;

/**
 *   底部刷新回调接口
 */

public interface OnBottomLoadMoreTime {

    boolean isBottom();
}
