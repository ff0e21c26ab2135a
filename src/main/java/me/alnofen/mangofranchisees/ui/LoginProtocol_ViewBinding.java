/*
 * Connects LoginProtocol's annotated fields to views in its window and clears them again through
 * ButterKnife's Unbinder interface. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each id with findRequiredViewAsType, which fails when a view
 * is missing or has a different type. unbind works only once: it clears its own target reference
 * and throws if called again.
 */
package me.alnofen.mangofranchisees.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class LoginProtocol_ViewBinding implements Unbinder {
    private LoginProtocol target;

    @UiThread
    public LoginProtocol_ViewBinding(LoginProtocol target) {
        // The layout must already be set on the window before this runs, otherwise the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginProtocol_ViewBinding(LoginProtocol target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", TitleBar.class);
        target.userProtocolTop = Utils.findRequiredViewAsType(source, R.id.user_protocol_top, "field 'userProtocolTop'", LinearLayout.class);
        target.catyProtocolTop = Utils.findRequiredViewAsType(source, R.id.caty_protocol_top, "field 'catyProtocolTop'", LinearLayout.class);
        target.userFalvProtocolTop = Utils.findRequiredViewAsType(source, R.id.user_falv_protocol_top, "field 'userFalvProtocolTop'", LinearLayout.class);
        target.userFalvProtocol = Utils.findRequiredViewAsType(source, R.id.user_falv_protocol, "field 'userFalvProtocol'", LinearLayout.class);
        target.cartFuwuProtocol = Utils.findRequiredViewAsType(source, R.id.cart_fuwu_protocol, "field 'cartFuwuProtocol'", LinearLayout.class);
        target.userProtocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'userProtocol'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginProtocol target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.titlebar = null;
        target.userProtocolTop = null;
        target.catyProtocolTop = null;
        target.userFalvProtocolTop = null;
        target.userFalvProtocol = null;
        target.cartFuwuProtocol = null;
        target.userProtocol = null;
    }
}
