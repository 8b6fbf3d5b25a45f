// Stand-in for the older screen's inlined Play Core task source (not served here): owns the task it completes.
package d.d.b.c.a.i;

public final class n<T> {

    public final r<T> a = new r<>();
}
