// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechSynthesizer (text to speech, a device): records each text it is asked to speak and reports it spoken on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    private static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());
    private static SpeechSynthesizer sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<String, String>();

    private SpeechSynthesizer() {
    }

    /** One synthesizer per process, as the SDK gives; initListener hears 0 (ready) when given. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        if (sInstance == null) {
            sInstance = new SpeechSynthesizer();
        }
        if (initListener != null) {
            sInstance.mMain.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return sInstance;
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    /** Records the text with the voice settings, then calls begin, progress 100 and completed(null) on the main thread. */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        SPOKEN.add(text);
        Log.i("SpeechStandIn", "speak [" + mParams.get(SpeechConstant.VOICE_NAME) + ", speed " + mParams.get(SpeechConstant.SPEED)
                + ", volume " + mParams.get(SpeechConstant.VOLUME) + "]: " + text);
        // All callbacks come at once and no audio plays; the real synthesizer calls them as it
        // buffers and speaks, and also sends onBufferProgress, which this stub never does.
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onSpeakProgress(100, 0, text.length());
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    /** Every text spoken in this process, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (SPOKEN) {
            return new ArrayList<String>(SPOKEN);
        }
    }
}
