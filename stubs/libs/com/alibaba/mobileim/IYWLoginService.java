/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWLoginService {
    /** 没有 IM 服务：登录总是失败 */
    public void login(YWLoginParam param, IWxCallback callback) {
        callback.onError(-1, "IM service stand-in: not available");
    }
}
