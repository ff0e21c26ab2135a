/*
 * Assigns the fragment's list view and refresh layout from its inflated layout, and nulls them
 * again on unbind.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import me.alnofen.mangofranchisees.R;

public class InstallationServicesFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, so a second unbind throws instead of clearing a fragment twice.
   */
  private InstallationServicesFragment target;

  @UiThread
  public InstallationServicesFragment_ViewBinding(InstallationServicesFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view of another class.
    target.mOrderLvList = Utils.findRequiredViewAsType(source, R.id.order_lv_list, "field 'mOrderLvList'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallationServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLvList = null;
    target.mRefresh = null;
  }
}
