// Stand-in for the downloader library's pause listener (not served here).
package d.b;

public interface d_2 {
    void a();
}
