/*
 * Reuses the order product-row adapter unchanged, so install lists get the same row layout and
 * binding. The constructor passes the list straight up.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.content.Context;

import java.util.List;

import me.alnofen.mangofranchisees.ui.response.QueryOrderList;

/**
 * 安装单里的商品行，与订单商品行相同
 */
public class InstallListItemAdapter extends OrderListItemAdapter {

    public InstallListItemAdapter(Context context, List<QueryOrderList.DataBeanX.DataBean.OrderDetailBean> data) {
        super(context, data);
    }
}
