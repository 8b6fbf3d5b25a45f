package core.app.ui.helpers;

import android.content.IntentSender;

import bd.com.appcloud.mathbook.MainActivity;

import com.google.android.play.core.tasks.OnSuccessListener;

import d.d.b.c.a.a.a_2;

/**
 * Receives the older screen's in-app update info. When an update is available (2) and an immediate
 * (1) update is allowed, it starts the immediate update flow; the result comes back to the
 * activity's onActivityResult with request code 124.
 */
public final class UpdateResultListener implements OnSuccessListener<a_2> {

    private final MainActivity activity;

    public UpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(a_2 appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 124);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
