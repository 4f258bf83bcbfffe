// Stand-in for the Facebook Android SDK: keeps the context it is initialised with, whose package
// manager tells whether the Facebook app is installed.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class FacebookSdk {
    public static final String FACEBOOK_APP_PACKAGE = "com.facebook.katana";
    private static Context sContext;

    public static void sdkInitialize(Context context) {
        sContext = context;
        Log.i("FacebookSdk", "initialised for " + context.getPackageName());
    }

    /** Whether the Facebook app, which the share and invite screens need, is installed. */
    public static boolean isFacebookAppInstalled() {
        try {
            sContext.getPackageManager().getPackageInfo(FACEBOOK_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
