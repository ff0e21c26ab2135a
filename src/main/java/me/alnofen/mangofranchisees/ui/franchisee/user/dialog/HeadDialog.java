/*
 * Bottom-anchored option sheet built in code. Call builder() first, because it creates the dialog
 * and the vertical container that every other method uses. Then addSheetItem adds numbered rows in
 * order, and show() appends the cancel row and displays the dialog. Tapping any row dismisses the
 * dialog before its listener is told.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部选项菜单（拍照、从相册选择），选项从 1 开始编号，末尾为取消
 */
public class HeadDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mItems;

    public HeadDialog(Context context) {
        mContext = context;
    }

    public HeadDialog builder() {
        mItems = new LinearLayout(mContext);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mDialog = new Dialog(mContext);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mItems);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Pins the window to the bottom of the screen; this step is skipped when the dialog
            // has no window.
            window.setGravity(Gravity.BOTTOM);
        }
        return this;
    }

    public HeadDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public HeadDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public HeadDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Computed before item() adds the row, so the first item gets 1 and the second 2. The
        // cancel row, added only in show(), never gets a number.
        final int which = mItems.getChildCount() + 1;
        // Red maps to a red colour; any other value, null included, maps to blue.
        TextView item = item(text, color == SheetItemColor.Red ? 0xFFE53935 : 0xFF1E88E5);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // With a null listener, the row only closes the dialog.
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return this;
    }

    private TextView item(String text, int color) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextColor(color);
        // setTextSize takes sp by default, so this is 17 sp.
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        // The vertical padding is 32 raw pixels.
        item.setPadding(0, 32, 0, 32);
        mItems.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public void show() {
        // Added here so that cancel is the last row, after the sheet items added so far.
        item("取消", 0xFF555555).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    public enum SheetItemColor {
        Red, Blue
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
