// Stand-in for the Unity engine's player activity: an Activity with nothing in it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
