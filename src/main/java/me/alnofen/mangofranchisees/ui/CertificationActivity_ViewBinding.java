/*
 * Binds views from a CertificationActivity layout into the activity's fields and wires two
 * clickable views to its onViewClicked handler, and unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as the lookup root, so the activity's content view must
 * already be set when binding runs. Every lookup is required, so a missing id or a view of the
 * wrong type throws during binding, and the quoted field description appears in the message.
 * unbind works once, because it clears target and a second call finds it null.
 */
package me.alnofen.mangofranchisees.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.HorizontalListView;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private CertificationActivity target;

  /**
   * The raw clickable view is kept here so unbind can detach its listener after the activity's
   * typed field has been nulled.
   */
  private View etShopAddressView;

  private View tvConfirmView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    // The view is looked up untyped and cast in a second step because the same instance also needs
    // a listener and must be stored for unbind.
    view = Utils.findRequiredView(source, R.id.et_shop_address, "field 'mEtShopAddress' and method 'onViewClicked'");
    target.mEtShopAddress = Utils.castView(view, R.id.et_shop_address, "field 'mEtShopAddress'", TextView.class);
    etShopAddressView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The address view and the confirm button share this handler, which tells them apart by
        // the View passed in.
        target.onViewClicked(p0);
      }
    });
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mHlvIdCard = Utils.findRequiredViewAsType(source, R.id.hlv_id_card, "field 'mHlvIdCard'", HorizontalListView.class);
    target.mHlvQualification = Utils.findRequiredViewAsType(source, R.id.hlv_qualification, "field 'mHlvQualification'", HorizontalListView.class);
    target.mHlvShopPhoto = Utils.findRequiredViewAsType(source, R.id.hlv_shop_photo, "field 'mHlvShopPhoto'", HorizontalListView.class);
    target.mEtShopDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_details_address, "field 'mEtShopDetailsAddress'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mDianpuName = Utils.findRequiredViewAsType(source, R.id.dianpu_name, "field 'mDianpuName'", TextView.class);
    target.mDianpuNameTwo = Utils.findRequiredViewAsType(source, R.id.dianpu_name_two, "field 'mDianpuNameTwo'", TextView.class);
    target.mYyPictureName = Utils.findRequiredViewAsType(source, R.id.yy_picture_name, "field 'mYyPictureName'", TextView.class);
    target.mYyPictureNameNumber = Utils.findRequiredViewAsType(source, R.id.yy_picture_name_number, "field 'mYyPictureNameNumber'", TextView.class);
    target.mGongsiPictureNumber = Utils.findRequiredViewAsType(source, R.id.gongsi_picture_number, "field 'mGongsiPictureNumber'", TextView.class);
    // Same lookup, cast and store pattern as the shop address view, because the confirm button
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneTEL = Utils.findRequiredViewAsType(source, R.id.et_phone_TEL, "field 'etPhoneTEL'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContacts = null;
    target.mEtPhoneNum = null;
    target.mEtShopAddress = null;
    target.mEtShopName = null;
    target.mHlvIdCard = null;
    target.mHlvQualification = null;
    target.mHlvShopPhoto = null;
    target.mEtShopDetailsAddress = null;
    target.mTitleBar = null;
    target.mDianpuName = null;
    target.mDianpuNameTwo = null;
    target.mYyPictureName = null;
    target.mYyPictureNameNumber = null;
    target.mGongsiPictureNumber = null;
    target.mTvConfirm = null;
    target.etPhoneTEL = null;

    // The anonymous listeners capture the activity, so they are removed to keep the views from
    // holding the activity after unbind.
    etShopAddressView.setOnClickListener(null);
    etShopAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
