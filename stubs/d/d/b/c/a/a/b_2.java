// Stand-in for the older screen's inlined Play Core update manager (not served here): no Play Store, so no update unless a test offers one.
package d.d.b.c.a.a;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import d.d.b.c.a.i.r;

public final class b_2 {

    b_2() {
    }

    /** The update info, answered on the main looper after the call returns (AppUpdateManagerFactory's offer). */
    public r<a_2> a() {
        r<a_2> task = new r<>();
        a_2 info = new a_2(AppUpdateManagerFactory.offeredAvailability, AppUpdateManagerFactory.offeredTypes);
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(info));
        return task;
    }

    /** Starts nothing and returns false unless the info offers an update of this type; records like the newer form. */
    public boolean startUpdateFlowForResult(a_2 info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        int availability = info.updateAvailability();
        if ((availability != 2 && availability != 3) || !info.isUpdateTypeAllowed(updateType)) return false;
        AppUpdateManagerFactory.updateStartedFor = activity;
        AppUpdateManagerFactory.updateRequestCode = requestCode;
        return true;
    }
}
