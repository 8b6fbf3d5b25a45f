// Stand-in for an ad SDK's media ad view (not served here): holds its video listener.
package media;

public class MediaAdView {

    public VideoListener videoListener;

    public interface VideoListener {

        void onComplete();
    }
}
