/*
 * Describes a response listing recent users. Each entry holds an id, an avatar string, a nickname,
 * a creation date and a phone number, bound by exact field name.
 */
package me.alnofen.mangofranchisees.ui.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class QueryLatelyUser extends BaseResponse{


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Declared as long, so ids beyond the int range parse.
         */
        private long UserID;
        private String UserHeadPortrait;
        private String UserNickname;
        /**
         * Kept as the raw string from the server. No date parsing happens here.
         */
        private String CreateDate;
        private String Phone;

        public long getUserID() {
            return UserID;
        }

        public void setUserID(long UserID) {
            this.UserID = UserID;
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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
