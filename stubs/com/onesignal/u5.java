// Stand-in for a OneSignal callback (not served here).
package com.onesignal;

public interface u5 {

    void a();
}
