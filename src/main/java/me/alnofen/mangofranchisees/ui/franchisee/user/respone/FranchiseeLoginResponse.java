/*
 * Models the login reply as a three-level tree: this BaseResponse subclass holds Data, Data holds
 * the LIV string plus one FranchiseeBean, and that bean holds the merchant's profile, address,
 * VIP, contact and money fields. Gson fills the tree by field name, or by the @SerializedName
 * value where one is given, and sets fields directly without calling the getters or setters. Keys
 * absent from the JSON leave references null, numbers 0 and booleans false, so callers should
 * null-check Data and Franchisee before reading deeper.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import com.google.gson.annotations.SerializedName;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class FranchiseeLoginResponse extends BaseResponse {

    /**
     * Null when the reply has no Data key or carries JSON null there; check it before reading LIV
     * or Franchisee.
     */
    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static, so Gson can create it without an instance of the enclosing response; the same holds
     * for FranchiseeBean below.
     */
    public static class DataBean {
        /**
         * Kept as the raw string from the reply; nothing in this class reads or transforms it.
         */
        private String LIV;
        private DataBean.FranchiseeBean Franchisee;

        public String getLIV() {
            return LIV;
        }

        public void setLIV(String LIV) {
            this.LIV = LIV;
        }

        public DataBean.FranchiseeBean getFranchisee() {
            return Franchisee;
        }

        public void setFranchisee(DataBean.FranchiseeBean Franchisee) {
            this.Franchisee = Franchisee;
        }

        /**
         * Every field here is copied as-is from the JSON: strings keep whatever format the server
         * sends, and the only renamed mapping is state, which takes the State key.
         */
        public static class FranchiseeBean {
            //加盟商ID
            private long FranchiseeID;
            //加盟商账号
            private String Account;
            //加盟商logo
            private String FranchiseeLogo;
            //是否开启自动打印开关
            private boolean IsInvoice;
            //商家公告
            private String Announcement;
            //省
            private String Province;
            //市
            private String City;
            //区
            private String Area;
            //详细地址
            private String Details;
            //经度
            private String Longitude;
            //纬度
            private String Latitude;
            //积分
            private double Score;
            //是否是Vip用户
            private boolean IsVip;
            //账户名称
            private String FranchiseeName;
            //有效截止时间
            private String VipExpireDate;
            //联系人
            private String LinkMan;
            //联系电话
            private String LinkPhone;
            //座机
            private String Tel;
            //账户开通时间
            private String CreateDate;
            //0不可用 1 可用
            @SerializedName("State")
            private int state;//像这样, 在类的字段上面加上 @SerializedName 注解, 参数写上与接口中返回的名称相同的名字
            //累计金额
            private double HistorySumMoney;
            //可用余额
            private double AvailableCash;
            /**
             * 手机号
             */
            private String IMUserName;
            /**
             * 密码
             */
            private String IMUserPass;
            /**
             * 销量
             */
            private long Sales;
            /**
             * 计算出用户离我的距离
             */
            private String Distance;

            /**
             * FranchiseeID is a long, so identifiers beyond the int range still fit here, unlike
             * the int FranchiseeID held by the bank-card and ledger beans in this package.
             */
            public long getFranchiseeID() {
                return FranchiseeID;
            }

            public void setFranchiseeID(long FranchiseeID) {
                this.FranchiseeID = FranchiseeID;
            }

            public String getFranchiseeName() {
                return FranchiseeName;
            }

            public void setFranchiseeName(String franchiseeName) {
                FranchiseeName = franchiseeName;
            }

            public String getFranchiseeLogo() {
                return FranchiseeLogo;
            }

            public void setFranchiseeLogo(String FranchiseeLogo) {
                this.FranchiseeLogo = FranchiseeLogo;
            }

            public long getSales() {
                return Sales;
            }

            public void setSales(long sales) {
                Sales = sales;
            }

            public String getAnnouncement() {
                return Announcement;
            }

            public void setAnnouncement(String announcement) {
                Announcement = announcement;
            }

            /**
             * The doubled Is prefix comes from putting the is-getter pattern on a field already
             * named IsInvoice; a missing IsInvoice key leaves the switch false.
             */
            public boolean isIsInvoice() {
                return IsInvoice;
            }

            public void setIsInvoice(boolean IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getDetails() {
                return Details;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }

            /**
             * Longitude and Latitude arrive as strings, so a caller must parse them, for example
             * with Double.parseDouble, before any distance or map math; a null value throws
             * NullPointerException there and an empty one NumberFormatException.
             */
            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            /**
             * False both when the reply says so and when the IsVip key is absent; VipExpireDate is
             * a raw string and this class never compares it with the current time.
             */
            public boolean isIsVip() {
                return IsVip;
            }

            public void setIsVip(boolean IsVip) {
                this.IsVip = IsVip;
            }

            public String getVipExpireDate() {
                return VipExpireDate;
            }

            public void setVipExpireDate(String VipExpireDate) {
                this.VipExpireDate = VipExpireDate;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public void setLinkMan(String LinkMan) {
                this.LinkMan = LinkMan;
            }

            public String getLinkPhone() {
                return LinkPhone;
            }

            public void setLinkPhone(String LinkPhone) {
                this.LinkPhone = LinkPhone;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public int getStateX() {
                return state;
            }

            public void setStateX(int state) {
                this.state = state;
            }

            /**
             * HistorySumMoney and AvailableCash are independent doubles copied from the reply;
             * nothing here checks that the available amount stays within the cumulative total.
             */
            public double getHistorySumMoney() {
                return HistorySumMoney;
            }

            public void setHistorySumMoney(double HistorySumMoney) {
                this.HistorySumMoney = HistorySumMoney;
            }

            public double getAvailableCash() {
                return AvailableCash;
            }

            public void setAvailableCash(double AvailableCash) {
                this.AvailableCash = AvailableCash;
            }

            public String getAccount() {
                return Account;
            }

            public void setAccount(String account) {
                Account = account;
            }

            public String getIMUserName() {
                return IMUserName;
            }

            public void setIMUserName(String IMUserName) {
                this.IMUserName = IMUserName;
            }

            /**
             * Stored as a plain string exactly as received; this class neither masks nor clears
             * it.
             */
            public String getIMUserPass() {
                return IMUserPass;
            }

            public void setIMUserPass(String IMUserPass) {
                this.IMUserPass = IMUserPass;
            }

            /**
             * Distance is text, not a number, and this class never recalculates it.
             */
            public String getDistance() {
                return Distance;
            }

            public void setDistance(String distance) {
                Distance = distance;
            }

        }
    }
}
