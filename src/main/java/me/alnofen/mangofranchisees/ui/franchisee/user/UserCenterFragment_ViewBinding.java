/*
 * Binds the fragment's annotated view fields: the constructor looks up each view by id in the
 * given root view and assigns it to the target's field, and unbind clears those fields again. Each
 * field must be bound before the fragment reads it, and unbind may run only once per binding.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.RoundImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'mMenuList'", ListView.class);
    target.mRivFranchiseeLogo = Utils.findRequiredViewAsType(source, R.id.riv_franchisee_logo, "field 'mRivFranchiseeLogo'", RoundImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvFranchiseeName = Utils.findRequiredViewAsType(source, R.id.tv_franchisee_name, "field 'mTvFranchiseeName'", TextView.class);
    target.mTvFranchiseeAddress = Utils.findRequiredViewAsType(source, R.id.tv_franchisee_address, "field 'mTvFranchiseeAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference keeps this binder from holding the fragment once its views are
    // released.
    this.target = null;

    target.mMenuList = null;
    target.mRivFranchiseeLogo = null;
    target.mIvVip = null;
    target.mTvFranchiseeName = null;
    target.mTvFranchiseeAddress = null;
  }
}
