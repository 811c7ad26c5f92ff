/*
 * Plays the WeChat app's side of the app's sharing code in tests. install registers a package that
 * the open SDK accepts as an installed, correctly signed WeChat. absent resets the app's
 * share-manager singleton so that it is rebuilt against the current test's application. sent reads
 * back the request the SDK launched toward WeChat, and answer posts a response through the SDK
 * channel and starts the app's entry activity with it. Call install or absent before the sharing
 * screen opens, and sent before answering.
 */
package selvania.wk.com.storeboxmerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.wxapi.WXEntryActivity;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

/** The WeChat app on the device, as the WeChat open SDK sees it and talks to it. */
public final class WeChat {
    private WeChat() {
    }

    /**
     * WeChat is not on the device yet, and the app's share manager will be made anew, as in a new
     * process: it is a singleton that keeps the application it was first made with, and a screen of
     * an earlier test in this JVM may have made it. Call before the sharing screen opens.
     */
    public static void absent() throws Exception {
        Field manager = WechatShareManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        // Nulling the static field by reflection is what makes the next screen build a new
        // manager.
        manager.set(null, null);
    }

    /**
     * Installs WeChat the way the SDK checks for it: package com.tencent.mm signed with the
     * certificate the SDK itself compares against (read from its WXApiImplComm), and declaring in
     * its meta-data that it supports this SDK's version; the share manager is made anew (absent()).
     */
    public static void install() throws Exception {
        absent();
        // The fake package carries the signature string the SDK itself holds, so the SDK's
        // signature comparison matches it.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        wx.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // Declares exactly the SDK's own version as supported, so the installed app passes the
        // SDK's version check.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The message the app handed to WeChat last (the SDK starts WeChat's entry screen with it). */
    public static SendMessageToWX.Req sent() {
        // Fails unless the next started screen belongs to the WeChat package, so a share that
        // never left the app is caught here.
        Intent open = nextStarted();
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, open.getComponent().getPackageName());
        // The request is rebuilt from the intent extras the SDK wrote.
        return new SendMessageToWX.Req(open.getExtras());
    }

    /** WeChat reports a finished share back to the app's WXEntryActivity, as its SDK channel does. */
    public static void shared() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // ERR_OK reports the share as succeeded.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        answer(resp, WXEntryActivity.class);
    }

    /** WeChat answers the app the way its SDK channel does: to the app's wxapi entry screen, which is started. */
    public static <T extends Activity> T answer(BaseResp resp, Class<T> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send returns false when it could not deliver; the assertion turns that into a test
        // failure.
        assertTrue(MMessageActV2.send(app, args));
        Intent reply = shadowOf(app).getNextStartedActivity();
        // The started intent must target the requested entry class; it is then used to build and
        // set up that activity, so its creation handles the response.
        assertEquals(entry.getName(), reply.getComponent().getClassName());
        return Robolectric.buildActivity(entry, reply).setup().get();
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda hand back the intent it polled; each poll consumes
        // one started intent.
        Intent[] next = new Intent[1];
        AppTestBase.waitFor("a screen to be started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
