// Stand-in for the AppLovin SDK configuration (AppLovin is not served here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
