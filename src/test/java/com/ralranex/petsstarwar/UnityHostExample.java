package com.ralranex.petsstarwar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralranex.petsstarwar.unity.LoginLink;
import com.ralranex.petsstarwar.unity.PurchaseLink;
import com.ralranex.petsstarwar.unity.SettingLink;
import com.ralranex.petsstarwar.unity.ShareLink;

import org.junit.Test;

/**
 * Starts the app and plays Unity's part: run with mvn -q test -Dtest=UnityHostExample. It prints
 * what the app sends back to Unity.
 */
public class UnityHostExample extends RunningApp {

    @Test
    public void playAsUnity() {
        start();
        LoginLink.Login();
        // the login screen answers as a player who logged in
        answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "EAAB-example").putExtra("application_id", "1234")
                .putExtra("user_id", "10001").putExtra("name", "Ann Lee"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("IsLogin: " + LoginLink.IsLogin());

        PurchaseLink.Purchase("com.ralranex.ball.11", "order-1");
        // the store answers unpaid
        answer(Activity.RESULT_CANCELED, null);

        SettingLink.CopyContent("invite code 7Q");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("Clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());

        FlangeBallActivity.shareImageUri = Uri.parse("content://game/share.png");
        ShareLink.ShareToTwitter("I scored 120!", "");
        System.out.println("Twitter share opened: " + shadowOf(activity).getNextStartedActivity().getData());

        for (String message : unity()) {
            System.out.println("UnitySendMessage " + message);
        }
    }
}
