/*
 * Mutable holder grouping a resource id, drawable, text and click listener as public fields, with
 * no logic.
 */
package me.alnofen.mangofranchisees.widget.putpsw;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogItem {
    public int resourceId;
    public Drawable drawable;
    public CharSequence text;
    public View.OnClickListener listener;
}
