/*
 * A service that does no work and cannot be bound. START_STICKY asks the system to recreate it
 * after its process is killed.
 */
package selvania.wk.com.storeboxmerchant.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 守护服务：被系统回收后自动重启，保持进程以接收订单推送
 */
public class DaemonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
