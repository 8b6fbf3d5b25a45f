// Stand-in for the older screen's inlined Play Core update manager (not served here): no Play Store, so no update unless a test offers one.
package d.d.b.c.a.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import d.d.b.c.a.i.r;

/** The newer form's manager (startUpdateFlowForResult and its records) with the older form's a(). */
public final class b_2 extends AppUpdateManager {

    b_2() {
    }

    /** The update info, answered on the main looper after the call returns (AppUpdateManagerFactory's offer). */
    public r<a_2> a() {
        r<a_2> task = new r<>();
        a_2 info = new a_2(AppUpdateManagerFactory.offeredAvailability, AppUpdateManagerFactory.offeredTypes);
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(info));
        return task;
    }
}
