/*
 * Paged franchisee list response. The envelope's Data is a DataBeanX holding a Total and the
 * entries, each with an id, name, logo, link phone and creation date. FranchiseeAdpter renders
 * these entries.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 运营商名下的加盟商列表
 */
public class GetFranchiseeListResponse extends BaseResponse {
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    /**
     * Also extends BaseResponse, so this inner object has its own Success, Msg and State fields
     * besides Total and Data.
     */
    public static class DataBeanX extends BaseResponse {
        /**
         * Held apart from the list, so it can differ from Data's size.
         */
        private int Total;
        private List<DataBean> Data;

        public int getTotal() {
            return Total;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            /**
             * The entry's only numeric field, held as a long.
             */
            private long FranchiseeID;
            private String FranchiseeName;
            private String FranchiseeLogo;
            private String LinkPhone;
            private String CreateDate;

            public long getFranchiseeID() {
                return FranchiseeID;
            }

            public String getFranchiseeName() {
                return FranchiseeName;
            }

            public String getFranchiseeLogo() {
                return FranchiseeLogo;
            }

            public String getLinkPhone() {
                return LinkPhone;
            }

            public String getCreateDate() {
                return CreateDate;
            }
        }
    }
}
