// Stand-in for the downloader library's request builder (not served here).
package d.b.n;

public class d_2 {

    public final String a;
    public final String b;
    public final String c;

    public d_2(String url, String dirPath, String fileName) {
        a = url;
        b = dirPath;
        c = fileName;
    }
}
