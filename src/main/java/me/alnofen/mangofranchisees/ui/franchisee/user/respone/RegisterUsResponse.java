package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

/*
 * 注册添加加盟商
 */

public class RegisterUsResponse extends BaseResponse {

    /**
     * 0 when Data is absent or null, the same as a literal 0.
     */
    private int Data;


    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

}
