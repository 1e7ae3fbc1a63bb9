// Stand-in for the AppLovin SDK (ad network, no server here): no settings are read.
package com.applovin.sdk;

public class AppLovinSdkSettings
{
}
