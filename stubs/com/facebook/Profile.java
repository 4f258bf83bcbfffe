// Stand-in for the Facebook Android SDK: the logged-in user's profile, and the current one.
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile sCurrent;

    private final String mId;
    private final String mFirstName;
    private final String mMiddleName;
    private final String mLastName;
    private final String mName;
    private final Uri mLinkUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
        mId = id;
        mFirstName = firstName;
        mMiddleName = middleName;
        mLastName = lastName;
        mName = name;
        mLinkUri = linkUri;
    }

    public static Profile getCurrentProfile() {
        return sCurrent;
    }

    /**
     * This stub only keeps the profile in a static field; the real SDK also caches it on disk and
     * broadcasts the change.
     */
    public static void setCurrentProfile(Profile profile) {
        sCurrent = profile;
    }

    public String getId() {
        return mId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getName() {
        return mName;
    }

    public Uri getLinkUri() {
        return mLinkUri;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + mId + "/picture").buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
