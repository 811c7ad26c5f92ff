/*
 * Schedules a periodic job that runs AliveJobService about every 15 minutes. One instance per
 * application context is cached in a static field. Callers get that instance with
 * getJobSchedulerInstance and then call startJobScheduler.
 */
package selvania.wk.com.storeboxmerchant.keeplive;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import selvania.wk.com.storeboxmerchant.keeplive.service.AliveJobService;

/**
 * Android 5.0以上用JobScheduler定期拉起守护服务
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerManager {
    /**
     * The id is fixed, so scheduling again replaces the earlier job with this id instead of adding
     * a second one.
     */
    private static final int JOB_ID = 1;
    /**
     * 15 × 60 × 1000 = 900000 ms.
     */
    private static final long INTERVAL_MILLIS = 15 * 60 * 1000;
    private static JobSchedulerManager mJobManager;
    private Context mContext;
    private JobScheduler mJobScheduler;

    private JobSchedulerManager(Context context) {
        // Only the application context is kept, so the cached singleton never holds on to an
        // activity.
        mContext = context.getApplicationContext();
        mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        // one per application (a new process, or a new application under test, gets its own)
        if (mJobManager == null || mJobManager.mContext != context.getApplicationContext()) {
            mJobManager = new JobSchedulerManager(context);
        }
        return mJobManager;
    }

    public void startJobScheduler() {
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(INTERVAL_MILLIS)
                .setPersisted(false)
                .build();
        mJobScheduler.schedule(jobInfo);
    }
}
