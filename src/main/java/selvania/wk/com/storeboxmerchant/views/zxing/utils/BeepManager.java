/*
 * Gives feedback after a scan by playing the device's default notification sound and then
 * vibrating for 200 ms. The MediaPlayer is created on first use and kept for later scans until
 * close() releases it. A later play after close() creates a new one. Both methods are
 * synchronized, so play and close do not overlap on the player.
 */
package selvania.wk.com.storeboxmerchant.views.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * 扫码成功时播放提示音并振动
 */
public class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (mediaPlayer == null) {
            // MediaPlayer.create returns null when it cannot prepare the sound, so the check below
            // skips the sound but still vibrates.
            mediaPlayer = MediaPlayer.create(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (mediaPlayer != null) {
            // Rewinds so that every scan plays the sound from the start, even if the previous beep
            // was still playing.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
