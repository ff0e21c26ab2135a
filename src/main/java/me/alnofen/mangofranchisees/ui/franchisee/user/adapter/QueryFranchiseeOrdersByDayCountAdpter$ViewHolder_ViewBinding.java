/*
 * Binds the five view fields of QueryFranchiseeOrdersByDayCountAdpter.ViewHolder to an order-count
 * row and clears them on unbind. The constructor resolves every id against the source view and
 * checks each found view against the field's type, so a missing id or wrong view class raises an
 * exception. unbind keeps a local copy of the target, nulls the shared reference first, then
 * clears each field. A repeat call throws because the reference is already null.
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

public class QueryFranchiseeOrdersByDayCountAdpter$ViewHolder_ViewBinding implements Unbinder {
  private QueryFranchiseeOrdersByDayCountAdpter.ViewHolder target;

  @UiThread
  public QueryFranchiseeOrdersByDayCountAdpter$ViewHolder_ViewBinding(
      QueryFranchiseeOrdersByDayCountAdpter.ViewHolder target, View source) {
    this.target = target;

    target.mOperationTextMoney = Utils.findRequiredViewAsType(source, R.id.operation_text_money, "field 'mOperationTextMoney'", TextView.class);
    target.mOperationTextVolume = Utils.findRequiredViewAsType(source, R.id.operation_text_volume, "field 'mOperationTextVolume'", TextView.class);
    target.mOperationTextClinch = Utils.findRequiredViewAsType(source, R.id.operation_text_clinch, "field 'mOperationTextClinch'", TextView.class);
    target.mOperationTextDate = Utils.findRequiredViewAsType(source, R.id.operation_text_date, "field 'mOperationTextDate'", TextView.class);
    // linTitle is the row container whose background the adapter sets on even rows.
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryFranchiseeOrdersByDayCountAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOperationTextMoney = null;
    target.mOperationTextVolume = null;
    target.mOperationTextClinch = null;
    target.mOperationTextDate = null;
    target.linTitle = null;
  }
}
