/*
 * Models a reply in three levels: this BaseResponse subclass holds Data, Data holds the LIV string
 * and one FranchiseeBean, and that bean carries operator identity, password, contact, address,
 * withdrawal, balance and QR-code fields. Gson matches JSON keys to fields by name, or to the
 * @SerializedName value on state, and never calls the accessors while parsing. Absent keys leave
 * references null and numbers 0, so Data and Franchisee need null checks before use.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import com.google.gson.annotations.SerializedName;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class OperatorRespone extends BaseResponse {

    /**
     * Null when the reply lacks Data or sends JSON null for it.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static so Gson can build it without an enclosing response; the order of Franchisee and LIV
     * does not matter, since keys are matched by name.
     */
    public static class DataBean {

        private FranchiseeBean Franchisee;
        /**
         * Kept as the raw string from the reply; nothing here reads or changes it.
         */
        private String LIV;

        public String getLIV() {
            return LIV;
        }

        public void setLIV(String LIV) {
            this.LIV = LIV;
        }

        public FranchiseeBean getFranchisee() {
            return Franchisee;
        }

        public void setFranchisee(FranchiseeBean Franchisee) {
            this.Franchisee = Franchisee;
        }

        /**
         * Despite its name, the members are operator fields; what ties this bean to the JSON is
         * the Data object's Franchisee key matching the field name Franchisee, not the type name.
         */
        public static class FranchiseeBean {
            /**
             * 操作员ID
             */
            private long OperatorID;
            /**
             * 账号
             */
            private String Account;
            /**
             * 操作员名字
             */
            private String OperatorName;
            /**
             * 密码
             */
            private String Pwd;
            /**
             * 操作员logo
             */
            private String OperatorLogo;
            /**
             * 联系人
             */
            private String LinkMan;
            /**
             * 联系电话
             */
            private String LinkPhone;
            /**
             * 绑定手机
             */
            private String BindPhone;
            /**
             * 省
             */
            private String Province;
            /**
             * 市
             */
            private String City;
            /**
             * 县
             */
            private String Area;
            /**
             * 详情地址
             */
            private String Details;
            /**
             * 经度
             */
            private String Longitude;
            /**
             * 纬度
             */
            private String Latitude;
            /**
             * 提现密码
             */
            private String WithdrawalsPwd;
            /**
             * 累计金额
             */
            private double HistorySumMoney;
            /**
             * 可用提现金额
             */
            private double AvailableCash;
            /**
             * 提现密码错误记录次数
             */
            private String PWSSUMErrorJSON;
            /**
             * 二维码地址
             */
            private String QrCodeAddress;
            /**
             * 二维码过期时间
             */
            private long QrCode_Expire_Seconds;
            /**
             * 创建时间
             */
            private String CreateDate;
            /**
             * 状态  0不可用 1、可用
             */
            @SerializedName("State")
            private int state;

            /**
             * OperatorID is a long, so values beyond the int range still fit.
             */
            public long getOperatorID() {
                return OperatorID;
            }

            public void setOperatorID(long OperatorID) {
                this.OperatorID = OperatorID;
            }

            public String getAccount() {
                return Account;
            }

            public void setAccount(String Account) {
                this.Account = Account;
            }

            public String getOperatorName() {
                return OperatorName;
            }

            public void setOperatorName(String OperatorName) {
                this.OperatorName = OperatorName;
            }

            /**
             * Pwd is stored exactly as the reply sends it; this class applies no hashing, masking
             * or clearing.
             */
            public String getPwd() {
                return Pwd;
            }

            public void setPwd(String Pwd) {
                this.Pwd = Pwd;
            }

            public String getOperatorLogo() {
                return OperatorLogo;
            }

            public void setOperatorLogo(String OperatorLogo) {
                this.OperatorLogo = OperatorLogo;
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
             * Longitude and Latitude are strings, so they must be parsed before numeric use; null
             * or empty values fail to parse.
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

            /**
             * Held as a plain string like Pwd, with no processing in this class.
             */
            public String getWithdrawalsPwd() {
                return WithdrawalsPwd;
            }

            public void setWithdrawalsPwd(String WithdrawalsPwd) {
                this.WithdrawalsPwd = WithdrawalsPwd;
            }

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

            /**
             * A String here, so whatever it holds is left unparsed by this class and any structure
             * inside must be decoded by the caller.
             */
            public String getPWSSUMErrorJSON() {
                return PWSSUMErrorJSON;
            }

            public void setPWSSUMErrorJSON(String PWSSUMErrorJSON) {
                this.PWSSUMErrorJSON = PWSSUMErrorJSON;
            }

            public String getQrCodeAddress() {
                return QrCodeAddress;
            }

            public void setQrCodeAddress(String QrCodeAddress) {
                this.QrCodeAddress = QrCodeAddress;
            }

            /**
             * A long with no unit conversion or check here; it reads 0 when the key is absent.
             */
            public long getQrCode_Expire_Seconds() {
                return QrCode_Expire_Seconds;
            }

            public void setQrCode_Expire_Seconds(long QrCode_Expire_Seconds) {
                this.QrCode_Expire_Seconds = QrCode_Expire_Seconds;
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
             * BindPhone is read and written only through this pair, declared last though its field
             * sits mid-bean.
             */
            public String getBindPhone() {
                return BindPhone;
            }

            public void setBindPhone(String bindPhone) {
                BindPhone = bindPhone;
            }
        }
    }
}
