/*
 * Binds HomeFragment's eight annotated views from a root view and later clears them. The
 * constructor looks up each id in source and writes the view into the matching field, and the
 * field's name appears in the error if a view is missing or has the wrong type. unbind nulls the
 * same fields and can succeed only once. The unannotated viewPager field is not touched here.
 */
package me.alnofen.mangofranchisees.ui.operator.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.NoScrollViewPagerTwo;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not the given class, so every view listed here must exist in the layout.
    target.mTextTodayMoney = Utils.findRequiredViewAsType(source, R.id.text_today_moneys, "field 'mTextTodayMoney'", TextView.class);
    target.mTextTodayDate = Utils.findRequiredViewAsType(source, R.id.text_today_date, "field 'mTextTodayDate'", TextView.class);
    target.mTextAllJoining = Utils.findRequiredViewAsType(source, R.id.text_all_joining, "field 'mTextAllJoining'", TextView.class);
    target.mTextAllTrade = Utils.findRequiredViewAsType(source, R.id.text_all_trade, "field 'mTextAllTrade'", TextView.class);
    target.mLinearOperactorPaymentDetails = Utils.findRequiredViewAsType(source, R.id.linear_operactor_payment_details, "field 'mLinearOperactorPaymentDetails'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPagerTwo.class);
    // The dots are only needed as plain Views, so no type check is made.
    target.mDot1 = Utils.findRequiredView(source, R.id.dot_1, "field 'mDot1'");
    target.mDot2 = Utils.findRequiredView(source, R.id.dot_2, "field 'mDot2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeated unbind hit the exception above.
    this.target = null;

    target.mTextTodayMoney = null;
    target.mTextTodayDate = null;
    target.mTextAllJoining = null;
    target.mTextAllTrade = null;
    target.mLinearOperactorPaymentDetails = null;
    target.mViewpager = null;
    target.mDot1 = null;
    target.mDot2 = null;
  }
}
