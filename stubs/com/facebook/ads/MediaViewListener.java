// Stand-in for Facebook Audience Network's media view listener (not served here).
package com.facebook.ads;

public interface MediaViewListener {

    void onComplete(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    void onPlay(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);
}
