/*
 * Carries a logistics lookup result on top of BaseResponse's common fields: one DataBean holding
 * the express name, the express number and an info value, all stored as strings behind plain
 * getters and setters.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class LogisticsInfoResponse extends BaseResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ExpressName;
        private String ExpressNO;
        /**
         * Held as a String rather than a structured type, so any parsing of its content is left to
         * the reader.
         */
        private String ExpressInfoModel;

        public String getExpressName() {
            return ExpressName;
        }

        public void setExpressName(String ExpressName) {
            this.ExpressName = ExpressName;
        }

        public String getExpressNO() {
            return ExpressNO;
        }

        public void setExpressNO(String ExpressNO) {
            this.ExpressNO = ExpressNO;
        }

        public String getExpressInfoModel() {
            return ExpressInfoModel;
        }

        public void setExpressInfoModel(String ExpressInfoModel) {
            this.ExpressInfoModel = ExpressInfoModel;
        }
    }
}
