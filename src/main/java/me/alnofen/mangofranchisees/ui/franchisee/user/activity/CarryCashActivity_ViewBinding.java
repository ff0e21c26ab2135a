/*
 * Connects CarryCashActivity's annotated fields and click handler to the views of its layout, and
 * releases them again. The constructor looks up each view by id under a root view and routes
 * clicks on the card row, the confirm button and the fill-all button into onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class CarryCashActivity_ViewBinding implements Unbinder {
  private CarryCashActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131755186;

  private View view2131755196;

  private View view2131755195;

  @UiThread
  public CarryCashActivity_ViewBinding(CarryCashActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarryCashActivity_ViewBinding(final CarryCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvBankDetails = Utils.findRequiredViewAsType(source, R.id.tv_bank_details, "field 'mTvBankDetails'", TextView.class);
    target.mTvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_bank, "field 'mRlChangeBank' and method 'onViewClicked'");
    target.mRlChangeBank = Utils.castView(view, R.id.rl_change_bank, "field 'mRlChangeBank'", RelativeLayout.class);
    view2131755186 = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarryCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_carry_cash_money, "field 'mTvCarryCashMoney'", EditText.class);
    target.mTvCarryCashLimit = Utils.findRequiredViewAsType(source, R.id.tv_carry_cash_limit, "field 'mTvCarryCashLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carry_cash_confirm, "field 'mTvCarryCashConfirm' and method 'onViewClicked'");
    target.mTvCarryCashConfirm = Utils.castView(view, R.id.tv_carry_cash_confirm, "field 'mTvCarryCashConfirm'", TextView.class);
    view2131755196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarryCashDetail = Utils.findRequiredViewAsType(source, R.id.ll_carry_cash_detail, "field 'llCarryCashDetail'", LinearLayout.class);
    target.textBank = Utils.findRequiredViewAsType(source, R.id.text_bank, "field 'textBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carry_cash_all, "field 'tvCarryCashAll' and method 'onViewClicked'");
    target.tvCarryCashAll = Utils.castView(view, R.id.tv_carry_cash_all, "field 'tvCarryCashAll'", TextView.class);
    view2131755195 = view;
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
    CarryCashActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views.
    target.mTitleBar = null;
    target.mTvBankDetails = null;
    target.mTvPoundage = null;
    target.mRlChangeBank = null;
    target.mTvCarryCashMoney = null;
    target.mTvCarryCashLimit = null;
    target.mTvCarryCashConfirm = null;
    target.llCarryCashDetail = null;
    target.textBank = null;
    target.tvCarryCashAll = null;

    // Removing the listeners breaks the link from each view back to the activity.
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755196.setOnClickListener(null);
    view2131755196 = null;
    view2131755195.setOnClickListener(null);
    view2131755195 = null;
  }
}
