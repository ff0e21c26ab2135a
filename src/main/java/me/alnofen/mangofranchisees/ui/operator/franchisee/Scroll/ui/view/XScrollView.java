/*
 * Plain ScrollView subclass with the two-argument constructor that layout inflation uses; it adds
 * no behaviour of its own.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * XRefreshView 里的滚动内容
 */
public class XScrollView extends ScrollView {
    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
