// Stand-in for the UMP consent form (UMP is not served here).
package com.google.android.ump;

public interface ConsentForm {
}
