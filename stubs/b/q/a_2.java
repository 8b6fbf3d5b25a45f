// Stand-in for the downloader library's status lookup (not served here).
package b.q;

public class a_2 {

    /** Status of the download with this id, UNKNOWN when there is none. */
    public static d.b.h l(int id) {
        d.b.n.a_2 request = d.b.m.b_2.a().a.get(id);
        return request == null ? d.b.h.UNKNOWN : request.p;
    }
}
