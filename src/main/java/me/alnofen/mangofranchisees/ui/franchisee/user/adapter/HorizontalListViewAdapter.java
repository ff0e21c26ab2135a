/*
 * Builds a horizontal row of square picture cells. There is one cell per image URL in mData, each
 * with a delete badge, plus a trailing add cell while fewer than mMaxSize images are present.
 * Cells are built in code on every getView call instead of being inflated. Clicks go to the
 * OnImgClickListener with the current list, the position and the mListNo given at registration, so
 * one listener can serve several lists.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;

/**
 * 认证图片列表：已选图片（可删除）和未满时末尾的添加格
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private final Context mContext;
    private List<String> mData = new ArrayList<>();
    /**
     * Defaults to 0; until setMaxSize raises it, no add cell appears.
     */
    private int mMaxSize;
    private OnImgClickListener mListener;
    /**
     * Passed back in every callback so the listener can tell which list was clicked.
     */
    private int mListNo;

    public HorizontalListViewAdapter(Context context) {
        mContext = context;
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
    }

    public void updata(List<String> data) {
        // Kept by reference, so the callbacks receive this same list object.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnImgUpdataClickListener(OnImgClickListener listener, int listNo) {
        mListener = listener;
        mListNo = listNo;
    }

    @Override
    public int getCount() {
        // For example, with mMaxSize 3, two images give 3 cells, the last being the add cell, and
        // three images give 3 cells with no add cell.
        return mData.size() < mMaxSize ? mData.size() + 1 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item, so it yields null.
        return position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 72 dp converted to pixels; at density 2.0 each cell is 144 px square.
        int size = (int) (72 * mContext.getResources().getDisplayMetrics().density);
        // convertView is ignored, so every call builds a new cell.
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // A position at or past the data size can only be the add cell, because getCount adds at
        // most one extra cell.
        if (position >= mData.size()) {
            TextView add = new TextView(mContext);
            add.setText("+ 添加");
            add.setGravity(Gravity.CENTER);
            add.setBackgroundResource(R.drawable.bg_click);
            cell.addView(add, new FrameLayout.LayoutParams(size, size));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position equals mData.size() here, which is the index a newly added image
                    // would take.
                    mListener.onAddClick(mData, position, mListNo);
                }
            });
            return cell;
        }
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder shows until Glide finishes, and again if loading fails.
        image.setImageResource(R.mipmap.placeholder);
        Glide.with(mContext).load(mData.get(position)).error(R.mipmap.placeholder).into(image);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView delete = new TextView(mContext);
        delete.setText("×");
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0xFFE53935);
        // Padding is in raw pixels, not dp.
        delete.setPadding(12, 0, 12, 0);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDeleteClick(mData, position, mListNo);
            }
        });
        // TOP|RIGHT gravity pins the badge to the cell's top-right corner, over the image.
        cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return cell;
    }

    /**
     * Both callbacks carry the adapter's list, the clicked position and the list number from
     * setOnImgUpdataClickListener.
     */
    public interface OnImgClickListener {
        void onAddClick(List<String> data, int position, int listNo);

        void onDeleteClick(List<String> data, int position, int listNo);
    }
}
