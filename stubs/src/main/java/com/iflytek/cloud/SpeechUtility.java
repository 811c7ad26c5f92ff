// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechUtility: takes the app's "appid=..." setting; the stand-in synthesizer needs no account.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        // Only logs; the real call initializes the SDK.
        Log.d("SpeechStandIn", "utility created with " + params);
        return new SpeechUtility();
    }
}
