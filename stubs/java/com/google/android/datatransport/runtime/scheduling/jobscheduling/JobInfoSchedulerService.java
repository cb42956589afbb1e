// Stand-in for Google datatransport's JobInfoSchedulerService (the JobService that uploads
// queued events); compile-only: DeferredJobRunner reports its jobs finished. It holds no events,
// so a started job has nothing to do and finishes at once. g: the obfuscated static the caller
// reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int g;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
