/*
 * Attaches the order list and refresh layout from an inflated view to
 * OrderIsQueryReplaceOrdersListFragment's fields, and detaches them again on unbind.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import me.alnofen.mangofranchisees.R;

public class OrderIsQueryReplaceOrdersListFragment_ViewBinding implements Unbinder {
  private OrderIsQueryReplaceOrdersListFragment target;

  @UiThread
  public OrderIsQueryReplaceOrdersListFragment_ViewBinding(OrderIsQueryReplaceOrdersListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the view with that id is absent or is not of the expected type.
    target.mOrderLvList = Utils.findRequiredViewAsType(source, R.id.order_lv_list, "field 'mOrderLvList'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderIsQueryReplaceOrdersListFragment target = this.target;
    // A second unbind throws, because the first unbind cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views after unbinding.
    target.mOrderLvList = null;
    target.mRefresh = null;
  }
}
