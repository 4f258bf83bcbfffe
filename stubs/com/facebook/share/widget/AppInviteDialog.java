// Stand-in for the Facebook Android SDK: the invite screen of the Facebook app, opened for a
// result with the invite as its extras.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    public static final String ACTION_APP_INVITE = "com.facebook.APP_INVITE";
    private static final int REQUEST_CODE = 0xface + 7;
    private final Activity mActivity;

    public static class Result {
    }

    public AppInviteDialog(Activity activity) {
        mActivity = activity;
    }

    public static boolean canShow() {
        return FacebookSdk.isFacebookAppInstalled();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Result());
    }

    public void show(AppInviteContent content) {
        mActivity.startActivityForResult(new Intent(ACTION_APP_INVITE).setPackage(FacebookSdk.FACEBOOK_APP_PACKAGE)
                .putExtras(content.getParams()), REQUEST_CODE);
    }
}
