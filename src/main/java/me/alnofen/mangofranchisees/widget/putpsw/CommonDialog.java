/*
 * A dialog whose window can be made full-width and anchored at the bottom, built through a fluent
 * Builder. The Builder inflates a layout, attaches click listeners to views in it, then create()
 * makes the dialog. The Builder keeps the dialog it made so that its dismiss() can close it.
 */
package me.alnofen.mangofranchisees.widget.putpsw;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 通用对话框，内容为给定布局，可全宽、从底部弹出
 */
public class CommonDialog extends Dialog {

    /**
     * The constructor is private, so instances are made only through Builder.create().
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private boolean mFullWidth;
        private boolean mFromBottom;
        private CommonDialog mDialog;
        /**
         * Listeners are also recorded by view id, as well as being attached straight to the views.
         */
        private final SparseArray<View.OnClickListener> mListeners = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder fullWidth() {
            mFullWidth = true;
            return this;
        }

        public Builder fromBottom() {
            mFromBottom = true;
            return this;
        }

        public Builder setView(int layoutId) {
            // The layout is inflated without a parent. setView must be called before
            // setOnClickListener, getView and create, all of which use mView.
            mView = LayoutInflater.from(mContext).inflate(layoutId, null);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            mListeners.put(viewId, listener);
            View view = mView.findViewById(viewId);
            // An id that isn't in the inflated layout is skipped silently.
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return this;
        }

        public View getView(int viewId) {
            return mView.findViewById(viewId);
        }

        public CommonDialog create() {
            mDialog = new CommonDialog(mContext);
            // The no-title feature has to be requested before setContentView, or Dialog throws.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mView);
            Window window = mDialog.getWindow();
            if (window != null) {
                if (mFullWidth) {
                    // Window layout and gravity are set after the content is in place, so they
                    // override the window's default sizing.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (mFromBottom) {
                    window.setGravity(Gravity.BOTTOM);
                }
            }
            return mDialog;
        }

        /**
         * Closes the dialog from the most recent create(). Before any create() it does nothing.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
