/*
 * Helper routines for Android and Facebook code: date formatting, URL encoding, debug logging of a
 * Facebook access token or profile, logging the app's signing-key hashes, PNG-to-JPEG conversion
 * on disk, building transaction ids and short toasts. The two Facebook logging methods build their
 * text in the per-thread StringBuilder from FLThreadLocalObjManager. They format dates through
 * that class's per-thread formatter. A log line is therefore complete before anything else on that
 * thread asks for the builder again.
 */
package com.ralranex.petsstarwar.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class FLUtils {

    /**
     * Uses the thread's formatter with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public static String toLocalFormat(Date date) {
        return FLThreadLocalObjManager.getSimpleDateFormat().format(date);
    }

    /**
     * UTF-8 is always available in Java, so the catch only turns the checked exception into an
     * unchecked one; spaces become '+', so "a b" gives "a+b".
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("URLEncoder.encode() failed for " + s);
        }
    }

    /**
     * Writes one debug line under tag in the form "explain: field=value,...". A null token gives
     * "explain: Token is null!" instead of the fields.
     */
    public static void showToken(String tag, String explain, AccessToken token) {
        StringBuilder sb = FLThreadLocalObjManager.getStringBuilder();

        sb.append(explain).append(": ");
        if (token != null) {
            sb.append("ApplicationId=").append(token.getApplicationId());
            sb.append(",UserId=").append(token.getUserId());
            // the token value itself is a secret and is kept out of the log
            sb.append(",Token=").append("***");
            sb.append(",Source=").append(token.getSource());
            sb.append(",DeclinedPermissions=").append(token.getDeclinedPermissions());
            // Expiry and last refresh use the same local pattern as toLocalFormat.
            sb.append(",Expires=").append(FLUtils.toLocalFormat(token.getExpires()));
            sb.append(",LastRefresh=").append(FLUtils.toLocalFormat(token.getLastRefresh()));
            sb.append(",Permissions=").append(token.getPermissions());
        } else {
            sb.append("Token is null!");
        }
        Log.d(tag, sb.toString());
    }

    /**
     * Same layout as showToken, but for a profile. The picture URI is requested at 50 by 50.
     */
    public static void showProfile(String tag, String explain, Profile profile) {
        StringBuilder sb = FLThreadLocalObjManager.getStringBuilder();

        sb.append(explain).append(": ");
        if (profile != null) {
            sb.append("Id=").append(profile.getId());
            sb.append(",Name=").append(profile.getName());
            sb.append(",FirstName=").append(profile.getFirstName());
            sb.append(",LastName=").append(profile.getLastName());
            sb.append(",MiddleName=").append(profile.getMiddleName());
            sb.append(",LinkUri=").append(profile.getLinkUri());
            sb.append(",PictureUri=").append(profile.getProfilePictureUri(50, 50));
        } else {
            sb.append("Profile is null!");
        }
        Log.d(tag, sb.toString());
    }

    /**
     * Logs one Base64 SHA digest for each signature of the package. Base64.DEFAULT ends each line
     * with a newline. A missing package or algorithm only prints a stack trace.
     */
    public static void showHashKey(String tag, String packageName, PackageManager pm) {
        try {
            PackageInfo info = pm.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest for each signature keeps one signature's bytes out of another's
                // hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(tag, Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }


    /**
     * Decodes the image at bmpPath and writes it as JPEG beside it. Returns the new file's
     * absolute path, or null when decoding or any I/O step fails.
     */
    public static String pngTojpg(String bmpPath) {
        OutputStream out = null;
        InputStream in = null;
        String ret;
        try {
            try {
                // Only the extension is replaced: "a.png/b.png" becomes "a.png/b.jpg", and "a" becomes
                // "a.jpg", so the output never truncates its own source.
                File outputFile = new File(bmpPath.replaceAll("\\.png$", "") + ".jpg");

                // createNewFile returns false when the file already exists; the stream below then
                // overwrites it.
                outputFile.createNewFile();
                // The output is created and opened before the source is read, so a missing or
                // undecodable source leaves an empty .jpg behind.
                out = new FileOutputStream(outputFile);

                in = new FileInputStream(new File(bmpPath));
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // A sample size of 1 decodes at full resolution; 2 would halve each side.
                opt.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, opt);
                if (bitmap == null) {
                    // Not a decodable image.
                    return null;
                }
                // Quality 80 on the 0 to 100 scale; JPEG keeps no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                ret = outputFile.getAbsolutePath();
            } finally {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            }
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 使用当前时间作为交易
    public static String buildTransaction(final String type) {
        return type == null
                ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * Shows msg briefly through the activity's application context; a null activity throws on
     * getApplicationContext.
     */
    public static void showToast(Activity activity, String msg){
        Toast.makeText(activity.getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
