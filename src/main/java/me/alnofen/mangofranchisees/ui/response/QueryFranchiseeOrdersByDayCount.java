/*
 * Describes a response whose Data is a list of per-date order tallies. Each entry counts
 * successful, closed and unpaid orders and carries a paid amount. Gson binds each field by its
 * exact name.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryFranchiseeOrdersByDayCount extends BaseResponse{
    /**
     * Null if the key is absent. The list order is the order the server sends.
     */
    private List<DataBean> Data;
    public List<DataBean> getData() {
        return Data;
    }
    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One date's counts. An int counter that is missing from the JSON stays 0.
     */
    public static class DataBean {

        private String DateItem;
        private int SuccessCount;
        private int CloseCount;
        private int NotPayCount;
        /**
         * Held as a double so amounts with cents parse.
         */
        private double PayMoney;

        public String getDateItem() {
            return DateItem;
        }

        public void setDateItem(String DateItem) {
            this.DateItem = DateItem;
        }

        public int getSuccessCount() {
            return SuccessCount;
        }

        public void setSuccessCount(int SuccessCount) {
            this.SuccessCount = SuccessCount;
        }

        public int getCloseCount() {
            return CloseCount;
        }

        public void setCloseCount(int CloseCount) {
            this.CloseCount = CloseCount;
        }

        public int getNotPayCount() {
            return NotPayCount;
        }

        public void setNotPayCount(int NotPayCount) {
            this.NotPayCount = NotPayCount;
        }

        public double getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(double PayMoney) {
            this.PayMoney = PayMoney;
        }
    }
}
