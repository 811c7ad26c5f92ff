/*
 * Creates a new MediaPlayer on the music stream on each call; the caller sets its source, plays it
 * and releases it.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 创建播放订单提示音的MediaPlayer（媒体音量通道）
 */
public class MediaPlayerUtils {

    public MediaPlayer getMedia() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        return player;
    }
}
