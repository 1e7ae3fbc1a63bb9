// Stand-in for the AppLovin SDK (ad network, no server here): one ad that was received.
package com.applovin.sdk;

public class AppLovinAd
{
}
