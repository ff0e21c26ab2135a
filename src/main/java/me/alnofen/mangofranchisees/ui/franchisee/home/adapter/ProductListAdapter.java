/*
 * Shows franchisee products in item_product_list rows. Unlike the order adapter, the constructor
 * takes no list, so rows appear only after updata is called. Each holder fills the logo, the title
 * with its SKU, the price, the sold count and two profit figures.
 */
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
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryFranchiseeProductResponse;

/**
 * 商品列表
 */
public class ProductListAdapter extends SuperBaseAdapter<QueryFranchiseeProductResponse.DataBean> {

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemResource() {
        return R.layout.item_product_list;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_product_logo)
        ImageView mIvProductLogo;
        @BindView(R.id.tv_product_title)
        TextView mTvProductTitle;
        @BindView(R.id.tv_product_price)
        TextView mTvProductPrice;
        @BindView(R.id.tv_sold_count)
        TextView mTvSoldCount;
        @BindView(R.id.tv_profit)
        TextView mTvProfit;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(List<QueryFranchiseeProductResponse.DataBean> data, int position) {
            QueryFranchiseeProductResponse.DataBean bean = data.get(position);
            // Falls back to product_null when the logo cannot be loaded.
            Glide.with(mContext).load(bean.getLogo()).error(R.mipmap.product_null).into(mIvProductLogo);
            mTvProductTitle.setText(bean.getTitle() + " " + bean.getSkuName());
            mTvProductPrice.setText("￥" + bean.getPrice());
            // The sold count is shown after a fixed label, for example 销量：12.
            mTvSoldCount.setText("销量：" + bean.getSoldCount());
            // Both profits share one line, separated by two spaces, for example 利润：5  VIP利润：8.
            mTvProfit.setText("利润：" + bean.getProfit() + "  VIP利润：" + bean.getVipProfit());
        }
    }
}
