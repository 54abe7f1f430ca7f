/* Stand-in for the cocos2d-x engine's activity: the engine draws the game natively and is not rebuilt here. */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty here; the real one starts the engine.
 */
public class Cocos2dxActivity extends Activity {
}
