/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return new CloudPushService();
    }
}
