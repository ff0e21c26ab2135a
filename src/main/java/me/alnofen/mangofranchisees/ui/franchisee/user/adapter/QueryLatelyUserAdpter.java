/*
 * Lists users with an avatar, a nickname and a date, reusing row views through the ViewHolder
 * stored in the view's tag. The list and a display flag are swapped together through updata, which
 * redraws every row. The flag is shared by all rows and decides whether their date line shows.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.response.QueryUsers;

public class QueryLatelyUserAdpter extends BaseAdapter{
    private final Context mContext;
    private List<QueryUsers.DataBeanX.DataBean> mList;
    /**
     * Display flag: when it equals old, every row hides its date line. It stays null until updata
     * is called.
     */
    private String old;
    public QueryLatelyUserAdpter(Context context, List<QueryUsers.DataBeanX.DataBean> list){
        this.mContext = context;
        this.mList = list;

    }
    /**
     * Replaces the list reference rather than copying the list, then redraws; a null list gives
     * zero rows.
     */
    public void updata(List<QueryUsers.DataBeanX.DataBean> result, String old) {
        mList = result;
        this.old = old;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alliance_business, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the avatar into the row's image; if the load fails, it shows the
        // product_null placeholder.
        Glide.with(mContext).load(mList.get(position).getUserHeadPortrait()).error(R.mipmap.product_null).into(holder.mImageAllianceBusiness);
        // A null nickname falls back to a fixed placeholder text.
        if (mList.get(position).getUserNickname()==null){
            holder.mTextAllianceBusiness.setText("暂无名称");
        }else {
            holder.mTextAllianceBusiness.setText(""+mList.get(position).getUserNickname());
        }
        // The date row is shown on every bind, as rows are reused, and hidden only when the flag is
        // exactly "old". The flag is checked for null first because equals is called on it.
        holder.mLinDate.setVisibility(View.VISIBLE);
        if (old!=null){
            if (old.equals("old")){
                holder.mLinDate.setVisibility(View.GONE);
            }
        }
        // The date text and the fixed label are set on every bind, even when the date line is
        // hidden.
        holder.mTvAllianceBusinessInDate.setText(""+mList.get(position).getCreateDate());
        holder.mTextFocus.setText("关注时间");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_alliance_business)
        ImageView mImageAllianceBusiness;
        @BindView(R.id.text_alliance_business)
        TextView mTextAllianceBusiness;
        @BindView(R.id.text_focus)
        TextView mTextFocus;
        @BindView(R.id.tv_alliance_business_in_date)
        TextView mTvAllianceBusinessInDate;
        @BindView(R.id.lin_date)
        LinearLayout mLinDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
