/*
 * ListView adapter for an operator's franchisee list. It holds the list, with null replaced by an
 * empty one. getView inflates item_franchisee when no recycled row is given and fills the logo,
 * name, phone and creation date for the row.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.response.GetFranchiseeListResponse;

/**
 * 运营商的加盟商列表
 */
public class FranchiseeAdpter extends BaseAdapter {
    private final Context mContext;
    private List<GetFranchiseeListResponse.DataBeanX.DataBean> mList;

    public FranchiseeAdpter(Context context, List<GetFranchiseeListResponse.DataBeanX.DataBean> list) {
        mContext = context;
        // Same null guard as updata, so getCount works even before any data arrives.
        mList = list == null ? new ArrayList<GetFranchiseeListResponse.DataBeanX.DataBean>() : list;
    }

    public void updata(List<GetFranchiseeListResponse.DataBeanX.DataBean> list) {
        mList = list == null ? new ArrayList<GetFranchiseeListResponse.DataBeanX.DataBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // There is no holder, so every bind looks up its four views by id again, on new and
            // recycled rows alike.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_franchisee, parent, false);
        }
        GetFranchiseeListResponse.DataBeanX.DataBean bean = mList.get(position);
        // Falls back to franchisee_logo when the logo cannot be loaded.
        Glide.with(mContext).load(bean.getFranchiseeLogo()).error(R.mipmap.franchisee_logo)
                .into((ImageView) convertView.findViewById(R.id.iv_franchisee_logo));
        ((TextView) convertView.findViewById(R.id.tv_franchisee_name)).setText(bean.getFranchiseeName());
        ((TextView) convertView.findViewById(R.id.tv_franchisee_phone)).setText(bean.getLinkPhone());
        ((TextView) convertView.findViewById(R.id.tv_franchisee_date)).setText(bean.getCreateDate());
        return convertView;
    }
}
