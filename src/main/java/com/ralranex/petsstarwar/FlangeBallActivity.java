/*
 * Hosts the Unity player and, in onCreate, builds the union sdk and the system settings. It then
 * forwards each lifecycle callback, new intent, back press and activity result to that sdk, always
 * after the Unity player's own handling. Every forward looks the sdk up again through
 * IUnionSdk.Builder.getUnionSdk, so onCreate must run before any of them.
 */
package com.ralranex.petsstarwar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralranex.petsstarwar.sdk.IUnionSdk;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The main activity: creates the union sdk and SystemSettings, and hands every lifecycle call and
 * activity result to the union sdk.
 */
public class FlangeBallActivity extends UnityPlayerActivity {

    /**
     * Assigned in onCreate to the activity being created; onDestroy leaves it set.
     */
    public static FlangeBallActivity flangeBall;
    /** Set by Unity to the image to share before ShareToTwitter or ShareToInstagram. */
    public static Uri shareImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // flangeBall is assigned before the sdk and settings are initialised, so it is already set
        // while they run.
        flangeBall = this;
        IUnionSdk.Builder.initUnionSdk(this);
        SystemSettings.initSystemSettings(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The super call comes first in each forward, so the sdk is called only after the Unity
        // player has handled the step.
        IUnionSdk.Builder.getUnionSdk().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        IUnionSdk.Builder.getUnionSdk().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IUnionSdk.Builder.getUnionSdk().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IUnionSdk.Builder.getUnionSdk().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        IUnionSdk.Builder.getUnionSdk().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IUnionSdk.Builder.getUnionSdk().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IUnionSdk.Builder.getUnionSdk().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        IUnionSdk.Builder.getUnionSdk().onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the sdk whatever its request code, so the sdk has to tell which
        // screen it answers.
        IUnionSdk.Builder.getUnionSdk().handleResult(requestCode, resultCode, data);
    }
}
