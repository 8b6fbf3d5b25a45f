// Stand-in for the older screen's inlined Play Core review manager (not served here): holds its review service.
package d.d.b.c.a.g;

public final class f_2 {

    public final j a;

    public f_2(j service) {
        this.a = service;
    }
}
