// Stand-in for the AppLovin SDK (ad network, no server here): AppActivity hands none in.
package com.applovin.sdk;

public interface AppLovinAdClickListener
{
}
