/*
 * Shows a toast, mapping a duration in milliseconds onto Android's two toast lengths.
 */
package me.alnofen.mangofranchisees.utils;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {
    public static void showToast(Context context, String msg, int duration) {
        // Any duration above 2000 ms gives LENGTH_LONG. Exactly 2000 ms, or anything less, gives
        // LENGTH_SHORT.
        Toast.makeText(context, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
