// Stand-in for the older screen's inlined Play Core update info (not served here): the newer form's info.
package d.d.b.c.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class a_2 extends AppUpdateInfo {

    a_2(int availability, int[] allowedTypes) {
        super(availability, allowedTypes);
    }
}
