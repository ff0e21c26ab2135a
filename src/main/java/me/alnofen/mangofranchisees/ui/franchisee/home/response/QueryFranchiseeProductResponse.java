/*
 * Holds a list of franchisee products on top of BaseResponse's common fields, one DataBean per
 * item with ids, display text, image, price, sales count and two profit figures. The fields are
 * plain storage with no checks, so a list never set stays null and numbers never set keep Java's
 * default of 0.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryFranchiseeProductResponse extends BaseResponse {


    /**
     * Null until set; check it before iterating.
     */
    private List<DataBean> Data;


    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * ProductID is numeric while SkuId is a string, so the two ids are stored, compared and
         * passed in different forms.
         */
        private int ProductID;
        private String SkuId;
        private String Logo;
        private String SkuName;
        private String Title;
        /**
         * Price is a double but Profit and VipProfit are floats, so arithmetic mixing them widens
         * the floats to double.
         */
        private double Price;
        private int SoldCount;
        private float Profit;
        private float VipProfit;

        public float getVipProfit() {
            return VipProfit;
        }

        /**
         * Assigns without this., which works only because the parameter name differs in case from
         * the field.
         */
        public void setVipProfit(float vipProfit) {
            VipProfit = vipProfit;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getSkuId() {
            return SkuId;
        }

        public void setSkuId(String SkuId) {
            this.SkuId = SkuId;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setSkuName(String SkuName) {
            this.SkuName = SkuName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getSoldCount() {
            return SoldCount;
        }

        public void setSoldCount(int SoldCount) {
            this.SoldCount = SoldCount;
        }

        public float getProfit() {
            return Profit;
        }

        public void setProfit(float Profit) {
            this.Profit = Profit;
        }
    }
}
