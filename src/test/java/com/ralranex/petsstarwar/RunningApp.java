package com.ralranex.petsstarwar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.ralranex.petsstarwar.sdk.IUnionSdk;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does and plays Unity's and the outside screens' parts. The app keeps
 * its sdk and settings in statics, which live as long as the test process, so each test begins
 * without them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    protected ActivityController<FlangeBallActivity> controller;
    protected FlangeBallActivity activity;

    @Before
    public void forgetLastApp() throws Exception {
        setStatic(IUnionSdk.Builder.class, "mUnionSdk", null);
        setStatic(SystemSettings.class, "mSystemSettings", null);
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        FlangeBallActivity.shareImageUri = null;
    }

    protected FlangeBallActivity start() {
        controller = Robolectric.buildActivity(FlangeBallActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected void installFacebookApp() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
    }

    /** Writes a real 4 by 3 PNG image. */
    protected static File writePng(File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the screen that the app opened last for a result, and returns what opened it. */
    protected Intent answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        return screen.intent;
    }

    /** What the app sent to Unity, as "object.method: message". */
    protected static List<String> unity() {
        return logs("Unity");
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Makes the union sdk one that records the name of each call made to it. */
    protected static void recordSdkCalls(final List<String> calls) throws Exception {
        setStatic(IUnionSdk.Builder.class, "mUnionSdk", Proxy.newProxyInstance(IUnionSdk.class.getClassLoader(),
                new Class<?>[] {IUnionSdk.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
