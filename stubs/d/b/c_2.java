// Stand-in for the downloader library's download listener (not served here): complete and error.
package d.b;

public interface c_2 {
    /** The file is complete in its directory. */
    void a();

    void b(a_2 error);
}
