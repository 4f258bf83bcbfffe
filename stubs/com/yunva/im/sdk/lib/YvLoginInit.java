// Stand-in for the Yunva voice SDK: it only logs the app id it is initialised with.
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {
    public static void initApplicationOnCreate(Application application, String appId) {
        Log.i("YvLoginInit", "initialised with app id " + appId);
    }
}
