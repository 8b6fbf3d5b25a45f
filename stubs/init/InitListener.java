// Stand-in for Google Mobile Ads (not served here): the initialisation listener under the newer code's name.
package init;

public interface InitListener {
    void onInitialized(InitStatus status);
}
