/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
