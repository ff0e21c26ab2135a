package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * Unlike the other responses here, the order fields sit at the top level, not under Data.
 */
public class QueryOrderDetail extends BaseResponse{

    private int Count;
    private String OrderNO;
    private String StateString;
    /**
     * Held as int: a JSON 12.0 reads as 12, but 12.5 fails the whole parse. QueryOrderList keeps
     * the same key as double.
     */
    private int TotalMoney;
    private String UserHeadPortrait;
    private String UserNickname;
    private String UserPhone;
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

    public int getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(int TotalMoney) {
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

    public static class OrderDetailBean {

        private String Logo;
        /**
         * Same rule as TotalMoney: a fractional JSON value fails the parse.
         */
        private int MarketPrice;
        private int ProductNum;
        private String Title;

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public int getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(int MarketPrice) {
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
