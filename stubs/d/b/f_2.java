// Stand-in for the downloader library's start listener (not served here).
package d.b;

public interface f_2 {
    void a();
}
