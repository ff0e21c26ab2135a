/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.mobileim;

public class YWLoginParam {
    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam();
    }
}
