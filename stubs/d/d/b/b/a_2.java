// Stand-in for the older screen's inlined Play Core helpers (not served here): the update component holder, a failed task and a null check.
package d.d.b.b;

import d.d.b.c.a.a.d_2;
import d.d.b.c.a.i.r;

public final class a_2 {

    /** The in-app update component, created once by its first user. */
    public static d_2 a;

    private a_2() {
    }

    /** A task that has already failed with e. */
    public static <T> r<T> C(Exception e) {
        r<T> task = new r<>();
        task.setException(e);
        return task;
    }

    /** Returns value, or throws when it was not set. */
    public static <T> T J(T value, Class<T> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
        return value;
    }
}
