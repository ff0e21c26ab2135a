/*
 * Models a list response on top of BaseResponse: Data holds DataBean rows, each combining order
 * fields (numbers, buyer, payment, states, dates, express), the fields of one product, return
 * fields (id, money, state, type, reason, remark) and a nested detail list of DetailBean products.
 * Every member is plain storage with a getter and setter and no validation, filled when the
 * response body is converted. OrderManagerFragment reads only whether Data is null or empty.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 商品安装返修订单列表
 */
public class QueryInstallOrderAndReturnResponse extends BaseResponse {

    /**
     * Null when the server sends no list; OrderManagerFragment handles null and empty alike by
     * showing its placeholder.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String IMUserName;
        /**
         * OrderNo and OrderDetailGUID are plain strings with no format check here.
         */
        private String OrderNo;
        private String OrderDetailGUID;
        /**
         * Its getter is isIsAgent, following the bean rule of prefixing a boolean property's
         * getter with is.
         */
        private boolean IsAgent;
        /**
         * NickName, Phone and HeadPortrait are unchecked strings and stay null when absent.
         */
        private String NickName;
        private String Phone;
        /**
         * Money amounts (PayMoney, ReturnMoney, ProductPrice) are doubles and stay 0 when never
         * set.
         */
        private double PayMoney;
        /**
         * AllNum and ProductNum are separate ints, and this class does not relate one to the
         * other.
         */
        private int AllNum;
        private String HeadPortrait;
        /**
         * InstallState, OrderState, ReturnState and ReturnType are raw int codes with no mapping
         * in this class; a code the server omits stays 0, which cannot be told apart from a sent
         * 0.
         */
        private int InstallState;
        private int OrderState;
        /**
         * CreateDate and ApplyReturnDate are unparsed strings, so sorting or comparing them is
         * textual unless the reader parses them.
         */
        private String CreateDate;
        /**
         * The three express fields are typed Object, so their getters return whatever value
         * conversion produced, possibly null, and callers must check the runtime type before
         * casting.
         */
        private Object ExpressNO;
        private Object ExpressName;
        private Object ExpressCom;
        /**
         * ProductID through ProductNum describe one product directly on the row, and detail
         * repeats the same seven fields for each item in DetailBean.
         */
        private int ProductID;
        private String SkuID;
        /**
         * ReturnOrdersID is an int and ReturnNo a string; when ReturnOrdersID is absent it stays
         * 0.
         */
        private int ReturnOrdersID;
        private double ReturnMoney;
        private String ProductName;
        private String SkuName;
        private double ProductPrice;
        private String ProductImages;
        private int ProductNum;
        private int ReturnState;
        private int ReturnType;
        private String ReturnReason;
        private String ApplyReturnDate;
        private String ReturnNo;
        private String ReturnRemark;
        /**
         * Null when the row carries no detail list, so check it before iterating.
         */
        private List<DetailBean> detail;

        public String getIMUserName() {
            return IMUserName;
        }

        public void setIMUserName(String IMUserName) {
            this.IMUserName = IMUserName;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getOrderDetailGUID() {
            return OrderDetailGUID;
        }

        public void setOrderDetailGUID(String OrderDetailGUID) {
            this.OrderDetailGUID = OrderDetailGUID;
        }

        public boolean isIsAgent() {
            return IsAgent;
        }

        public void setIsAgent(boolean IsAgent) {
            this.IsAgent = IsAgent;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public double getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(double PayMoney) {
            this.PayMoney = PayMoney;
        }

        public int getAllNum() {
            return AllNum;
        }

        public void setAllNum(int AllNum) {
            this.AllNum = AllNum;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public int getInstallState() {
            return InstallState;
        }

        public void setInstallState(int InstallState) {
            this.InstallState = InstallState;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getExpressNO() {
            return ExpressNO;
        }

        public void setExpressNO(Object ExpressNO) {
            this.ExpressNO = ExpressNO;
        }

        public Object getExpressName() {
            return ExpressName;
        }

        public void setExpressName(Object ExpressName) {
            this.ExpressName = ExpressName;
        }

        public Object getExpressCom() {
            return ExpressCom;
        }

        public void setExpressCom(Object ExpressCom) {
            this.ExpressCom = ExpressCom;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getSkuID() {
            return SkuID;
        }

        public void setSkuID(String SkuID) {
            this.SkuID = SkuID;
        }

        public int getReturnOrdersID() {
            return ReturnOrdersID;
        }

        public void setReturnOrdersID(int ReturnOrdersID) {
            this.ReturnOrdersID = ReturnOrdersID;
        }

        public double getReturnMoney() {
            return ReturnMoney;
        }

        public void setReturnMoney(double ReturnMoney) {
            this.ReturnMoney = ReturnMoney;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setSkuName(String SkuName) {
            this.SkuName = SkuName;
        }

        public double getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(double ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public String getProductImages() {
            return ProductImages;
        }

        public void setProductImages(String ProductImages) {
            this.ProductImages = ProductImages;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int ProductNum) {
            this.ProductNum = ProductNum;
        }

        public int getReturnState() {
            return ReturnState;
        }

        public void setReturnState(int ReturnState) {
            this.ReturnState = ReturnState;
        }

        public int getReturnType() {
            return ReturnType;
        }

        public void setReturnType(int ReturnType) {
            this.ReturnType = ReturnType;
        }

        public String getReturnReason() {
            return ReturnReason;
        }

        public void setReturnReason(String ReturnReason) {
            this.ReturnReason = ReturnReason;
        }

        public String getApplyReturnDate() {
            return ApplyReturnDate;
        }

        public void setApplyReturnDate(String ApplyReturnDate) {
            this.ApplyReturnDate = ApplyReturnDate;
        }

        public String getReturnNo() {
            return ReturnNo;
        }

        public void setReturnNo(String ReturnNo) {
            this.ReturnNo = ReturnNo;
        }

        public String getReturnRemark() {
            return ReturnRemark;
        }

        public void setReturnRemark(String ReturnRemark) {
            this.ReturnRemark = ReturnRemark;
        }

        /**
         * Returns the stored list itself, so changes made through it change this row.
         */
        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Each entry is one product of the row; its seven getters and setters are ordered
         * differently from the fields but cover all of them.
         */
        public static class DetailBean {

            private int ProductID;
            private String SkuID;
            private String ProductName;
            private String SkuName;
            private double ProductPrice;
            private String ProductImages;
            private int ProductNum;

            public String getProductImages() {
                return ProductImages;
            }

            public void setProductImages(String ProductImages) {
                this.ProductImages = ProductImages;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getSkuName() {
                return SkuName;
            }

            public void setSkuName(String SkuName) {
                this.SkuName = SkuName;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(double ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public String getSkuID() {
                return SkuID;
            }

            public void setSkuID(String SkuID) {
                this.SkuID = SkuID;
            }
        }
    }
}
