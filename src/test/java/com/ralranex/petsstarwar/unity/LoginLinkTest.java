/*
 * Drives the Facebook login bridge as Unity would and checks what reaches Unity: the callback for
 * success, cancel and errors, and the user name sent later on the main looper. It also checks
 * login state, app events and the invite screen, and that quit, window and role calls go straight
 * to the union sdk. Each test starts the app, has LoginLink open a screen and answers it through
 * RunningApp.
 */
package com.ralranex.petsstarwar.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralranex.petsstarwar.RunningApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginLinkTest extends RunningApp {

    /**
     * Logs in with a complete answer and returns the screen LoginLink opened, so callers can check
     * what that screen was asked for.
     */
    private Intent logIn() {
        LoginLink.Login();
        return answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "tok-1")
                .putExtra("application_id", "app-1").putExtra("user_id", "42").putExtra("name", "Ann Lee")
                .putExtra("expires", 1893456000000L));
    }

    @Test
    public void loginSendsTheTokenThenTheUserName() {
        start();
        Intent screen = logIn();

        // The login screen is asked for exactly these two read permissions.
        assertEquals(Arrays.asList("public_profile", "user_friends"), screen.getStringArrayListExtra("permissions"));
        // After succeed, the callback carries app id, user id and token, in that order, joined by
        // commas.
        assertEquals(Arrays.asList("GameSetting.FacebookLoginCallback: succeed,app-1,42,tok-1"), unity());
        // The user name is posted to the main looper, so it appears only after idle, as the second
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GameSetting.GetFacebookUserName: Ann Lee", unity().get(1));
    }

    @Test
    public void loginCancelAndErrorAreSentAsSuch() {
        start();
        LoginLink.Login();
        // A canceled answer with no data gives cancel. One with an error extra gives that error
        // text. An OK answer without a token gives the fixed error token is null.
        answer(Activity.RESULT_CANCELED, null);
        LoginLink.Login();
        answer(Activity.RESULT_CANCELED, new Intent().putExtra("error", "net down"));
        LoginLink.Login();
        answer(Activity.RESULT_OK, new Intent());

        assertEquals(Arrays.asList("GameSetting.FacebookLoginCallback: cancel",
                "GameSetting.FacebookLoginCallback: error,net down",
                "GameSetting.FacebookLoginCallback: error,token is null"), unity());
    }

    @Test
    public void isLoginFollowsLoginAndLogout() {
        start();
        // RunningApp clears the current Facebook token before each test, so no login carries over
        // from an earlier test.
        assertFalse(LoginLink.IsLogin());
        logIn();
        assertTrue(LoginLink.IsLogin());
        LoginLink.Logout();
        assertFalse(LoginLink.IsLogin());
    }

    @Test
    public void eventsAreLogged() {
        start();
        // Clearing drops the activateApp line logged at start, so only these two events remain
        // under AppEvents.
        ShadowLog.clear();
        LoginLink.FacebookEvent("level_up");
        LoginLink.FacebookRechargeEvent(0.99f, "USD");

        assertEquals(Arrays.asList("event level_up", "purchase 0.99 USD"), logs("AppEvents"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rechargeEventRejectsAnUnknownCurrency() {
        start();
        // A currency code that is not known makes the call throw IllegalArgumentException instead
        // of logging.
        LoginLink.FacebookRechargeEvent(1f, "DOLLARS");
    }

    @Test
    public void inviteOpensTheInviteScreenWithTheFacebookApp() {
        start();
        // The invite screen opens only once the Facebook app package is known to the package
        // manager.
        installFacebookApp();
        LoginLink.Invite();
        Intent screen = answer(Activity.RESULT_OK, new Intent());

        assertEquals("https://fb.me/YOUR_APP_LINK_ID", screen.getStringExtra("applinkUrl"));
        assertEquals("http://www.game.example/cgame/images/shareimage.jpg", screen.getStringExtra("previewImageUrl"));
        // An OK answer from the invite screen shows this toast.
        assertEquals("Invite successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteWithoutTheFacebookAppSaysSo() {
        start();
        LoginLink.Invite();

        assertEquals("Facebook app is not installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quitAndWindowCallsReachTheSdk() throws Exception {
        start();
        // Asked before the recorder goes in, because the recorder answers false to any boolean
        // call and would hide the real answer.
        assertFalse(LoginLink.IsSupportQuit());
        List<String> calls = new ArrayList<String>();
        recordSdkCalls(calls);
        LoginLink.Quit();
        LoginLink.ShowWindow();
        LoginLink.HideWindow();
        LoginLink.SendRoleInfo("level", "{\"level\":3}");

        assertEquals(Arrays.asList("quit", "showWindow", "hideWindow", "sendRoleInfo"), calls);
        // None of these calls sends a message to Unity.
        assertTrue(unity().isEmpty());
    }
}
