/*
 * Checks the share bridge for Facebook links and photos, Twitter and Instagram. It checks which
 * screen or app each share opens, what that intent carries, and what Unity gets or the player is
 * shown when the app or file is missing. Share targets are added as activities with a SEND filter
 * in Robolectric's package manager, and screens are answered through RunningApp.
 */
package com.ralranex.petsstarwar.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.facebook.AccessToken;
import com.ralranex.petsstarwar.FlangeBallActivity;
import com.ralranex.petsstarwar.RunningApp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class ShareLinkTest extends RunningApp {
    /**
     * The one message Unity gets for each successful share.
     */
    private static final String SUCCEED = "GameSetting.ShareSucceed: share success!";
    /**
     * Only compared against what the intents carry, never opened.
     */
    private static final Uri IMAGE = Uri.parse("content://game/share.png");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Registers packageName.ShareActivity as handling ACTION_SEND for mimeType, so intent
     * resolution finds that app.
     */
    private void installShareTarget(String packageName, String mimeType) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + ".ShareActivity");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // An implicit intent passed to startActivity matches only filters that include the default
        // category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(mimeType);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void linkShareOpensTheShareScreenWithTheFacebookApp() {
        start();
        installFacebookApp();
        ShareLink.ShareToFacebook("https://game.example/p", "Title", "https://game.example/i.png", "Desc");
        Intent screen = answer(Activity.RESULT_OK, new Intent());
        // This second share is answered with an error extra, so Unity gets nothing and the error
        // text is shown as a toast.
        ShareLink.ShareToFacebook("https://game.example/p", "Title", "https://game.example/i.png", "Desc");
        answer(Activity.RESULT_CANCELED, new Intent().putExtra("error", "Share failed"));

        // The share screen is sent to the Facebook app's package.
        assertEquals("com.facebook.katana", screen.getPackage());
        assertEquals(Uri.parse("https://game.example/p"), screen.getParcelableExtra("contentUrl"));
        assertEquals("Desc", screen.getStringExtra("contentDescription"));
        // Only the first, successful share reached Unity.
        assertEquals(Arrays.asList(SUCCEED), unity());
        assertEquals("Share failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkShareWithoutTheAppPostsOnlyWithPublishActions() {
        start();
        ShareLink.ShareToFacebook("https://game.example/p", "Title", "https://game.example/i.png", "Desc");
        // With neither the app nor a token, only the toast appears and Unity gets nothing.
        assertEquals("Facebook app is not installed!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unity().size());

        // With publish_actions granted, the share succeeds without any screen being answered.
        AccessToken.setCurrentAccessToken(new AccessToken("tok", "app", "42", Arrays.asList("publish_actions"),
                Collections.<String>emptySet(), "test", new Date(), new Date()));
        ShareLink.ShareToFacebook("https://game.example/p", "Title", "https://game.example/i.png", "Desc");
        assertEquals(Arrays.asList(SUCCEED), unity());
    }

    @Test
    public void photoShareSendsTheImageOrSaysItIsMissing() throws Exception {
        start();
        installFacebookApp();
        // A path that names no file shows this toast.
        ShareLink.ShareResultRoFB(new File(folder.getRoot(), "missing.png").getPath());
        assertEquals("Image is not exists", ShadowToast.getTextOfLatestToast());

        // writePng makes a real image, so the photo share opens a screen carrying exactly one
        // photo.
        ShareLink.ShareResultRoFB(writePng(folder.newFile("result.png")).getPath());
        Intent screen = answer(Activity.RESULT_OK, new Intent());
        assertEquals(1, screen.getParcelableArrayListExtra("photos").size());
        assertEquals(Arrays.asList(SUCCEED), unity());
    }

    @Test
    public void twitterGetsTheImageOrTheBrowserGetsTheText() throws Exception {
        start();
        FlangeBallActivity.shareImageUri = IMAGE;
        ShareLink.ShareToTwitter("hello world", "");
        // With no app handling SEND, the text goes to the tweet page in the browser, form-encoded
        // with + for the space.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://twitter.com/intent/tweet?text=hello+world"), browser.getData());

        installShareTarget("com.twitter.android", "*/*");
        ShareLink.ShareToTwitter("hello world", "");
        Intent twitter = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", twitter.getComponent().getPackageName());
        assertEquals("hello world", twitter.getStringExtra(Intent.EXTRA_TEXT));
        // The Twitter app gets the text and shareImageUri as the stream.
        assertEquals(IMAGE, twitter.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void instagramGetsAChooserOrTheErrorIsLogged() throws Exception {
        start();
        FlangeBallActivity.shareImageUri = IMAGE;
        ShareLink.ShareToInstagram("", "");
        // Without Instagram, an error is logged under the Error tag.
        assertEquals(Arrays.asList("shareToInstagram:there is no instagram in your phone! "), logs("Error"));

        // The filter takes only image types, so the share must use one to resolve to Instagram.
        installShareTarget("com.instagram.android", "image/*");
        ShareLink.ShareToInstagram("", "");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the Instagram intent in EXTRA_INTENT.
        Intent instagram = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.instagram.android", instagram.getComponent().getPackageName());
        assertEquals(IMAGE, instagram.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
