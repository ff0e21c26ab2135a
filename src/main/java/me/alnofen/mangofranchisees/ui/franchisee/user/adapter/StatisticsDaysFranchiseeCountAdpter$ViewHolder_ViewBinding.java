/*
 * Fills the date, count and row-container fields of a StatisticsDaysFranchiseeCountAdpter row
 * holder from an inflated row, and clears them once in unbind.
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

public class StatisticsDaysFranchiseeCountAdpter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsDaysFranchiseeCountAdpter.ViewHolder target;

  @UiThread
  public StatisticsDaysFranchiseeCountAdpter$ViewHolder_ViewBinding(
      StatisticsDaysFranchiseeCountAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so the row layout must contain all three ids.
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
    target.mLinTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'mLinTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsDaysFranchiseeCountAdpter.ViewHolder target = this.target;
    // target is set to null on the first call, which makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDate = null;
    target.mTextNumber = null;
    target.mLinTitle = null;
  }
}
