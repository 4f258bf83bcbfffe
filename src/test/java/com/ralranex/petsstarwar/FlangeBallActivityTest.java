/*
 * Starts the activity under Robolectric and checks that creation initialises voice login, the
 * Facebook sdk, app events, billing and settings. It also checks that each lifecycle step, the
 * back press and a result reach the union sdk, in the order Android calls them.
 */
package com.ralranex.petsstarwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ralranex.petsstarwar.sdk.IUnionSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FlangeBallActivityTest extends RunningApp {

    @Test
    public void startInitialisesVoiceFacebookBillingAndSettings() {
        start();

        // Each of these tags must have logged exactly once, so a second initialisation during
        // creation would fail the test.
        assertEquals(Arrays.asList("initialised with app id YOUR_YUNVA_APP_ID"), logs("YvLoginInit"));
        assertEquals(activity, FlangeBallActivity.flangeBall);
        assertNotNull(IUnionSdk.Builder.getUnionSdk());
        assertEquals(Arrays.asList("initialised for " + activity.getPackageName()), logs("FacebookSdk"));
        assertEquals(Arrays.asList("activateApp " + activity.getPackageName()), logs("AppEvents"));
        // Billing logs other lines too, so only the presence of its setup line is checked.
        assertTrue(logs("IGooglePayImpl").contains("充值初始化成功"));
        assertNotNull(SystemSettings.getInstance());
    }

    @Test
    public void everyLifecycleCallAndResultReachesTheSdk() throws Exception {
        List<String> calls = new ArrayList<String>();
        // The recorder goes in before start. The expected list holds no call made during onCreate,
        // because onCreate calls a static builder method and not the sdk.
        recordSdkCalls(calls);
        start();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        activity.onBackPressed();
        activity.startActivityForResult(new Intent("any.SCREEN"), 7);
        answer(Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();

        // setup() gives the first onStart and onResume. restart() runs onRestart and then onStart.
        // The answered result arrives as handleResult between the back press and the final pause.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onBackPressed", "handleResult", "onPause", "onStop", "onDestroy"), calls);
    }
}
