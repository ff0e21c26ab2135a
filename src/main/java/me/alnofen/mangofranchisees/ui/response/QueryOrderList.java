/*
 * Describes a paged-looking order list response. The outer Data is an object holding Total plus an
 * inner Data list of orders, and each order holds its own OrderDetail lines. Gson binds fields by
 * name, except StateX, which reads the "State" key through @SerializedName. Callers reach an order
 * with getData().getData().get(i).
 */
package me.alnofen.mangofranchisees.ui.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryOrderList extends BaseResponse {

    /**
     * Null if the reply lacks Data. Check it before calling getData() again for the list.
     */
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }


    /**
     * The wrapper object that sits between the response and the order list.
     */
    public static class DataBeanX {

        /**
         * Read as its own key and never derived from the list, so it need not equal the list's
         * size.
         */
        private int Total;
        /**
         * Null when absent. Each element is one order.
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

        /**
         * One order row, with buyer, money and install fields alongside the state.
         */
        public static class DataBean {

            private String OrderNO;
            /**
             * The JSON key is "State". The Java name and its getter and setter use StateX, so
             * renaming the field leaves the key unchanged, but removing the annotation would make
             * Gson look for "StateX".
             */
            @SerializedName("State")
            private int StateX;
            /**
             * Display text for the state, sent separately from the numeric StateX code.
             */
            private String StateString;
            private int Count;
            /**
             * Stored as a double, the same as QueryOrderDetail, so totals with cents parse.
             */
            private double TotalMoney;
            /**
             * Also a double. It is taken from the server and not computed from the other money
             * fields.
             */
            private double ProfitMoney;
            private String UserNickname;
            private String UserHeadPortrait;
            private String UserPhone;
            /**
             * Null when the key is missing. These are this order's product lines.
             */
            private List<OrderDetailBean> OrderDetail;
            /**
             * The install amount, plus a numeric state and its display string that mirror State
             * and StateString for the order itself.
             */
            private double InstallMoney;
            private int InstallState;
            private String InstallStateString;

            public double getInstallMoney() {
                return InstallMoney;
            }

            public void setInstallMoney(double installMoney) {
                InstallMoney = installMoney;
            }

            public int getInstallState() {
                return InstallState;
            }

            public void setInstallState(int installState) {
                InstallState = installState;
            }

            public String getInstallStateString() {
                return InstallStateString;
            }

            public void setInstallStateString(String installStateString) {
                InstallStateString = installStateString;
            }

            public double getProfitMoney() {
                return ProfitMoney;
            }

            public void setProfitMoney(double profitMoney) {
                ProfitMoney = profitMoney;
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

            public int getStateX() {
                return StateX;
            }

            public void setStateX(int StateX) {
                this.StateX = StateX;
            }

            public String getStateString() {
                return StateString;
            }

            public void setStateString(String StateString) {
                this.StateString = StateString;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }



            public List<OrderDetailBean> getOrderDetail() {
                return OrderDetail;
            }

            public void setOrderDetail(List<OrderDetailBean> OrderDetail) {
                this.OrderDetail = OrderDetail;
            }



            /**
             * One product line. It extends QueryOrderDetail's line with SkuID, ProductID and
             * SkuName.
             */
            public static class OrderDetailBean {

                private String Logo;
                private String Title;
                private double MarketPrice;
                private int ProductNum;
                /**
                 * Kept as a String, while ProductID is a long, so the two ids cannot be compared
                 * directly.
                 */
                private String SkuID;
                /**
                 * Declared as long, so large product ids parse.
                 */
                private long ProductID;
                private String SkuName;

                public String getSkuID() {
                    return SkuID;
                }

                public void setSkuID(String skuID) {
                    SkuID = skuID;
                }

                public long getProductID() {
                    return ProductID;
                }

                public void setProductID(long productID) {
                    ProductID = productID;
                }

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String skuName) {
                    SkuName = skuName;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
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
            }
        }
    }

}
