/*
 * Describes the response body for the operator index. A single Data object carries today's income,
 * volume and operator count, plus two per-date lists. Gson maps each field by its exact
 * capitalized name, so renaming a field changes the key it binds to.
 * StatisticalFragmentPageAdapter turns the whole object back into JSON with Gson to pass to its
 * pages.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class OperatorQueryIndexActivity extends BaseResponse{

    /**
     * Null when the reply has no Data key. Callers must check it before using any of the getters
     * below.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Stored as a double, so a value with fractional cents parses. Absent keys leave this and
         * the int counters at 0.
         */
        private double TodayIncome;
        private int TodayVolume;
        private int OperatorCount;
        /**
         * Either list is null when its key is missing, and empty when the server sends [].
         */
        private List<RelateFranchiseeTurnOverBean> RelateFranchiseeTurnOver;
        private List<NewFranchiseeDataBean> NewFranchiseeData;

        public double getTodayIncome() {
            return TodayIncome;
        }

        public void setTodayIncome(double TodayIncome) {
            this.TodayIncome = TodayIncome;
        }

        public int getTodayVolume() {
            return TodayVolume;
        }

        public void setTodayVolume(int TodayVolume) {
            this.TodayVolume = TodayVolume;
        }

        public int getOperatorCount() {
            return OperatorCount;
        }

        public void setOperatorCount(int OperatorCount) {
            this.OperatorCount = OperatorCount;
        }

        public List<RelateFranchiseeTurnOverBean> getRelateFranchiseeTurnOver() {
            return RelateFranchiseeTurnOver;
        }

        public void setRelateFranchiseeTurnOver(List<RelateFranchiseeTurnOverBean> RelateFranchiseeTurnOver) {
            this.RelateFranchiseeTurnOver = RelateFranchiseeTurnOver;
        }

        public List<NewFranchiseeDataBean> getNewFranchiseeData() {
            return NewFranchiseeData;
        }

        public void setNewFranchiseeData(List<NewFranchiseeDataBean> NewFranchiseeData) {
            this.NewFranchiseeData = NewFranchiseeData;
        }

        /**
         * One date entry with its count. DateItem is kept as the raw string the server sends.
         */
        public static class NewFranchiseeDataBean {

            private String DateItem;
            private int Count;

            public String getDateItem() {
                return DateItem;
            }

            public void setDateItem(String DateItem) {
                this.DateItem = DateItem;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }

        /**
         * Like NewFranchiseeDataBean, with a Money amount added for that date.
         */
        public static class RelateFranchiseeTurnOverBean {
            private String DateItem;
            private int Count;
            private double Money;

            public String getDateItem() {
                return DateItem;
            }

            public void setDateItem(String DateItem) {
                this.DateItem = DateItem;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }
        }
    }
}
