/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五颗星的评分条，整星显示；点星设分并回调
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, int rating);
    }

    /**
     * Five plain text stars and whole numbers only here; the library reads star count and star
     * drawables from attributes and allows partial stars.
     */
    private static final int STARS = 5;
    private int mRating;
    private OnRatingChangeListener mListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= STARS; i++) {
            final int rating = i;
            TextView star = new TextView(context);
            star.setTextSize(22);
            star.setTextColor(0xFFFFB300);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(rating);
                }
            });
            addView(star);
        }
        draw(0);
    }

    private void draw(int rating) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "★" : "☆");
        }
    }

    public void setRating(int rating) {
        mRating = Math.max(0, Math.min(STARS, rating));
        draw(mRating);
        if (mListener != null) {
            mListener.onRatingChange(this, mRating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
