/*
 * Buyer list response: Data wraps a Total and a list of buyers, each with an id, nickname, head
 * portrait, phone and creation date.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 买家列表
 */
public class QueryUsers extends BaseResponse {
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public static class DataBeanX {
        private int Total;
        /**
         * The list of buyer entries, kept apart from Total.
         */
        private List<DataBean> Data;

        public int getTotal() {
            return Total;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            /**
             * Unlike the franchisee id, this id is an int.
             */
            private int UserID;
            private String UserNickname;
            private String UserHeadPortrait;
            private String Phone;
            private String CreateDate;

            public int getUserID() {
                return UserID;
            }

            public String getUserNickname() {
                return UserNickname;
            }

            public String getUserHeadPortrait() {
                return UserHeadPortrait;
            }

            public String getPhone() {
                return Phone;
            }

            public String getCreateDate() {
                return CreateDate;
            }
        }
    }
}
