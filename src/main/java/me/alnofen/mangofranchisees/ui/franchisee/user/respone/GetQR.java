/*
 * Response for the franchisee QR code: the BaseResponse envelope plus Data with the QR image
 * address and a lifetime in seconds.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 加盟店二维码
 */
public class GetQR extends BaseResponse {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String QrCodeAddress;
        /**
         * A count of seconds held as a long; a value of 3600 would be one hour.
         */
        private long ExpireSeconds;

        public String getQrCodeAddress() {
            return QrCodeAddress;
        }

        public long getExpireSeconds() {
            return ExpireSeconds;
        }
    }
}
