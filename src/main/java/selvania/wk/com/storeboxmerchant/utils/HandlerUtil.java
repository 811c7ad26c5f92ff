/*
 * Main-thread handler that forwards messages to a weakly held listener, plus a process-wide
 * counter for message codes. Once the listener has been collected, queued messages are dropped
 * silently, so the caller must keep its own strong reference to it.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主线程Handler：弱引用持有监听者，避免Activity泄漏；generateId生成不重复的消息what
 */
public class HandlerUtil {
    /**
     * Atomic, so concurrent callers never get the same value; ids start at 1000 and rise by one
     * per call.
     */
    private static final AtomicInteger sNextId = new AtomicInteger(1000);

    public static int generateId() {
        return sNextId.getAndIncrement();
    }

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    public static class StaticHandler extends Handler {
        private final WeakReference<MessageListener> listener;

        public StaticHandler(MessageListener listener) {
            super(Looper.getMainLooper());
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageListener l = listener.get();
            if (l != null) {
                l.handleMessage(msg);
            }
        }
    }
}
