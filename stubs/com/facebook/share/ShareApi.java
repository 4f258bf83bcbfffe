// Stand-in for the Facebook Android SDK: posts directly as the current token, which needs the
// publish_actions permission. No Facebook server can be reached here, so the post is logged.
package com.facebook.share;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public class ShareApi {
    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || !accessToken.getPermissions().contains("publish_actions")) {
            callback.onError(new FacebookException("Posting needs the publish_actions permission"));
            return;
        }
        Log.i("ShareApi", accessToken.getUserId() + " posted " + content.getParams());
        callback.onSuccess(new Sharer.Result());
    }
}
