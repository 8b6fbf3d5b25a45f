// Stand-in for the downloader library's status (not served here).
package d.b;

public enum h {
    QUEUED, RUNNING, PAUSED, COMPLETED, FAILED, UNKNOWN
}
