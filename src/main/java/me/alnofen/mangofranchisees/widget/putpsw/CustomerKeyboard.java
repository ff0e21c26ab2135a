/*
 * A 4x3 numeric keypad that sends digit taps and delete taps to a listener. The constructor builds
 * four rows of three equal-width keys from KEYS. Every key shares one click handler, which reads
 * the key's tag to decide what to do.
 */
package me.alnofen.mangofranchisees.widget.putpsw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：0-9 与删除
 */
public class CustomerKeyboard extends LinearLayout implements View.OnClickListener {
    private static final String DELETE = "删除";
    /**
     * The keys are laid out row by row. The empty string at index 9 (bottom-left) is a blank key,
     * and DELETE is bottom-right.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
    private CustomerKeyboardClickListener mListener;

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                TextView key = new TextView(context);
                // row * 3 + col walks KEYS in order. For example, row 3, column 2 is index 11, the
                // delete key.
                key.setText(KEYS[row * 3 + col]);
                // The tag keeps the key's value, which onClick reads back to identify the key.
                key.setTag(KEYS[row * 3 + col]);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(20);
                key.setPadding(0, 24, 0, 24);
                key.setOnClickListener(this);
                // Width 0 with weight 1 splits each row into three equal columns.
                line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        // Taps are ignored while no listener is set, and the blank key, whose tag is empty, never
        // fires.
        if (mListener == null || key.isEmpty()) {
            return;
        }
        if (DELETE.equals(key)) {
            mListener.delete();
        } else {
            mListener.click(key);
        }
    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        mListener = listener;
    }

    public interface CustomerKeyboardClickListener {
        void click(String number);

        void delete();
    }
}
