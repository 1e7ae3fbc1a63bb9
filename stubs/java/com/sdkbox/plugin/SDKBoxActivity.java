// Stand-in for the SDKBox plug-in activity of the cocos2d-x engine: it adds nothing here.
package com.sdkbox.plugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SDKBoxActivity extends Cocos2dxActivity
{
}
