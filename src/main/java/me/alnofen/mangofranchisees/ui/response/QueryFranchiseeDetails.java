/*
 * Franchisee detail response: a single Data object with name, logo, phone, score, creation and
 * contract-expiry dates, province, city, area, address details and a VIP flag.
 */
package me.alnofen.mangofranchisees.ui.response;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 加盟商详情
 */
public class QueryFranchiseeDetails extends BaseResponse {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String FranchiseeName;
        private String FranchiseeLogo;
        private String LinkPhone;
        /**
         * Score is a double, so fractional values survive.
         */
        private double Score;
        private String CreateDate;
        /**
         * Dates are plain strings, so they arrive in whatever format the server sends.
         */
        private String ExpirationContractDate;
        private String Province;
        private String City;
        private String Area;
        private String Details;
        private boolean IsVip;

        public String getFranchiseeName() {
            return FranchiseeName;
        }

        public String getFranchiseeLogo() {
            return FranchiseeLogo;
        }

        public String getLinkPhone() {
            return LinkPhone;
        }

        public double getScore() {
            return Score;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getExpirationContractDate() {
            return ExpirationContractDate;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getArea() {
            return Area;
        }

        public String getDetails() {
            return Details;
        }

        /**
         * The getter name puts an is prefix on the boolean field IsVip, giving isIsVip.
         */
        public boolean isIsVip() {
            return IsVip;
        }
    }
}
