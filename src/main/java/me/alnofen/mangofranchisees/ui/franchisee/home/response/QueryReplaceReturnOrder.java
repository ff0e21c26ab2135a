/*
 * Gson-mapped reply for return orders: its Data object holds a Total count and a Data list of
 * entries with a return order number, a state code, product title, SKU name, logo, market price,
 * product count, return money, user nickname, head portrait, phone and the related order number.
 * Gson matches JSON keys to field names exactly, so the capitalised names must stay equal to the
 * keys, and the accessors only read and write the fields.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryReplaceReturnOrder extends BaseResponse {

    /**
     * Null when the reply lacks a Data key or sends JSON null; check it before reading Total or
     * the list.
     */
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public static class DataBeanX {

        /**
         * Taken from the reply rather than from the list size, and 0 when the key is missing.
         */
        private int Total;
        /**
         * JSON array under the same key name as the outer object; each element becomes a DataBean,
         * and a missing key leaves null, not an empty list.
         */
        private List<DataBean> Data;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            /**
             * Kept apart from OrderNO below; each is filled only from its own key, so a missing
             * key leaves that one null without affecting the other.
             */
            private String ReturnOrderNO;
            /**
             * Reads the JSON key State into StateX; without this annotation Gson would expect a
             * key named StateX and the field would stay 0.
             */
            @SerializedName("State")
            private int StateX;
            private String Title;
            private String SkuName;
            private String Logo;
            /**
             * Prices and money are doubles, so amounts carry binary rounding and need formatting
             * before display.
             */
            private double MarketPrice;
            /**
             * Stays 0 when the key is absent, so 0 here cannot be told apart from a missing value.
             */
            private int ProductNum;
            private double ReturnMoney;
            private String UserNickname;
            private String UserHeadPortrait;
            private String UserPhone;
            private String OrderNO;

            public String getReturnOrderNO() {
                return ReturnOrderNO;
            }

            public void setReturnOrderNO(String ReturnOrderNO) {
                this.ReturnOrderNO = ReturnOrderNO;
            }

            public int getStateX() {
                return StateX;
            }

            public void setStateX(int StateX) {
                this.StateX = StateX;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getSkuName() {
                return SkuName;
            }

            public void setSkuName(String SkuName) {
                this.SkuName = SkuName;
            }

            public String getLogo() {
                return Logo;
            }

            public void setLogo(String Logo) {
                this.Logo = Logo;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public double getReturnMoney() {
                return ReturnMoney;
            }

            public void setReturnMoney(double ReturnMoney) {
                this.ReturnMoney = ReturnMoney;
            }

            public String getUserNickname() {
                return UserNickname;
            }

            public void setUserNickname(String UserNickname) {
                this.UserNickname = UserNickname;
            }

            public String getUserHeadPortrait() {
                return UserHeadPortrait;
            }

            public void setUserHeadPortrait(String UserHeadPortrait) {
                this.UserHeadPortrait = UserHeadPortrait;
            }

            public String getUserPhone() {
                return UserPhone;
            }

            public void setUserPhone(String UserPhone) {
                this.UserPhone = UserPhone;
            }

            public String getOrderNO() {
                return OrderNO;
            }

            public void setOrderNO(String OrderNO) {
                this.OrderNO = OrderNO;
            }
        }
    }
}
