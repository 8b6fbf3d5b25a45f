// Stand-in for the older screen's inlined Play Core update component (not served here): provides one update manager.
package d.d.b.c.a.a;

import d.d.b.c.a.e.q;

public final class d_2 {

    public final q<b_2> f;

    public d_2(i module) {
        b_2 manager = new b_2();
        this.f = () -> manager;
    }
}
