// Stand-in for the Facebook Android SDK: login opens the Facebook login screen for a result.
// Its answer carries the extras "access_token", "application_id", "user_id", "expires" (ms since
// the epoch) and "name", or "error"; a success makes the token and profile current.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final int REQUEST_CODE = 0xface;
    private static LoginManager sInstance;

    /** The permissions that the login under way asked for. */
    private ArrayList<String> mPermissions = new ArrayList<String>();

    public static LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> new LoginResult(login(data)));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        mPermissions = new ArrayList<String>(permissions);
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", mPermissions),
                REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private AccessToken login(Intent data) {
        String token = data == null ? null : data.getStringExtra("access_token");
        if (token == null) {
            return null;
        }
        String userId = data.getStringExtra("user_id");
        AccessToken accessToken = new AccessToken(token, data.getStringExtra("application_id"), userId, mPermissions,
                Collections.<String>emptySet(), ACTION_LOGIN, new Date(data.getLongExtra("expires", 0)), new Date());
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(userId, null, null, null, data.getStringExtra("name"), null));
        return accessToken;
    }
}
