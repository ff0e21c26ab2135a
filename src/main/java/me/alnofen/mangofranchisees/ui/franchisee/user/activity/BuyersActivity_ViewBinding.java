/*
 * Finds BuyersActivity's nine views under a root view by resource id, casts each to its declared
 * type and stores it in the activity's matching field, and unbind later sets the same fields back
 * to null. The one-argument constructor uses the activity's window as the root, and unbind may run
 * only once per binding.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XRefreshView;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XScrollView;
import me.alnofen.mangofranchisees.widget.MyListView;

public class BuyersActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a repeated call.
   */
  private BuyersActivity target;

  @UiThread
  public BuyersActivity_ViewBinding(BuyersActivity target) {
    // The decor view is the root of the activity's whole window, so every id in its layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyersActivity_ViewBinding(BuyersActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view has another type, so the layout must contain all nine views.
    target.mEdittextMinePersonalOldPassword = Utils.findRequiredViewAsType(source, R.id.edittext_mine_personal_old_password, "field 'mEdittextMinePersonalOldPassword'", EditText.class);
    target.mMSelectFranchiseeListNew = Utils.findRequiredViewAsType(source, R.id.mSelectFranchiseeListNew, "field 'mMSelectFranchiseeListNew'", MyListView.class);
    target.mTvAllianceBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_alliance_business_num, "field 'mTvAllianceBusinessNum'", TextView.class);
    target.mMSelectFranchiseeList = Utils.findRequiredViewAsType(source, R.id.mSelectFranchiseeList, "field 'mMSelectFranchiseeList'", MyListView.class);
    target.mXscrollview = Utils.findRequiredViewAsType(source, R.id.xscrollview, "field 'mXscrollview'", XScrollView.class);
    target.mCustomView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'mCustomView'", XRefreshView.class);
    target.mRivFranchiseeNewName = Utils.findRequiredViewAsType(source, R.id.riv_franchisee_new_Name, "field 'mRivFranchiseeNewName'", TextView.class);
    target.mTextBuyersName = Utils.findRequiredViewAsType(source, R.id.text_buyers_name, "field 'mTextBuyersName'", TextView.class);
    target.mImageFin = Utils.findRequiredViewAsType(source, R.id.image_fin, "field 'mImageFin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyersActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding stops holding the activity even though the
    // fields are cleared afterwards.
    this.target = null;

    target.mEdittextMinePersonalOldPassword = null;
    target.mMSelectFranchiseeListNew = null;
    target.mTvAllianceBusinessNum = null;
    target.mMSelectFranchiseeList = null;
    target.mXscrollview = null;
    target.mCustomView = null;
    target.mRivFranchiseeNewName = null;
    target.mTextBuyersName = null;
    target.mImageFin = null;
  }
}
