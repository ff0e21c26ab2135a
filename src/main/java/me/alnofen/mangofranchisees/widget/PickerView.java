/*
 * A vertical list of text items that highlights the tapped item and passes its text to a listener.
 * setData replaces all items and highlights the middle one. A tap highlights that item, then
 * notifies the listener.
 */
package me.alnofen.mangofranchisees.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 选择器：列出各项，点中的一项高亮并回调；未选时中间一项高亮
 */
public class PickerView extends LinearLayout {
    /**
     * Nothing is notified while this is null, but taps still move the highlight.
     */
    private onSelectListener mListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<String> data) {
        // Each call throws away the old items, along with their click handlers.
        removeAllViews();
        for (final String text : data) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlight(v);
                    if (mListener != null) {
                        // The listener gets the item's text, not its position, so two identical
                        // strings can't be told apart.
                        mListener.onSelect(text);
                    }
                }
            });
            addView(item);
        }
        if (getChildCount() > 0) {
            // With n items, index n/2 is highlighted. For example, 5 items give the third, and 4
            // items also give the third (index 2). No listener is called for this initial
            // highlight.
            highlight(getChildAt(getChildCount() / 2));
        }
    }

    private void highlight(View chosen) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setData adds only TextViews as children.
            TextView item = (TextView) getChildAt(i);
            // The chosen item is drawn orange at 20sp, and all the others grey at 15sp.
            item.setTextColor(item == chosen ? 0xFFFF8A00 : 0xFF888888);
            item.setTextSize(item == chosen ? 20 : 15);
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
