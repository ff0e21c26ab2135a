/*
 * Adds a single boolean Data flag to BaseResponse, read through isData; it reads false until
 * setData or the parser assigns it.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class BooleanResponse extends BaseResponse {

    private boolean Data;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

}
