/*
 * Binds the single title text view of StatisticalJoiningTurnoverFragment from a root view and
 * nulls it in unbind. A missing view fails naming mTextViewAddAllianceBusiness, and a second
 * unbind throws IllegalStateException.
 */
package me.alnofen.mangofranchisees.ui.operator.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class StatisticalJoiningTurnoverFragment_ViewBinding implements Unbinder {
  private StatisticalJoiningTurnoverFragment target;

  @UiThread
  public StatisticalJoiningTurnoverFragment_ViewBinding(StatisticalJoiningTurnoverFragment target,
      View source) {
    this.target = target;

    // Looks up textView_add_alliance_business, so the turnover layout must declare that id as a
    // TextView.
    target.mTextViewAddAllianceBusiness = Utils.findRequiredViewAsType(source, R.id.textView_add_alliance_business, "field 'mTextViewAddAllianceBusiness'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalJoiningTurnoverFragment target = this.target;
    // target is cleared on the first unbind, so any later call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAddAllianceBusiness = null;
  }
}
