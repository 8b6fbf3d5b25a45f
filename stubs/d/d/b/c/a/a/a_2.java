// Stand-in for the older screen's inlined Play Core update info (not served here): the availability and the update types allowed.
package d.d.b.c.a.a;

public final class a_2 {

    private final int availability;
    private final int[] allowedTypes;

    a_2(int availability, int[] allowedTypes) {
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
