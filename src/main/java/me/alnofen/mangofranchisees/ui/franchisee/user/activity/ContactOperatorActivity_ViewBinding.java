/*
 * Wires the @BindView fields of ContactOperatorActivity to their views by resource ID, and clears
 * them again. Constructing the binding fills all fourteen fields at once from the given root view.
 * unbind nulls the same fields, drops the activity reference, and may be called only once.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class ContactOperatorActivity_ViewBinding implements Unbinder {
  private ContactOperatorActivity target;

  @UiThread
  public ContactOperatorActivity_ViewBinding(ContactOperatorActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactOperatorActivity_ViewBinding(ContactOperatorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the ID is missing or
    // the view has a different type. So every ID listed here must exist in the layout the activity
    // sets, with the declared type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRivFranchiseeLogo = Utils.findRequiredViewAsType(source, R.id.riv_franchisee_logo, "field 'mRivFranchiseeLogo'", RoundImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mOperatorPhone = Utils.findRequiredViewAsType(source, R.id.operator_phone, "field 'mOperatorPhone'", TextView.class);
    target.mServiceStars = Utils.findRequiredViewAsType(source, R.id.service_stars, "field 'mServiceStars'", ScaleRatingBar.class);
    target.mOperatorListMy = Utils.findRequiredViewAsType(source, R.id.operator_list_my, "field 'mOperatorListMy'", ListView.class);
    target.mOperationRelatve = Utils.findRequiredViewAsType(source, R.id.operation_relatve, "field 'mOperationRelatve'", RelativeLayout.class);
    target.mLinTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'mLinTitle'", LinearLayout.class);
    target.mImageDateSelector = Utils.findRequiredViewAsType(source, R.id.image_date_selector, "field 'mImageDateSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactOperatorActivity target = this.target;
    // A second call finds target already null and throws, so each binding can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    // Nulls each view field so the activity keeps no view references after unbinding.
    target.mTitleBar = null;
    target.mRivFranchiseeLogo = null;
    target.mIvVip = null;
    target.mTvContacts = null;
    target.mTvPhone = null;
    target.mTvShopAddress = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mOperatorPhone = null;
    target.mServiceStars = null;
    target.mOperatorListMy = null;
    target.mOperationRelatve = null;
    target.mLinTitle = null;
    target.mImageDateSelector = null;
  }
}
