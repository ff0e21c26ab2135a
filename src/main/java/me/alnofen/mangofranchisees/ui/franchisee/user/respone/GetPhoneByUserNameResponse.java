/*
 * Response envelope whose Data object carries one Phone string for the queried user name.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 按用户名查绑定手机
 */
public class GetPhoneByUserNameResponse extends BaseResponse {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Phone;

        public String getPhone() {
            return Phone;
        }
    }
}
