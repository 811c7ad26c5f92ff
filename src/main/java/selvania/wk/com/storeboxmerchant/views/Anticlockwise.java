/*
 * Shows a countdown in a TextView. initTime stores a count of seconds and displays it. reStart
 * schedules a tick on the view's handler, and each tick decrements the count, redraws it and
 * schedules the next tick one second later. When the count reaches zero the listener is told once
 * and the loop stops. initTime cancels any pending tick, so reStart must be called again after it.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 倒计时文本：initTime 设秒数，reStart 开始每秒减一并按 setTimeFormat 的格式显示，到零时回调
 */
public class Anticlockwise extends AppCompatTextView {

    private long seconds;
    /**
     * The format uses GMT so the milliseconds value reads as a duration, not a local clock time.
     * For example, 125 seconds shows as 02:05.
     */
    private SimpleDateFormat format = createFormat("mm:ss");
    private OnTimeCompleteListener onTimeCompleteListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            showTime();
            // The loop stops once the count is at or below zero. The listener is called on that
            // final tick instead of a new tick being posted.
            if (seconds <= 0) {
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf;
    }

    public void initTime(long seconds) {
        removeCallbacks(tick);
        this.seconds = seconds;
        showTime();
    }

    public void setTimeFormat(String pattern) {
        format = createFormat(pattern);
        showTime();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.onTimeCompleteListener = listener;
    }

    public void reStart() {
        removeCallbacks(tick);
        // The first decrement comes one second after reStart, so the starting value stays visible
        // for a full second. Removing the callback first keeps two tick chains from running at
        // once.
        postDelayed(tick, 1000);
    }

    private void showTime() {
        setText(format.format(seconds * 1000));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick so the countdown does not go on after the view leaves the
        // window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
