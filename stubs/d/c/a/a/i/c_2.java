// Stand-in for the PDF viewer library's error listener (not served here).
package d.c.a.a.i;

public interface c_2 {
    void onError(Throwable t);
}
