/*
 * Response for the express company list: the BaseResponse envelope plus a Data list whose entries
 * each pair ExpressName with ExpressCom.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 快递公司列表
 */
public class QueryExpressInfoResponse extends BaseResponse {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Static, so the deserializer can create entries without an outer instance.
     */
    public static class DataBean {
        private String ExpressName;
        private String ExpressCom;

        public String getExpressName() {
            return ExpressName;
        }

        public String getExpressCom() {
            return ExpressCom;
        }
    }
}
