/*
 * Runs one of three deferred actions chosen by the mode given to the constructor, casting the
 * stored owner and argument to the types that action needs. Mode 0 hands a String to
 * ContentFromPhoneActivity, mode 1 hands a String to TVServer, and any other mode finishes a
 * scheduler job.
 */
package com.oblatra.waktusolattv;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.oblatra.waktusolattv.others.TVServer;

public final class DeferredJobRunner implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object arg;

    public DeferredJobRunner(final int n, final Object owner, final Object arg) {
        this.mode = n;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        final Object arg = this.arg;
        final Object owner = this.owner;
        switch (mode) {
            case 0: {
                ContentFromPhoneActivity.setTextOnUiThread((ContentFromPhoneActivity) owner, (String) arg);
                return;
            }
            case 1: {
                TVServer.showDialogTask((TVServer) owner, (String) arg);
                return;
            }

        }

        // This is reached for every mode besides 0 and 1, so owner must be the scheduler service
        // and arg its JobParameters. Passing false to jobFinished tells the scheduler not to
        // reschedule the job.
        final int staticValue = JobInfoSchedulerService.g;
        ((JobInfoSchedulerService) owner).jobFinished((JobParameters) arg, false);
    }
}
