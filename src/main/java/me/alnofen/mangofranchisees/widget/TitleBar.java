/*
 * A horizontal title bar with three text views in code order: a fixed back label, a centred title
 * that takes the leftover width, and an optional right button. The title and right label come from
 * the layout's android:text and android:hint attributes.
 */
package me.alnofen.mangofranchisees.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回、中间标题（布局里的 android:text）、右侧按钮（android:hint 有值时显示）
 */
public class TitleBar extends LinearLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFF8A00);
        // Values come back in the order of the attribute array, so index 0 is text and index 1 is
        // hint. The TypedArray is recycled as soon as it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence title = a.getText(0);
        CharSequence right = a.getText(1);
        a.recycle();
        // The order of the item() calls sets the order left to right, because each call appends
        // one view.
        mLeftView = item(context, "返回", 0);
        mTitleView = item(context, title, 1);
        mTitleView.setGravity(Gravity.CENTER);
        mRightView = item(context, right, 0);
        // A missing hint makes the right view INVISIBLE rather than GONE, so it still takes space
        // in the row.
        mRightView.setVisibility(right == null ? INVISIBLE : VISIBLE);
    }

    private TextView item(Context context, CharSequence text, int weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(17);
        view.setPadding(24, 24, 24, 24);
        // Weight 0 gives a wrap_content width. Weight 1 gives width 0, so the view gets all the
        // remaining space.
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setOnLeftViewClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setOnRightViewClickListener(OnClickListener listener) {
        mRightView.setOnClickListener(listener);
    }

    public void setTitleViewText(String text) {
        mTitleView.setText(text);
    }
}
