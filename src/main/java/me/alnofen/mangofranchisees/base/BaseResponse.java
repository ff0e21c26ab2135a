/*
 * Shared envelope for the API responses here: a success flag, a message and a state code.
 */
package me.alnofen.mangofranchisees.base;

/**
 * 接口返回的公共部分：Success、Msg、State，Data 由子类各自声明
 */
public class BaseResponse {
    /**
     * The fields have only getters and no constructor sets them, so values arrive only through
     * reflective deserialization.
     */
    private boolean Success;
    private String Msg;
    private int State;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public int getState() {
        return State;
    }
}
