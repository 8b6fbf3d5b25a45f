// Stand-in for the UMP entry point (UMP is not served here): only its form-loaded listener.
package com.google.android.ump;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {

        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }
}
