/*
 * Binds OrderManagerFragment's list and placeholder fields to views found by id under the given
 * root, and clears them again on unbind. The constructor must run before the fragment touches
 * those fields. unbind may run only once, since a second call finds target null and throws.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class OrderManagerFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the fields can be nulled; null afterwards marks the bindings as
     * cleared.
     */
    private OrderManagerFragment target;

    @UiThread
    public OrderManagerFragment_ViewBinding(OrderManagerFragment target, View source) {
        this.target = target;

        target.mLvOrderList = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'mLvOrderList'", ListView.class);
        target.mLlProductNull = Utils.findRequiredViewAsType(source, R.id.ll_product_null, "field 'mLlProductNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvOrderList = null;
        target.mLlProductNull = null;
    }
}
