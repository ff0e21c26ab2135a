/*
 * Carries a list of bank-card records under Data, each a DataBean with card number, bank name,
 * holder, creation date and a state code that Gson reads from the State key. An absent or null
 * Data leaves the list null, while an empty JSON array gives an empty list, so callers must handle
 * both.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryFranchiseeBankCard extends BaseResponse {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        /**
         * Held as int, while the login bean stores FranchiseeID as long, so an ID outside the int
         * range cannot be held here.
         */
        private int FranchiseeID;
        /**
         * Card number kept as text, so leading zeros and digit runs beyond the range of a long
         * survive unchanged.
         */
        private String BankCardNumber;
        private String BankName;
        /**
         * Declared as Object, so Gson builds it from whatever JSON value arrives, such as a
         * string, a number, a map, a list or null; check its runtime type before use.
         */
        private Object BankCardPhone;
        private String Cardholder;
        private String CreateDate;
        @SerializedName("State")
        private int state;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getFranchiseeID() {
            return FranchiseeID;
        }

        public void setFranchiseeID(int FranchiseeID) {
            this.FranchiseeID = FranchiseeID;
        }

        public String getBankCardNumber() {
            return BankCardNumber;
        }

        public void setBankCardNumber(String BankCardNumber) {
            this.BankCardNumber = BankCardNumber;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public Object getBankCardPhone() {
            return BankCardPhone;
        }

        public void setBankCardPhone(Object BankCardPhone) {
            this.BankCardPhone = BankCardPhone;
        }

        public String getCardholder() {
            return Cardholder;
        }

        public void setCardholder(String Cardholder) {
            this.Cardholder = Cardholder;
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
    }


}
