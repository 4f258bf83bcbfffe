/*
 * Checks the FLUtils helpers: date, URL and transaction formatting, and PNG to JPEG conversion
 * beside the source file. It also checks logging of a token with its value hidden, of a profile
 * and of the app signature's hash key, and the tag and level of the Photo log helper.
 */
package com.ralranex.petsstarwar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.ralranex.petsstarwar.Photo.CommonUtil;
import com.ralranex.petsstarwar.RunningApp;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

public class FLUtilsTest extends RunningApp {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void formatsDatesUrlsAndTransactions() {
        // GregorianCalendar months start at 0, so month 11 is December and prints as 12.
        assertEquals("2026-12-17 23:05:09", FLUtils.toLocalFormat(new GregorianCalendar(2026, 11, 17, 23, 5, 9).getTime()));
        // A space becomes +, and reserved and non-ASCII characters become percent-encoded UTF-8,
        // as in form encoding.
        assertEquals("a+b%26c%3D%E4%BD%A0", FLUtils.urlEncode("a b&c=你"));
        assertTrue(FLUtils.buildTransaction("img").matches("img\\d+"));
        // A null prefix leaves only the digits.
        assertTrue(FLUtils.buildTransaction(null).matches("\\d+"));
    }

    @Test
    public void pngBecomesAJpegBesideIt() throws Exception {
        // The folder is named shots.png, so only the file name's extension may be replaced, giving
        // shots.png/result.jpg.
        File png = writePng(new File(folder.getRoot(), "shots.png/result.png"));
        String jpg = FLUtils.pngTojpg(png.getPath());

        assertEquals(new File(png.getParentFile(), "result.jpg").getAbsolutePath(), jpg);
        // a JPEG begins with the start-of-image marker
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(Files.readAllBytes(new File(jpg).toPath()), 2));

        // a name without ".png" keeps its image and gains ".jpg"
        File shot = writePng(new File(folder.getRoot(), "shot"));
        byte[] image = Files.readAllBytes(shot.toPath());
        // With no .png in the name, .jpg is appended and the source file is left unchanged.
        assertEquals(shot.getAbsolutePath() + ".jpg", FLUtils.pngTojpg(shot.getPath()));
        assertArrayEquals(image, Files.readAllBytes(shot.toPath()));

        // a file that is no image gives no path, as Android's decoder gives no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File broken = folder.newFile("broken.png");
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        assertNull(FLUtils.pngTojpg(broken.getPath()));
    }

    @Test
    public void logsTokenProfileHashKeyWithoutTheSecret() throws Exception {
        Date date = new GregorianCalendar(2027, 0, 2, 3, 4, 5).getTime();
        // The token value prints as ***, and both dates use the same local format as
        // toLocalFormat.
        FLUtils.showToken("T", "login", new AccessToken("secret-token", "app", "42", Arrays.asList("email"),
                Collections.<String>emptySet(), "web", date, date));
        FLUtils.showToken("T", "logout", null);
        // The picture uri is built from the id, with a 50 by 50 size.
        FLUtils.showProfile("T", "me", new Profile("42", "Ann", null, "Lee", "Ann Lee", Uri.parse("https://fb.example/42")));
        FLUtils.showProfile("T", "none", null);

        assertEquals(Arrays.asList("login: ApplicationId=app,UserId=42,Token=***,Source=web,DeclinedPermissions=[],"
                        + "Expires=2027-01-02 03:04:05,LastRefresh=2027-01-02 03:04:05,Permissions=[email]",
                "logout: Token is null!",
                "me: Id=42,Name=Ann Lee,FirstName=Ann,LastName=Lee,MiddleName=null,LinkUri=https://fb.example/42,"
                        + "PictureUri=https://graph.facebook.com/42/picture?width=50&height=50",
                "none: Profile is null!"), logs("T"));

        start();
        byte[] certificate = {1, 2, 3};
        // The app package gets one signature, so showHashKey has a certificate to hash.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(certificate)};
        FLUtils.showHashKey("H", activity.getPackageName(), activity.getPackageManager());
        // An unknown package logs nothing under the tag.
        FLUtils.showHashKey("H", "no.such.app", activity.getPackageManager());
        // The expected key is the Base64 SHA-1 of the certificate bytes. java.util.Base64 adds no
        // line break, but showHashKey's line ends with one, hence the appended newline.
        String sha1 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate));
        assertEquals(Arrays.asList(sha1 + "\n"), logs("H"));

        CommonUtil.Log("picked");
        ShadowLog.LogItem photo = ShadowLog.getLogsForTag("Photo").get(0);
        // CommonUtil.Log logs at error level under the Photo tag.
        assertEquals(Log.ERROR, photo.type);
        assertEquals("picked", photo.msg);
    }
}
