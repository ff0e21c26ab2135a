/*
 * Binds the views of MinePersonalInfoActivity's layout to its fields and later releases them. The
 * constructor looks up each view by id under a source view and stores it on the target activity,
 * and unbind clears the same seven fields. The binding keeps a reference to the target until
 * unbind runs, and a second unbind call is refused.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class MinePersonalInfoActivity_ViewBinding implements Unbinder {
  private MinePersonalInfoActivity target;

  @UiThread
  public MinePersonalInfoActivity_ViewBinding(MinePersonalInfoActivity target) {
    // With no source given, views are searched under the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalInfoActivity_ViewBinding(MinePersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given class; the quoted
    // field name only labels that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.minePersonalHeadImage = Utils.findRequiredViewAsType(source, R.id.mine_personal_head_image, "field 'minePersonalHeadImage'", RoundImageView.class);
    target.minePersonalHeadPortrait = Utils.findRequiredViewAsType(source, R.id.mine_personal_head_portrait, "field 'minePersonalHeadPortrait'", LinearLayout.class);
    target.personalMineName = Utils.findRequiredViewAsType(source, R.id.personal_mine_name, "field 'personalMineName'", TextView.class);
    target.personalMinePhone = Utils.findRequiredViewAsType(source, R.id.personal_mine_phone, "field 'personalMinePhone'", TextView.class);
    target.personalMineAddress = Utils.findRequiredViewAsType(source, R.id.personal_mine_address, "field 'personalMineAddress'", TextView.class);
    target.btnRegisteConfirm = Utils.findRequiredViewAsType(source, R.id.btn_registe_confirm, "field 'btnRegisteConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonalInfoActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.minePersonalHeadImage = null;
    target.minePersonalHeadPortrait = null;
    target.personalMineName = null;
    target.personalMinePhone = null;
    target.personalMineAddress = null;
    target.btnRegisteConfirm = null;
  }
}
