// Stand-in for the Facebook Android SDK: the share screen of the Facebook app, opened for a
// result with the content as its extras.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.SHARE";
    private static final int REQUEST_CODE = 0xface + 1;
    private final Activity mActivity;

    public ShareDialog(Activity activity) {
        mActivity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return FacebookSdk.isFacebookAppInstalled();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Sharer.Result());
    }

    public void show(ShareContent content) {
        mActivity.startActivityForResult(new Intent(ACTION_SHARE).setPackage(FacebookSdk.FACEBOOK_APP_PACKAGE)
                .putExtras(content.getParams()), REQUEST_CODE);
    }
}
