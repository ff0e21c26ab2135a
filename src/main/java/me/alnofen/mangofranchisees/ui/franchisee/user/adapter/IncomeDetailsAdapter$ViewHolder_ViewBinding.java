/*
 * Binds the six view fields of IncomeDetailsAdapter.ViewHolder to the matching views in an
 * income-detail row and later releases them. Each view is looked up by id and cast to the field's
 * declared type, throwing an exception when an id is missing or the type differs. unbind nulls the
 * fields so the holder no longer refers to the row, and it throws if called a second time.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class IncomeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeDetailsAdapter.ViewHolder target;

  @UiThread
  public IncomeDetailsAdapter$ViewHolder_ViewBinding(IncomeDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mImageIncomeIm = Utils.findRequiredViewAsType(source, R.id.image_income_im, "field 'mImageIncomeIm'", ImageView.class);
    target.mIncomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'mIncomeMoney'", TextView.class);
    target.mIncomeMoneyDetails = Utils.findRequiredViewAsType(source, R.id.income_money_details, "field 'mIncomeMoneyDetails'", TextView.class);
    // The row container is typed LinearLayout here, so its view in the layout must be a
    // LinearLayout.
    target.mRlTheAllItem = Utils.findRequiredViewAsType(source, R.id.rl_the_all_item, "field 'mRlTheAllItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderName = null;
    target.mTvOrderDate = null;
    target.mImageIncomeIm = null;
    target.mIncomeMoney = null;
    target.mIncomeMoneyDetails = null;
    target.mRlTheAllItem = null;
  }
}
