/*
 * Seven states, from ready through refreshing, loading and complete to release-to-load-more.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view;

public enum XRefreshViewState {
    STATE_READY, STATE_REFRESHING, STATE_NORMAL, STATE_LOADING, STATE_COMPLETE, STATE_FINISHED, STATE_RELEASE_TO_LOADMORE
}
