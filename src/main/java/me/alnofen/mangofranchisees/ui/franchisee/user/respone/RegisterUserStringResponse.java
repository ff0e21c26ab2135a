package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

public class RegisterUserStringResponse extends BaseResponse {

    /**
     * Null when Data is absent; empty only if the server sends "".
     */
    private String Data;


    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

}
