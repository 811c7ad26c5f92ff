/*
 * When the periodic job fires, starts DaemonService and reports the job as done at once.
 */
package selvania.wk.com.storeboxmerchant.keeplive.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

/**
 * 定期任务：拉起守护服务
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        startService(new Intent(this, DaemonService.class));
        // Returns false because the only work, starting the service, has already happened
        // synchronously.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returns false, so no retry is requested if the system stops the job.
        return false;
    }
}
