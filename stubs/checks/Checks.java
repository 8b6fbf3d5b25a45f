// Stand-in for a Play services precondition helper (not served here).
package checks;

public final class Checks {

    private Checks() {
    }

    public static <T> T requireNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
