// Stand-in for Play Core's update info (not served here): the availability and the update types allowed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int availability;
    private final int[] allowedTypes;

    protected AppUpdateInfo(int availability, int[] allowedTypes) {
        this.availability = availability;
        this.allowedTypes = allowedTypes.clone();
    }

    /** 1 not available, 2 available, 3 an update already in progress. */
    public int updateAvailability() {
        return availability;
    }

    /** 0 flexible, 1 immediate. */
    public boolean isUpdateTypeAllowed(int updateType) {
        for (int allowed : allowedTypes) {
            if (allowed == updateType) return true;
        }
        return false;
    }
}
