// Stand-in for the StartApp SDK (ad network, no server here): an ad handed to the listeners.
package com.startapp.android.publish.adsCommon;

public class Ad
{
}
