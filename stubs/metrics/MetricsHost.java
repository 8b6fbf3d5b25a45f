// Stand-in for an SDK's metrics host (not served here): holds the reporter.
package metrics;

public class MetricsHost {

    public Reporter reporter;

    public interface Reporter {

        void reportTiming(int histogramName, long elapsedMillis);

        void reportEvent(int histogramName, long elapsedMillis, Object extra1, Object extra2, String category);
    }
}
