/*
 * Describes the per-day franchisee statistics reply that both statistics activities parse. Data is
 * a list of entries, each with a date string, a count and an amount, bound by exact field name.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class StatisticsDaysFranchiseeCount extends BaseResponse{

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One day's row as shown by the list adapters.
     */
    public static class DataBean {

        private String DateItem;
        /**
         * Declared as long, so counts above the int range parse, and a missing key reads as 0.
         */
        private long Count;
        /**
         * A double, so amounts with cents parse. It is 0 when the key is absent.
         */
        private double Money;

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public String getDateItem() {
            return DateItem;
        }

        public void setDateItem(String DateItem) {
            this.DateItem = DateItem;
        }

        public long getCount() {
            return Count;
        }

        public void setCount(long Count) {
            this.Count = Count;
        }
    }
}
