/*
 * One buyer's orders: Data wraps a Total and a list of orders, each with an order number, product
 * count, total money and creation date.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 某买家的订单
 */
public class QueryUserOrder extends BaseResponse {
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public static class DataBeanX {
        private int Total;
        /**
         * The list of order entries, kept apart from Total.
         */
        private List<DataBean> Data;

        public int getTotal() {
            return Total;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private String OrderNO;
            private int TotalProductNum;
            /**
             * Held as a double, so sums arrive as floating-point values.
             */
            private double TotalMoney;
            private String CreateDate;

            public String getOrderNO() {
                return OrderNO;
            }

            public int getTotalProductNum() {
                return TotalProductNum;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public String getCreateDate() {
                return CreateDate;
            }
        }
    }
}
