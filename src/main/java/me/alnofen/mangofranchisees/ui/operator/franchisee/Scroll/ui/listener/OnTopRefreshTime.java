/*
 * A single boolean query, isTop, answered by whatever implements it.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.listener;

/**
 *   头部刷新回调接口
 */

public interface OnTopRefreshTime {

    boolean isTop();
}
