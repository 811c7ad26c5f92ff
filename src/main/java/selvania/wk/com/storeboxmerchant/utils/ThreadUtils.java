/*
 * Counts an order's remaining time down by one each second on the given Handler's thread;
 * Thread.run is not overridden here. startThread posts the Runnable after 1000 ms, and each tick
 * decrements time and sends a Message whose obj is a CommonModelEvent holding time and orderWean.
 * When time reaches zero or below, run turns false and the next tick calls stopThread. setTime and
 * setOrderWean must come before startThread, because every tick reads orderWean.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.entity.workbench.InstantOrderDetailsEntity;

/**
 * 线程实时更新订单时间的线程
 */

public class ThreadUtils extends Thread {

    private long time;
    private boolean run;
    private InstantOrderDetailsEntity.ListBean.OrderWBean orderWean;
    private android.os.Handler handler;

    public ThreadUtils(android.os.Handler handler) {
        this.handler = handler;
    }

    private Runnable getRequestRunable = new Runnable() {
        @Override
        public void run() {

            if (!run) {
                stopThread();
                Log.d("Shang", "线程停止了");
                return;
            }

            // With setTime(3), the ticks send 2, 1 and 0. The tick that sends 0 sets run false,
            // and the tick one second later stops without sending.
            time--;
            CommonModelEvent commonModelEvent = new CommonModelEvent();
            commonModelEvent.time = time;
            commonModelEvent.orderWean = orderWean;
            Message message = handler.obtainMessage();
            message.obj = commonModelEvent;
            handler.sendMessage(message);
            if (time <= 0) {
                run = false;
            }
            Log.i("Shang", orderWean.getOrder_num() + "--" + orderWean.getType() + "---" + time);
            handler.postDelayed(this, 1000);
        }
    };


    public void startThread() {
        run = true;
        //开始线程
        handler.postDelayed(getRequestRunable, 1000);
    }

    public void stopThread() {
        run = false;
        handler.removeCallbacks(getRequestRunable);
        // With handler null this instance cannot be started again, because startThread would post
        // to null.
        this.handler = null;

    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOrderWean(InstantOrderDetailsEntity.ListBean.OrderWBean orderWean) {
        this.orderWean = orderWean;
    }

    public InstantOrderDetailsEntity.ListBean.OrderWBean getOrderWean() {
        return orderWean;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }
}
