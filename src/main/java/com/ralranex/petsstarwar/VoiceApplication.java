/*
 * Application subclass whose startup initializes the voice chat SDK login with an app ID before
 * any activity is created.
 */
package com.ralranex.petsstarwar;

import android.app.Application;

import com.yunva.im.sdk.lib.YvLoginInit;

public class VoiceApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        YvLoginInit.initApplicationOnCreate( VoiceApplication.this , "YOUR_YUNVA_APP_ID" );

    }


}
