/*
 * Plays the raw neworder resource in a loop at zero volume for as long as the service lives.
 * onStartCommand creates and starts the player only once. onDestroy releases it and clears the
 * field, so a later start builds a new player.
 */
package selvania.wk.com.storeboxmerchant.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

import selvania.wk.com.storeboxmerchant.R;

/**
 * 静音循环播放一段音频，防止后台进程被回收
 */
public class PlayerMusicService extends Service {
    private MediaPlayer mMediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands reuse the existing player instead of opening the resource again.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor fd = getResources().openRawResourceFd(R.raw.neworder);
                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                // Both channels are set to 0, so the sound is silent even while it loops.
                mMediaPlayer.setVolume(0f, 0f);
                mMediaPlayer.setLooping(true);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
