/*
 * Looks up the five views of a ButyersDateAdpter.ViewHolder row by id and assigns them to the
 * holder's fields; unbind later sets those fields back to null. Each lookup is required, so a row
 * layout that lacks any of these ids fails at bind time with a message naming the field.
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

public class ButyersDateAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ButyersDateAdpter.ViewHolder target;

  @UiThread
  public ButyersDateAdpter$ViewHolder_ViewBinding(ButyersDateAdpter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the fields of this same object.
    this.target = target;

    target.mTextSerialNumber = Utils.findRequiredViewAsType(source, R.id.text_serial_number, "field 'mTextSerialNumber'", TextView.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mLinearBackground = Utils.findRequiredViewAsType(source, R.id.linear_background, "field 'mLinearBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButyersDateAdpter.ViewHolder target = this.target;
    // Unbind works only once. The reference is dropped before the fields are cleared, so a second
    // call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSerialNumber = null;
    target.mTextAmount = null;
    target.mTextNumber = null;
    target.mTextDate = null;
    target.mLinearBackground = null;
  }
}
