/*
 * Connects InstallDeatilsActivity to its layout. The constructor looks up each annotated view by
 * id under the given root, casts it and stores it in the activity's matching field, and wires the
 * confirm view to onViewClicked. unbind reverses this by clearing every field and the confirm
 * listener, and it may be called only once per binder.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.MyListView;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class InstallDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private InstallDeatilsActivity target;

  /**
   * Keeps the confirm view after binding so unbind can still remove its click listener after the
   * activity field has been cleared.
   */
  private View view2131755211;

  @UiThread
  public InstallDeatilsActivity_ViewBinding(InstallDeatilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallDeatilsActivity_ViewBinding(final InstallDeatilsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has a different type, so the layout and the field types must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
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
    target.mIvProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'mIvProductLogo'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    // The confirm view is found and cast in two steps so the same View both fills mTvConfirm and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131755211 = view;
    // DebouncingOnClickListener suppresses taps that arrive in quick succession, which limits
    // duplicate onViewClicked calls and so duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlProductItem = Utils.findRequiredViewAsType(source, R.id.rl_product_item, "field 'mRlProductItem'", RelativeLayout.class);
    target.mLlLogisticsItem = Utils.findRequiredViewAsType(source, R.id.ll_logistics_item, "field 'mLlLogisticsItem'", LinearLayout.class);
    target.mTvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'mTvReturnType'", TextView.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    target.mTvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'mTvReturnReason'", TextView.class);
    target.mTvReturnDesc = Utils.findRequiredViewAsType(source, R.id.tv_return_desc, "field 'mTvReturnDesc'", TextView.class);
    target.mTvReturnNo = Utils.findRequiredViewAsType(source, R.id.tv_return_no, "field 'mTvReturnNo'", TextView.class);
    target.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mTvReturnTime'", TextView.class);
    target.mLlReturnItem = Utils.findRequiredViewAsType(source, R.id.ll_return_item, "field 'mLlReturnItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallDeatilsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity drop its view references; code that reads these fields
    // after unbinding sees null.
    target.mTitleBar = null;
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
    target.mIvProductLogo = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mTvProductCount = null;
    target.mTvConfirm = null;
    target.mRlProductItem = null;
    target.mLlLogisticsItem = null;
    target.mTvReturnType = null;
    target.mTvReturnMoney = null;
    target.mTvReturnReason = null;
    target.mTvReturnDesc = null;
    target.mTvReturnNo = null;
    target.mTvReturnTime = null;
    target.mLlReturnItem = null;

    // The anonymous listener captures the activity, so removing it stops the view from holding on
    // to the activity.
    view2131755211.setOnClickListener(null);
    view2131755211 = null;
  }
}
