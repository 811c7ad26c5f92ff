// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.InitListener: told when a local engine is ready (code 0).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
