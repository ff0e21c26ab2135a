/*
 * Adds to BaseResponse a String Data value and a separate RunSuccess flag, each with its own
 * getter and setter; Data starts null and RunSuccess false, so an unset flag reads as not
 * successful.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class CommentFileUpLoadResponse extends BaseResponse {


    /**
     * 访问的url
     */

    private String Data;
    private boolean RunSuccess;

    public boolean isRunSuccess() {
        return RunSuccess;
    }

    public void setRunSuccess(boolean RunSuccess) {
        this.RunSuccess = RunSuccess;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

}
