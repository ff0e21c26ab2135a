/*
 * Binds StatisticalAddJoiningFragment's title text, clickable row, line chart and icon from the
 * given root view, and nulls them again in unbind. Each lookup names its field, so a missing or
 * mistyped view fails with that name, and unbind throws if it is called a second time.
 */
package me.alnofen.mangofranchisees.ui.operator.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;

import me.alnofen.mangofranchisees.R;

public class StatisticalAddJoiningFragment_ViewBinding implements Unbinder {
  private StatisticalAddJoiningFragment target;

  @UiThread
  public StatisticalAddJoiningFragment_ViewBinding(StatisticalAddJoiningFragment target,
      View source) {
    this.target = target;

    target.mTextViewAddAllianceBusiness = Utils.findRequiredViewAsType(source, R.id.textView_add_alliance_business, "field 'mTextViewAddAllianceBusiness'", TextView.class);
    target.statisticalRed = Utils.findRequiredViewAsType(source, R.id.statistical_red, "field 'statisticalRed'", LinearLayout.class);
    // The view must be a hellocharts LineChartView, because the fragment calls its chart methods
    // directly.
    target.chartData = Utils.findRequiredViewAsType(source, R.id.chartData, "field 'chartData'", LineChartView.class);
    target.mImageStatistical = Utils.findRequiredViewAsType(source, R.id.image_statistical, "field 'mImageStatistical'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalAddJoiningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mTextViewAddAllianceBusiness = null;
    target.statisticalRed = null;
    target.chartData = null;
    target.mImageStatistical = null;
  }
}
