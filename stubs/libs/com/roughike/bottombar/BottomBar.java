/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

/**
 * 底部栏：标签来自 app:bb_tabXmlResource 指向的 XML（tab 的 id、icon、title），点中时回调标签 id
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener mListener;
    private int mSelectedId;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int attr = context.getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int xml = a.getResourceId(0, 0);
        a.recycle();
        if (xml != 0) {
            readTabs(xml);
        }
    }

    private void readTabs(int xml) {
        try (XmlResourceParser parser = getResources().getXml(xml)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser.getAttributeResourceValue(null, "id", 0),
                            parser.getAttributeResourceValue(null, "icon", 0),
                            parser.getAttributeValue(null, "title"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad tab xml", e);
        }
    }

    private void addTab(final int id, int icon, String title) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 12, 0, 12);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(id);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (getChildCount() == 1) {
            mSelectedId = id;
            tab.setSelected(true);
        }
    }

    private void select(int id) {
        mSelectedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Active and inactive text colours are fixed here, while the library takes them from
            // the bar's own colour attributes.
            tab.setSelected(tab.getId() == id);
            ((TextView) tab).setTextColor(tab.getId() == id ? 0xFFFF8A00 : 0xFF555555);
        }
        // This stub fires on every click, even on the tab already selected, where the library
        // sends a repeat click to a separate reselect listener.
        if (mListener != null) {
            mListener.onTabSelected(id);
        }
    }

    /** 与原库一致：设置监听时先回调当前标签 */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
        if (getChildCount() > 0) {
            select(mSelectedId);
        }
    }
}
