// Stand-in for the Unity engine's UnityPlayer: it only logs each message under tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String obj, String method, String message) {
        Log.i("Unity", obj + "." + method + ": " + message);
    }
}
