// Stand-in for the JPush SDK's cn.jpush.android.api.JPluginPlatformInterface (vendor push channels such as Huawei): no vendor channel here.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }

    /** The vendor channel's sign-in result; there is no vendor channel, so it is only logged. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("JPushStandIn", "plugin platform result " + requestCode + "/" + resultCode);
    }
}
