/*
 * Binds the five view fields of QueryLatelyUserAdpter.ViewHolder to the matching views of a user
 * row, and clears them again on unbind. A missing id or a view of the wrong class makes the
 * constructor throw, and unbind throws if the binding was already cleared.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class QueryLatelyUserAdpter$ViewHolder_ViewBinding implements Unbinder {
  private QueryLatelyUserAdpter.ViewHolder target;

  @UiThread
  public QueryLatelyUserAdpter$ViewHolder_ViewBinding(QueryLatelyUserAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageAllianceBusiness = Utils.findRequiredViewAsType(source, R.id.image_alliance_business, "field 'mImageAllianceBusiness'", ImageView.class);
    target.mTextAllianceBusiness = Utils.findRequiredViewAsType(source, R.id.text_alliance_business, "field 'mTextAllianceBusiness'", TextView.class);
    target.mTextFocus = Utils.findRequiredViewAsType(source, R.id.text_focus, "field 'mTextFocus'", TextView.class);
    target.mTvAllianceBusinessInDate = Utils.findRequiredViewAsType(source, R.id.tv_alliance_business_in_date, "field 'mTvAllianceBusinessInDate'", TextView.class);
    // mLinDate must be a LinearLayout; the adapter shows or hides this row to control whether the
    // date appears.
    target.mLinDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'mLinDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryLatelyUserAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail fast at the null check.
    this.target = null;

    target.mImageAllianceBusiness = null;
    target.mTextAllianceBusiness = null;
    target.mTextFocus = null;
    target.mTvAllianceBusinessInDate = null;
    target.mLinDate = null;
  }
}
