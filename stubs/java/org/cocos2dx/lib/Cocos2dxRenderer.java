// Stand-in for the Cocos2d-x engine's renderer (the engine is not rebuilt): the key it would hand
// to the game's native code is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxRenderer {
	public void handleKeyDown(int keyCode) {
		Log.v("Cocos2dxRenderer", "handleKeyDown " + keyCode);
	}
}
