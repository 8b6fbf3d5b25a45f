// Stand-in for the older screen's inlined Play Core provider (not served here).
package d.d.b.c.a.e;

public interface q<T> {
    T zza();
}
