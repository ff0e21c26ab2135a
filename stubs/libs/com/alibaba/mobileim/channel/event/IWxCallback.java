/* Plain stand-in for the Alibaba IM / wxlib / push services (see README): no such service here; lets the app code run. */
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String info);
}
