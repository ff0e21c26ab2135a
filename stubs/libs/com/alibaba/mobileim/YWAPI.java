/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
    public static void init(Application application, String appKey) {
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit();
    }
}
