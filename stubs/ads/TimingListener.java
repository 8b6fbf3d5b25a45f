// Stand-in for the ad SDK's timing listener (not served here).
package ads;

public interface TimingListener {

    void recordTiming(int histogramName, long startMillis);

    void recordEvent(String category, int histogramName, long startMillis);
}
