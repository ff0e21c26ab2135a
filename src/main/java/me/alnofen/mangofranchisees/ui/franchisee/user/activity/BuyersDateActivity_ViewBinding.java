/*
 * Connects BuyersDateActivity's view fields to the views under a root by resource id, and routes
 * clicks on the three tab views to the activity's onViewClicked. The tab views are kept in fields
 * so unbind can detach their listeners after clearing every activity field, and unbind may run
 * only once.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class BuyersDateActivity_ViewBinding implements Unbinder {
  private BuyersDateActivity target;

  /**
   * Tab views held only so unbind can remove the click listeners set on them.
   */
  private View franchiseeView;
  private View sellerView;
  private View operatorView;

  @UiThread
  public BuyersDateActivity_ViewBinding(BuyersDateActivity target) {
    // Uses the window's decor view so the lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyersDateActivity_ViewBinding(final BuyersDateActivity target, View source) {
    this.target = target;

    target.mBuyesImage = Utils.findRequiredViewAsType(source, R.id.buyes_image, "field 'mBuyesImage'", ImageView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextCreateDate = Utils.findRequiredViewAsType(source, R.id.text_create_date, "field 'mTextCreateDate'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    // One required lookup serves both the field and the click handler, and the description names
    // both, so a missing id throws an IllegalStateException that points at each.
    View view = Utils.findRequiredView(source, R.id.tv_login_franchisee, "field 'mTvLoginFranchisee' and method 'onViewClicked'");
    // castView throws the same kind of exception if the found view is not a TextView.
    target.mTvLoginFranchisee = Utils.castView(view, R.id.tv_login_franchisee, "field 'mTvLoginFranchisee'", TextView.class);
    franchiseeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables it after a handled click, so a quick double tap does not enqueue two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_seller, "field 'mTvLoginSeller' and method 'onViewClicked'");
    target.mTvLoginSeller = Utils.castView(view, R.id.tv_login_seller, "field 'mTvLoginSeller'", TextView.class);
    sellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_operator, "field 'mTvLoginOperator' and method 'onViewClicked'");
    target.mTvLoginOperator = Utils.castView(view, R.id.tv_login_operator, "field 'mTvLoginOperator'", TextView.class);
    operatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBuyersListview = Utils.findRequiredViewAsType(source, R.id.buyers_listview, "field 'mBuyersListview'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
    target.mTextOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'mTextOne'", TextView.class);
    target.mTextTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'mTextTwo'", TextView.class);
    target.mTextThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'mTextThree'", TextView.class);
    target.mTextFour = Utils.findRequiredViewAsType(source, R.id.text_four, "field 'mTextFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyersDateActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyesImage = null;
    target.mTextPhone = null;
    target.mTextCreateDate = null;
    target.mTextName = null;
    target.mTvLoginFranchisee = null;
    target.mTvLoginSeller = null;
    target.mTvLoginOperator = null;
    target.mTitleBar = null;
    target.mBuyersListview = null;
    target.mRefresh = null;
    target.mTextOne = null;
    target.mTextTwo = null;
    target.mTextThree = null;
    target.mTextFour = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable after unbind.
    franchiseeView.setOnClickListener(null);
    franchiseeView = null;
    sellerView.setOnClickListener(null);
    sellerView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
  }
}
