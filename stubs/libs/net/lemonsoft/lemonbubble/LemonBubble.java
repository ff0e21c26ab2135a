/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package net.lemonsoft.lemonbubble;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** 气泡提示：进度和错误各为一个简单对话框 */
public class LemonBubble {
    private static Dialog sDialog;

    private static void show(Context context, String text) {
        hide();
        if (!(context instanceof Activity)) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(48, 48, 48, 48);
        // A plain text dialog is shown, where the library draws an animated bubble with a progress
        // or error icon.
        sDialog = new Dialog(context);
        sDialog.setContentView(view);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void showRoundProgress(Activity activity, String text) {
        show(activity, text);
    }

    public static void showError(Context context, String text, int millis) {
        show(context, text);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, millis);
    }

    public static void hide() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
