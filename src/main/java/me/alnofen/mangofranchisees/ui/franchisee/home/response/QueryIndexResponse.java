/*
 * Holds home-index figures on top of BaseResponse's common fields: one DataBean with a Key string
 * plus paired Today and LastDay order counts and turnover amounts, each behind a plain getter and
 * setter.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryIndexResponse extends BaseResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Key;
        /**
         * Order counts are ints and turnover amounts are doubles, so each Today value compares
         * with its LastDay partner without conversion.
         */
        private int TodayOrderNum;
        private int LastDayOrderNum;
        /**
         * Turnover is a double, so money sums carry binary floating-point rounding; format the
         * value before display.
         */
        private double TodayTurnOver;
        private double LastDayTurnOver;

        public double getTodayTurnOver() {
            return TodayTurnOver;
        }

        public void setTodayTurnOver(double TodayTurnOver) {
            this.TodayTurnOver = TodayTurnOver;
        }

        public double getLastDayTurnOver() {
            return LastDayTurnOver;
        }

        public void setLastDayTurnOver(double LastDayTurnOver) {
            this.LastDayTurnOver = LastDayTurnOver;
        }

        public int getTodayOrderNum() {
            return TodayOrderNum;
        }

        public void setTodayOrderNum(int TodayOrderNum) {
            this.TodayOrderNum = TodayOrderNum;
        }

        public int getLastDayOrderNum() {
            return LastDayOrderNum;
        }

        public void setLastDayOrderNum(int LastDayOrderNum) {
            this.LastDayOrderNum = LastDayOrderNum;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }
    }
}
