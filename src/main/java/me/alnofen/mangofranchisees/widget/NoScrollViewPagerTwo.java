/*
 * A plain ViewPager subclass with no changed behaviour.
 */
package me.alnofen.mangofranchisees.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页图表的 ViewPager（可滑动）
 */
public class NoScrollViewPagerTwo extends ViewPager {
    public NoScrollViewPagerTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
