/*
 * Fills the four view fields of a StatisticsDaysFranchiseeAdpter row holder from an inflated row,
 * then clears them again in unbind. The constructor runs once per holder, and unbind may only be
 * called once after it.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class StatisticsDaysFranchiseeAdpter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsDaysFranchiseeAdpter.ViewHolder target;

  @UiThread
  public StatisticsDaysFranchiseeAdpter$ViewHolder_ViewBinding(
      StatisticsDaysFranchiseeAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout or the view has a
    // different type, so a layout without any of these four ids fails as soon as the holder is
    // built.
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
    target.mLinTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'mLinTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsDaysFranchiseeAdpter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextMoney = null;
    target.mTextNumber = null;
    target.mLinTitle = null;
  }
}
