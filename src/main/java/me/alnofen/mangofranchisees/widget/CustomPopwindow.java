/*
 * A popup of four date-range choices that dims the activity behind it while it is up. The
 * constructor inflates the layout, sends clicks on all four choice views to the caller's listener,
 * and dims the host window at once. A dismiss listener sets the window back to full opacity.
 * Because the dimming happens in the constructor, an instance should be created right before it is
 * shown.
 */
package me.alnofen.mangofranchisees.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import me.alnofen.mangofranchisees.R;

/**
 * 日期范围选择弹窗：今日、7、15、31 天
 */
public class CustomPopwindow extends PopupWindow {
    /**
     * These are the views wired to the caller's click listener. The listener tells them apart by
     * view id.
     */
    private static final int[] ITEMS = {R.id.text_today_date, R.id.ll_select01, R.id.ll_select02, R.id.ll_select03};

    public CustomPopwindow(final Activity activity, View.OnClickListener itemsOnClick) {
        // The final argument makes the popup focusable. The content is inflated without a parent
        // and sized to wrap its content.
        super(LayoutInflater.from(activity).inflate(R.layout.view_popup_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int id : ITEMS) {
            getContentView().findViewById(id).setOnClickListener(itemsOnClick);
        }
        // A background drawable has to be set for outside touches and the back key to dismiss a
        // PopupWindow on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        backgroundAlpha(activity, 0.7f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.7 dims everything behind the popup, and
     * 1.0 restores it.
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
