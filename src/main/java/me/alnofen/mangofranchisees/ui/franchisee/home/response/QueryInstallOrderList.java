/*
 * Gson-mapped reply whose Data object carries a Total count and a Data list of order entries, each
 * with install money and state, user nickname, head portrait, an order number, a state code and
 * text, a count, a total amount and a detail list. Gson fills the fields by reflection and matches
 * JSON keys to field names exactly, so these capitalised names must stay equal to the keys. The
 * accessors only read and write the fields.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryInstallOrderList extends BaseResponse {

    /**
     * Null when the reply has no Data key or sends it as JSON null, so callers must check it
     * before reading Total or the list.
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
         * Read from the reply, not counted from the list, and left at 0 when the key is absent
         * because Gson keeps missing primitives at their Java default.
         */
        private int Total;
        /**
         * Same key name as the outer field but a JSON array at this level; each element becomes a
         * DataBean, and an absent key leaves this null rather than an empty list.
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
             * Amounts are plain doubles, so a value such as 0.1 is held with binary rounding and
             * should be formatted before display.
             */
            private double InstallMoney;
            private int InstallState;
            /**
             * Typed Object, so Gson stores whatever JSON arrives: a String for text, a Double for
             * a number, a map for an object, or null; check the type before casting.
             */
            private Object InstallStateString;
            private String UserNickname;
            private String UserHeadPortrait;
            private String UserPhone;
            private String OrderNO;
            /**
             * Maps the JSON key State onto StateX; without the annotation Gson would look for a
             * key named StateX and leave this at 0.
             */
            @SerializedName("State")
            private int StateX;
            private String StateString;
            private int Count;
            private double TotalMoney;
            /**
             * The element type is unknown, so Gson builds generic values such as maps, lists,
             * strings and doubles instead of typed beans.
             */
            private List<?> OrderDetail;

            public double getInstallMoney() {
                return InstallMoney;
            }

            public void setInstallMoney(double InstallMoney) {
                this.InstallMoney = InstallMoney;
            }

            public int getInstallState() {
                return InstallState;
            }

            public void setInstallState(int InstallState) {
                this.InstallState = InstallState;
            }

            public Object getInstallStateString() {
                return InstallStateString;
            }

            public void setInstallStateString(Object InstallStateString) {
                this.InstallStateString = InstallStateString;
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

            /**
             * 用户联系方式
             */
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

            public List<?> getOrderDetail() {
                return OrderDetail;
            }

            public void setOrderDetail(List<?> OrderDetail) {
                this.OrderDetail = OrderDetail;
            }
        }
    }
}
