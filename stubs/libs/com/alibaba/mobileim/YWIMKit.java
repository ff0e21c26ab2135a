/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.mobileim;

public class YWIMKit {
    public IYWLoginService getLoginService() {
        return new IYWLoginService();
    }
}
