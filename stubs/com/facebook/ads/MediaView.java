// Stand-in for Facebook Audience Network's media view (not served here).
package com.facebook.ads;

public class MediaView {
}
