/*
 * Holds one process-wide clipboard helper built from an activity: initSystemSettings creates it
 * once, and getInstance returns it, or null if init has not run yet. copyContent posts the
 * clipboard write to a Handler made in the constructor, so the write runs on that thread's looper
 * whatever thread calls it.
 */
package com.ralranex.petsstarwar;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;

public class SystemSettings {

    private Activity mActivity;
    private Handler mHandler;
    private ClipboardManager mClipboardManager;

    private static SystemSettings mSystemSettings;

    public SystemSettings(Activity activity) {
        mActivity = activity;

        mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A Handler built with no arguments binds to the current thread's looper, so the
        // constructor must run on a thread that has one, such as the main thread.
        mHandler = new Handler();

    }

    public void onDestroy() {

    }

    public void copyContent(final String content) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ClipData textCd =ClipData.newPlainText("data", content);
                mClipboardManager.setPrimaryClip(textCd);
            }
        });
    }

    public static void initSystemSettings(Activity activity) {
        // Later calls with another activity are ignored; the first activity stays held for the
        // life of the process.
        if (mSystemSettings == null) {
            mSystemSettings = new SystemSettings(activity);
        }
    }

    public static SystemSettings getInstance() {
        return mSystemSettings;
    }
}
