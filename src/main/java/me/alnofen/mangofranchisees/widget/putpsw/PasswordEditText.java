/*
 * A six-character password entry shown as filled and empty dots, which notifies a listener once
 * all six are entered. Characters are added and removed through the two public methods, such as
 * from a keypad. After every change refresh() redraws the dots from the buffer.
 */
package me.alnofen.mangofranchisees.widget.putpsw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 六位密码框，输满后回调
 */
public class PasswordEditText extends TextView {
    private static final int LENGTH = 6;
    /**
     * Holds the entered characters, which are never shown as text. Only their count is displayed.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private PasswordFullListener mListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(24);
        refresh();
    }

    public void addPassword(String number) {
        // Input is ignored once six characters are entered.
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(number);
        refresh();
        // The listener fires each time the length becomes exactly 6. Deleting one character and
        // adding another fires it again.
        if (mPassword.length() == LENGTH && mListener != null) {
            mListener.passwordFull(mPassword.toString());
        }
    }

    public void deleteLastPassword() {
        // Deleting from an empty buffer does nothing.
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            refresh();
        }
    }

    private void refresh() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // Each position gets a filled or hollow dot plus a space. With 2 characters entered,
            // the text is "● ● ○ ○ ○ ○" once trimmed.
            shown.append(i < mPassword.length() ? "● " : "○ ");
        }
        setText(shown.toString().trim());
    }

    public void setOnPasswordFullListener(PasswordFullListener listener) {
        mListener = listener;
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
