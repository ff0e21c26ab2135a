/*
 * Fills the title, divider, left area, right text and right area fields of a SwipeAdapter row
 * holder from an inflated row, and clears them once in unbind.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;

public class SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SwipeAdapter.ViewHolder target;

  @UiThread
  public SwipeAdapter$ViewHolder_ViewBinding(SwipeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The divider is looked up as a plain View with no type check, since only its visibility is
    // changed.
    target.mDiliver = Utils.findRequiredView(source, R.id.diliver, "field 'mDiliver'");
    // Each required lookup throws if its id is missing from the row layout, so view_slide_delete
    // must hold all five ids.
    target.mItemLeft = Utils.findRequiredViewAsType(source, R.id.item_left, "field 'mItemLeft'", RelativeLayout.class);
    target.mItemRightTxt = Utils.findRequiredViewAsType(source, R.id.item_right_txt, "field 'mItemRightTxt'", TextView.class);
    target.mItemRight = Utils.findRequiredViewAsType(source, R.id.item_right, "field 'mItemRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeAdapter.ViewHolder target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mDiliver = null;
    target.mItemLeft = null;
    target.mItemRightTxt = null;
    target.mItemRight = null;
  }
}
