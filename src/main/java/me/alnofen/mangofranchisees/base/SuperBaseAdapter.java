/*
 * Generic ListView adapter. Subclasses supply the row layout and a ViewHolder. getView inflates a
 * row only when no recycled view is passed, stores the holder in the view's tag and then asks the
 * holder to bind the item at the position. updata replaces the backing list and refreshes the
 * list.
 */
package me.alnofen.mangofranchisees.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 列表适配器基类：子类给出条目布局和 ViewHolder
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {
    public Context mContext;
    protected List<T> mData = new ArrayList<>();

    public SuperBaseAdapter(Context context) {
        mContext = context;
    }

    protected abstract BaseViewHolder getViewHolder(View view);

    protected abstract int getItemResource();

    public void updata(List<T> data) {
        // Null becomes an empty list, so getCount and getItem never see null. A non-null list is
        // kept by reference, so later changes the caller makes to it show on the next refresh.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getItemResource(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every recycled view came from the inflate branch above, so its tag already holds a
            // holder.
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.bindData(mData, position);
        return convertView;
    }

    /**
     * Non-static so holders can reach the adapter's mContext. The constructor binds the subclass's
     * annotated fields to the row view.
     */
    public abstract class BaseViewHolder {
        public BaseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public abstract void bindData(List<T> data, int position);
    }
}
