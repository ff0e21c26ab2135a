/*
 * Looks up the five views of one logistics row inside the source view and stores them in the
 * matching fields of a LogisticsAdapter.ViewHolder. unbind later nulls those fields again, so one
 * binding object serves a single bind and unbind cycle.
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

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ViewHolder target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name only goes into that error message.
    target.mTvLogisticsDescription = Utils.findRequiredViewAsType(source, R.id.tv_logistics_description, "field 'mTvLogisticsDescription'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mIvInstallLogisticsPoint = Utils.findRequiredViewAsType(source, R.id.iv_install_logistics_point, "field 'mIvInstallLogisticsPoint'", ImageView.class);
    target.mButtomLine = Utils.findRequiredView(source, R.id.buttom_line, "field 'mButtomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call ends here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogisticsDescription = null;
    target.mTvLogisticsTime = null;
    target.mTopLine = null;
    target.mIvInstallLogisticsPoint = null;
    target.mButtomLine = null;
  }
}
