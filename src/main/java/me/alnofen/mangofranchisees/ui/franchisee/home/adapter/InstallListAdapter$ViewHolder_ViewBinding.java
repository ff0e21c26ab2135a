/*
 * ButterKnife view binding for InstallListAdapter.ViewHolder. The constructor finds each required
 * view in the inflated item row by id and stores it in the matching holder field, and unbind
 * clears those fields again. findRequiredViewAsType throws, naming the field, when an id is
 * missing or the view has the wrong type. The item_install layout and the holder's fields must
 * therefore stay in step.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.RoundImageView;

public class InstallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private InstallListAdapter.ViewHolder target;

  /**
   * Runs on the main thread, looking every view up in the row's root view source.
   */
  @UiThread
  public InstallListAdapter$ViewHolder_ViewBinding(InstallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mUserHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'mUserHeadPortrait'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvInstallStatus = Utils.findRequiredViewAsType(source, R.id.tv_install_status, "field 'mTvInstallStatus'", TextView.class);
    target.mInstallLv = Utils.findRequiredViewAsType(source, R.id.install_lv, "field 'mInstallLv'", ListView.class);
    target.mInstallTextMoney = Utils.findRequiredViewAsType(source, R.id.install_text_money, "field 'mInstallTextMoney'", TextView.class);
    target.mTextHowNumber = Utils.findRequiredViewAsType(source, R.id.text_how_number, "field 'mTextHowNumber'", TextView.class);
    target.mTextHowMoney = Utils.findRequiredViewAsType(source, R.id.text_how_money, "field 'mTextHowMoney'", TextView.class);
    target.mTextHowMoneyAzf = Utils.findRequiredViewAsType(source, R.id.text_how_money_azf, "field 'mTextHowMoneyAzf'", TextView.class);
    target.mLinMoney = Utils.findRequiredViewAsType(source, R.id.linMoney, "field 'mLinMoney'", LinearLayout.class);
    // mView is declared as a plain View, so it uses findRequiredView with no type cast.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    target.mLlBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'mLlBtnContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallListAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mUserHeadPortrait = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvOrderNumber = null;
    target.mTvInstallStatus = null;
    target.mInstallLv = null;
    target.mInstallTextMoney = null;
    target.mTextHowNumber = null;
    target.mTextHowMoney = null;
    target.mTextHowMoneyAzf = null;
    target.mLinMoney = null;
    target.mView = null;
    target.mTvRightBtn = null;
    target.mLlBtnContainer = null;
  }
}
