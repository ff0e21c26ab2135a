/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    /** 没有推送服务：注册总是失败 */
    public void register(Context context, CommonCallback callback) {
        callback.onFailed("-1", "push service stand-in: not available");
    }
}
