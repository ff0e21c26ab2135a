/*
 * Shows at most one global, cancellable progress dialog at a time. The dialog is held in a static
 * field, and show() always hides the previous dialog first.
 */
package me.alnofen.mangofranchisees.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 全局加载框
 */
public class LoadingView {
    private static Dialog sDialog;

    public static void show(Context context) {
        // Any dialog already showing is dismissed first, even when the new request is refused
        // below.
        hide();
        // A Dialog needs an Activity context to get a window token. A finishing Activity is
        // skipped so nothing is shown on a window that is going away.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new Dialog(context);
        sDialog.setContentView(new ProgressBar(context));
        sDialog.setCancelable(true);
        sDialog.show();
    }

    public static void hide() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // The reference is cleared so the static field stops holding the dialog and its
            // Activity.
            sDialog = null;
        }
    }
}
