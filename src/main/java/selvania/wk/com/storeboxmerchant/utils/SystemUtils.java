package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;

/**
 * 系统信息：机型、系统版本、屏幕状态、音量
 */
public class SystemUtils {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 屏幕是否亮着
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return pm.isInteractive();
        }
        return pm.isScreenOn();
    }

    /**
     * 当前音量；streamType不是AudioManager的音频流类型时按媒体音量处理
     */
    public static int getSoundVolume_Current(int streamType) {
        return audioManager().getStreamVolume(stream(streamType));
    }

    /**
     * 最大音量
     */
    public static int getSoundVolume_Max(int streamType) {
        return Math.max(1, audioManager().getStreamMaxVolume(stream(streamType)));
    }

    private static AudioManager audioManager() {
        return (AudioManager) StoreApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    private static int stream(int streamType) {
        return streamType >= AudioManager.STREAM_VOICE_CALL && streamType <= AudioManager.STREAM_NOTIFICATION
                ? streamType : AudioManager.STREAM_MUSIC;
    }
}
