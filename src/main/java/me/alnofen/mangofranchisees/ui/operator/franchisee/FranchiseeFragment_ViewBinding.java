/*
 * Binds FranchiseeFragment's seven view fields to views found in an inflated layout and clears
 * them again. The constructor looks up each view by id under source and casts it to the field's
 * type, and unbind sets the same fields back to null. The fragment's fields stay null until the
 * constructor has run, and unbind can succeed only once per binding.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XRefreshView;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XScrollView;
import me.alnofen.mangofranchisees.widget.MyListView;

public class FranchiseeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private FranchiseeFragment target;

    @UiThread
    public FranchiseeFragment_ViewBinding(FranchiseeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not found under source, and the quoted field
        // name goes into that error.
        target.mEdittextMinePersonalOldPassword = Utils.findRequiredViewAsType(source, R.id.edittext_mine_personal_old_password, "field 'mEdittextMinePersonalOldPassword'", TextView.class);
        target.mMSelectFranchiseeListNew = Utils.findRequiredViewAsType(source, R.id.mSelectFranchiseeListNew, "field 'mMSelectFranchiseeListNew'", MyListView.class);
        target.mTvAllianceBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_alliance_business_num, "field 'mTvAllianceBusinessNum'", TextView.class);
        target.mMSelectFranchiseeList = Utils.findRequiredViewAsType(source, R.id.mSelectFranchiseeList, "field 'mMSelectFranchiseeList'", MyListView.class);
        target.imageFin = Utils.findRequiredViewAsType(source, R.id.image_fin, "field 'imageFin'", ImageView.class);
        target.mXscrollview = Utils.findRequiredViewAsType(source, R.id.xscrollview, "field 'mXscrollview'", XScrollView.class);
        target.mCustomView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'mCustomView'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FranchiseeFragment target = this.target;
        // A second unbind on the same binding throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding no longer refers to
        // the fragment.
        this.target = null;

        // Nulling the fields leaves the fragment holding no views from the old layout.
        target.mEdittextMinePersonalOldPassword = null;
        target.mMSelectFranchiseeListNew = null;
        target.mTvAllianceBusinessNum = null;
        target.mMSelectFranchiseeList = null;
        target.imageFin = null;
        target.mXscrollview = null;
        target.mCustomView = null;
    }
}
