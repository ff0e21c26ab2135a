/*
 * Adds to BaseResponse a Data object carrying an ErrorCount plus a message and a success flag;
 * Gson fills msg and success from the capitalised keys Msg and Success.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import com.google.gson.annotations.SerializedName;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class Withdrawals extends BaseResponse {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ErrorCount;
        /**
         * The annotation ties this lowercase field to the Msg key; the X-suffixed accessors play
         * no part in parsing, and a missing Msg leaves msg null.
         */
        @SerializedName("Msg")
        private String msg;
        /**
         * A missing Success key leaves this false, which isSuccessX reports the same as an
         * explicit failure.
         */
        @SerializedName("Success")
        private boolean success;

        public String getMsgX() {
            return msg;
        }

        public void setMsgX(String MsgX) {
            this.msg = MsgX;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int ErrorCount) {
            this.ErrorCount = ErrorCount;
        }

        public boolean isSuccessX() {
            return success;
        }

        public void setSuccessX(boolean SuccessX) {
            this.success = SuccessX;
        }
    }
}
