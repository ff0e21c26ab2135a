/*
 * Describes the response for one order. Unlike the other responses here, its fields sit at the top
 * level rather than under Data. It carries the order number, state text, item count, total, buyer
 * details and a list of line items. Each field binds by its exact name.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryOrderDetail extends BaseResponse{

    /**
     * An int, so a missing key reads as 0.
     */
    private int Count;
    private String OrderNO;
    /**
     * A display string taken as sent. No numeric state code is mapped in this class.
     */
    private String StateString;
    /**
     * Held as double, as QueryOrderList keeps the same key, so a total with cents parses.
     */
    private double TotalMoney;
    private String UserHeadPortrait;
    private String UserNickname;
    private String UserPhone;
    /**
     * Null when the key is absent. Each element is one product line of the order.
     */
    private List<OrderDetailBean> OrderDetail;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public String getStateString() {
        return StateString;
    }

    public void setStateString(String StateString) {
        this.StateString = StateString;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getUserHeadPortrait() {
        return UserHeadPortrait;
    }

    public void setUserHeadPortrait(String UserHeadPortrait) {
        this.UserHeadPortrait = UserHeadPortrait;
    }

    public String getUserNickname() {
        return UserNickname;
    }

    public void setUserNickname(String UserNickname) {
        this.UserNickname = UserNickname;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.UserPhone = UserPhone;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(List<OrderDetailBean> OrderDetail) {
        this.OrderDetail = OrderDetail;
    }

    /**
     * One product line of the order. Unlike the list version, it has no SKU or product id.
     */
    public static class OrderDetailBean {

        private String Logo;
        /**
         * Held as double like TotalMoney, so a price with cents parses.
         */
        private double MarketPrice;
        /**
         * The quantity for this line. It stays 0 if the key is missing.
         */
        private int ProductNum;
        private String Title;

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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
