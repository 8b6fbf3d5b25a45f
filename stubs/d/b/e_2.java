// Stand-in for the downloader library's progress listener (not served here).
package d.b;

public interface e_2 {
    void a(j_2 progress);
}
