/*
 * Connects InputLogisticsActivity's annotated fields to the views in its layout. It routes taps on
 * the company label and the confirm button to onViewClicked. The constructor looks up each id
 * under the given root view and fails if a view is missing or has the wrong type. unbind reverses
 * this by clearing the target's view fields and detaching both click listeners, and it can run
 * only once per binding.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class InputLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null marks the binding as already released.
   */
  private InputLogisticsActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131755247;
  private View view2131755261;

  @UiThread
  public InputLogisticsActivity_ViewBinding(InputLogisticsActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLogisticsActivity_ViewBinding(final InputLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and cast separately.
    // The description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_logistics_company, "field 'mTvLogisticsCompany' and method 'onViewClicked'");
    target.mTvLogisticsCompany = Utils.castView(view, R.id.tv_logistics_company, "field 'mTvLogisticsCompany'", TextView.class);
    view2131755247 = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been handled,
    // which limits duplicate company fetches from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLogisticsNo = Utils.findRequiredViewAsType(source, R.id.et_logistics_no, "field 'mEtLogisticsNo'", EditText.class);
    target.mIvProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'mIvProductLogo'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.mRlProductItem = Utils.findRequiredViewAsType(source, R.id.rl_product_item, "field 'mRlProductItem'", RelativeLayout.class);
    target.mTvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'mTvReturnType'", TextView.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    target.mTvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'mTvReturnReason'", TextView.class);
    target.mTvReturnDesc = Utils.findRequiredViewAsType(source, R.id.tv_return_desc, "field 'mTvReturnDesc'", TextView.class);
    target.mTvReturnNo = Utils.findRequiredViewAsType(source, R.id.tv_return_no, "field 'mTvReturnNo'", TextView.class);
    target.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mTvReturnTime'", TextView.class);
    target.mLlReturnItem = Utils.findRequiredViewAsType(source, R.id.ll_return_item, "field 'mLlReturnItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_return, "field 'mTvConfirmReturn' and method 'onViewClicked'");
    target.mTvConfirmReturn = Utils.castView(view, R.id.tv_confirm_return, "field 'mTvConfirmReturn'", TextView.class);
    view2131755261 = view;
    // The same debouncing on the confirm button reduces the chance that a quick double tap sends
    // ConfirmReturn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLogisticsActivity target = this.target;
    // A second unbind call throws here instead of acting on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvOrderNo = null;
    target.mTvLogisticsCompany = null;
    target.mEtLogisticsNo = null;
    target.mIvProductLogo = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mTvProductCount = null;
    target.mRlProductItem = null;
    target.mTvReturnType = null;
    target.mTvReturnMoney = null;
    target.mTvReturnReason = null;
    target.mTvReturnDesc = null;
    target.mTvReturnNo = null;
    target.mTvReturnTime = null;
    target.mLlReturnItem = null;
    target.mTvConfirmReturn = null;

    // Removing the listeners drops their references to the activity, so the released views no
    // longer reach it.
    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755261.setOnClickListener(null);
    view2131755261 = null;
  }
}
