package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import butterknife.BindView;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.SuperBaseAdapter;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;

/**
 * 订单里的商品行
 */
public class InstallListItemAdapter extends SuperBaseAdapter<QueryOrderList.DataBeanX.DataBean.OrderDetailBean> {

    public InstallListItemAdapter(Context context, List<QueryOrderList.DataBeanX.DataBean.OrderDetailBean> data) {
        super(context);
        updata(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemResource() {
        return R.layout.item_order_product;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_product_logo)
        ImageView mIvProductLogo;
        @BindView(R.id.tv_product_title)
        TextView mTvProductTitle;
        @BindView(R.id.tv_product_price)
        TextView mTvProductPrice;
        @BindView(R.id.tv_product_num)
        TextView mTvProductNum;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(List<QueryOrderList.DataBeanX.DataBean.OrderDetailBean> data, int position) {
            QueryOrderList.DataBeanX.DataBean.OrderDetailBean bean = data.get(position);
            Glide.with(mContext).load(bean.getLogo()).error(R.mipmap.product_null).into(mIvProductLogo);
            mTvProductTitle.setText(bean.getTitle() + " " + bean.getSkuName());
            mTvProductPrice.setText("￥" + bean.getMarketPrice());
            mTvProductNum.setText("x" + bean.getProductNum());
        }
    }
}
