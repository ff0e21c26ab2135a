/*
 * Binds BankCardAdpter.ViewHolder fields to views found in an inflated bank-card row and clears
 * them again. The constructor fills all four fields from the source view. unbind must then be
 * called at most once, since a second call finds the target gone and throws.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class BankCardAdpter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardAdpter.ViewHolder target;

  @UiThread
  public BankCardAdpter$ViewHolder_ViewBinding(BankCardAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent from the layout, so the row layout must
    // contain all four ids.
    target.mTvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'mTvBankCardName'", TextView.class);
    target.mIvBankCardSelect = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_select, "field 'mIvBankCardSelect'", ImageView.class);
    target.mRlBankCardItem = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_item, "field 'mRlBankCardItem'", RelativeLayout.class);
    target.mDiliver = Utils.findRequiredView(source, R.id.diliver, "field 'mDiliver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankCardName = null;
    target.mIvBankCardSelect = null;
    target.mRlBankCardItem = null;
    target.mDiliver = null;
  }
}
