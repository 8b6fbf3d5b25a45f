// Stand-in for Play Core's in-app update manager (not served here): no Play Store, so no update unless a test offers one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    protected AppUpdateManager() {
    }

    /** Answers on the main looper after the call returns, with the update the factory offers. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        AppUpdateInfo info = new AppUpdateInfo(AppUpdateManagerFactory.offeredAvailability,
                AppUpdateManagerFactory.offeredTypes);
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(info));
        return task;
    }

    /** Starts nothing and returns false unless the info offers an update of this type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        int availability = info.updateAvailability();
        if ((availability != 2 && availability != 3) || !info.isUpdateTypeAllowed(updateType)) return false;
        AppUpdateManagerFactory.updateStartedFor = activity;
        AppUpdateManagerFactory.updateRequestCode = requestCode;
        return true;
    }
}
