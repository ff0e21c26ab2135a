/*
 * Looks up the eight views of one order row in the source view and stores them in the fields of an
 * OrderListAdapter.ViewHolder, which triggers this through ButterKnife.bind in its constructor.
 * unbind nulls every field and can run only once.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.MyListView;
import me.alnofen.mangofranchisees.widget.RoundImageView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item_order row or the view is not of the
    // given class, such as RoundImageView here. The quoted field name only labels that error.
    target.mUserHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'mUserHeadPortrait'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvInstallStatus = Utils.findRequiredViewAsType(source, R.id.tv_install_status, "field 'mTvInstallStatus'", TextView.class);
    // The view under lv_product_list must be a MyListView or a subclass of it, or this cast check
    // fails when the row is bound.
    target.mLvProductList = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'mLvProductList'", MyListView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated call throws here and the fields are not
    // nulled a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHeadPortrait = null;
    target.mTvUserName = null;
    target.mTvOrderNumber = null;
    target.mTvInstallStatus = null;
    target.mLvProductList = null;
    target.mTvProductCount = null;
    target.mTvTotalPrice = null;
    target.mTvRightBtn = null;
  }
}
