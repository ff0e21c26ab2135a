/*
 * Holds a reply whose Data carries three money totals and a list of entry records, each a
 * ShouDetailBean with amount, two int type codes, description, creation date, bank and order
 * references. The totals and the list are stored independently: nothing here derives AvailableCash
 * from HistorySumMoney and AllPayOut or sums the entries, so any agreement between them rests on
 * the values received. The list is null until set and getShouDetail hands back the same reference,
 * so changes made through it show up in this object.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class ShouzhiDetail extends BaseResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so an instance can be made without an enclosing ShouzhiDetail.
     */
    public static class DataBean {

        /**
         * 历史总金额
         */
        private double HistorySumMoney;
        /**
         * 总出账
         */
        private double AllPayOut;
        /**
         * 可用金额
         */
        private double AvailableCash;
        /**
         * 收支详情
         */
        private List<ShouDetailBean> shouDetail;

        public double getHistorySumMoney() {
            return HistorySumMoney;
        }

        public void setHistorySumMoney(double HistorySumMoney) {
            this.HistorySumMoney = HistorySumMoney;
        }

        public double getAllPayOut() {
            return AllPayOut;
        }

        public void setAllPayOut(double AllPayOut) {
            this.AllPayOut = AllPayOut;
        }

        public double getAvailableCash() {
            return AvailableCash;
        }

        public void setAvailableCash(double AvailableCash) {
            this.AvailableCash = AvailableCash;
        }

        public List<ShouDetailBean> getShouDetail() {
            return shouDetail;
        }

        public void setShouDetail(List<ShouDetailBean> shouDetail) {
            this.shouDetail = shouDetail;
        }

        /**
         * One record per entry; the fields carry no validation, so a zero BankID or a null
         * BankCardNumber is stored as it comes.
         */
        public static class ShouDetailBean {

            /**
             * GUID, BankCardNumber and OrderNO are the String identifiers; the numeric ones,
             * FranchiseeID, CreateAccount and BankID, are ints and read 0 when unset.
             */
            private String GUID;
            private int FranchiseeID;
            /**
             * money is a plain double; this class enforces no sign or range, so a negative amount
             * is stored as given.
             */
            private double money;
            /**
             * type and ShouType are two separate int codes with no range check or meaning attached
             * in this class; both read 0 when unset.
             */
            private int type;
            private String Description;
            private String CreateDate;
            private int CreateAccount;
            private int BankID;
            private int ShouType;
            /**
             * Kept as text, so leading zeros survive.
             */
            private String BankCardNumber;
            private String OrderNO;

            /**
             * OrderNO is a String, so it is null, not 0, for entries without one.
             */
            public String getOrderNO() {
                return OrderNO;
            }

            public void setOrderNO(String orderNO) {
                OrderNO = orderNO;
            }

            public String getGUID() {
                return GUID;
            }

            public void setGUID(String GUID) {
                this.GUID = GUID;
            }

            public int getFranchiseeID() {
                return FranchiseeID;
            }

            public void setFranchiseeID(int FranchiseeID) {
                this.FranchiseeID = FranchiseeID;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public int getCreateAccount() {
                return CreateAccount;
            }

            public void setCreateAccount(int CreateAccount) {
                this.CreateAccount = CreateAccount;
            }

            public int getBankID() {
                return BankID;
            }

            public void setBankID(int BankID) {
                this.BankID = BankID;
            }

            public int getShouType() {
                return ShouType;
            }

            public void setShouType(int ShouType) {
                this.ShouType = ShouType;
            }

            public String getBankCardNumber() {
                return BankCardNumber;
            }

            public void setBankCardNumber(String BankCardNumber) {
                this.BankCardNumber = BankCardNumber;
            }
        }
    }
}
