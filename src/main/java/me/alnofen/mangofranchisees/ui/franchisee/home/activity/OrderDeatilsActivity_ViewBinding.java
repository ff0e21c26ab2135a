/*
 * Binds the views of OrderDeatilsActivity's layout to its sixteen annotated fields with Butter
 * Knife's helpers, and clears them again on unbind. The constructor looks up each view by id under
 * a root view and casts it to the field's type. unbind drops the activity reference first and then
 * nulls every field, so unbind can succeed only once.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.MyListView;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class OrderDeatilsActivity_ViewBinding implements Unbinder {
  private OrderDeatilsActivity target;

  @UiThread
  public OrderDeatilsActivity_ViewBinding(OrderDeatilsActivity target) {
    // With no root given, lookups start at the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeatilsActivity_ViewBinding(OrderDeatilsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted field name only serves that error's message.
    target.mUserHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'mUserHeadPortrait'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mInstallStatus = Utils.findRequiredViewAsType(source, R.id.install_status, "field 'mInstallStatus'", TextView.class);
    target.mLogisticsLogo = Utils.findRequiredViewAsType(source, R.id.logistics_logo, "field 'mLogisticsLogo'", ImageView.class);
    target.mTvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'mTvLogisticsCompany'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
    target.mTvLogisticsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order_num, "field 'mTvLogisticsOrderNum'", TextView.class);
    target.mListOrderLogistics = Utils.findRequiredViewAsType(source, R.id.list_order_logistics, "field 'mListOrderLogistics'", MyListView.class);
    target.mLvProductList = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'mLvProductList'", MyListView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.ExpressInfoModel = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order_ExpressInfoModel, "field 'ExpressInfoModel'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.orderExpressInfoModel = Utils.findRequiredViewAsType(source, R.id.order_ExpressInfoModel, "field 'orderExpressInfoModel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeatilsActivity target = this.target;
    // A second unbind call fails here, since the first one already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches a repeated call.
    this.target = null;

    // Nulling the fields means the activity no longer holds the views once unbinding is done.
    target.mUserHeadPortrait = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvOrderNumber = null;
    target.mInstallStatus = null;
    target.mLogisticsLogo = null;
    target.mTvLogisticsCompany = null;
    target.mTop = null;
    target.mTvLogisticsOrderNum = null;
    target.mListOrderLogistics = null;
    target.mLvProductList = null;
    target.mTvProductCount = null;
    target.ExpressInfoModel = null;
    target.mTvTotalPrice = null;
    target.mTitleBar = null;
    target.orderExpressInfoModel = null;
  }
}
