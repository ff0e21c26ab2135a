/*
 * Binds each view field of one return-order row holder to its view in an inflated row, and clears
 * those fields again on unbind. The constructor looks each id up in the source view and assigns
 * the result, while unbind reverses this once, through the stored target.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.RoundImageView;

public class QueryReplaceReturnOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after the first unbind, which marks
   * the binding as spent.
   */
  private QueryReplaceReturnOrderAdapter.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent from the
   * source view or the view is not of the given class. The quoted field name is only the text that
   * error reports.
   */
  @UiThread
  public QueryReplaceReturnOrderAdapter$ViewHolder_ViewBinding(QueryReplaceReturnOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as the custom round image type, so the row layout must declare that
    // widget under this id, not a plain image view.
    target.mUserHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'mUserHeadPortrait'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvInstallStatus = Utils.findRequiredViewAsType(source, R.id.tv_install_status, "field 'mTvInstallStatus'", TextView.class);
    target.mIvProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'mIvProductLogo'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'mTvProductSku'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.mTvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'mTvLeftBtn'", TextView.class);
    target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
  }

  /**
   * Takes the target into a local and nulls the stored reference before clearing fields. A second
   * call then fails fast with IllegalStateException instead of quietly nulling a holder that may
   * already be rebound.
   */
  @Override
  @CallSuper
  public void unbind() {
    QueryReplaceReturnOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views, so a holder that
    // outlives its row does not keep those views reachable.
    target.mUserHeadPortrait = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvOrderNumber = null;
    target.mTvInstallStatus = null;
    target.mIvProductLogo = null;
    target.mTvProductTitle = null;
    target.mTvProductSku = null;
    target.mTvProductPrice = null;
    target.mTvProductCount = null;
    target.mTvLeftBtn = null;
    target.mTvRightBtn = null;
  }
}
