// Stand-in for the Facebook Android SDK: the token of a login, and the current one.
package com.facebook;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    private static AccessToken sCurrent;

    private final String mToken;
    private final String mApplicationId;
    private final String mUserId;
    private final Set<String> mPermissions;
    private final Set<String> mDeclinedPermissions;
    private final String mSource;
    private final Date mExpires;
    private final Date mLastRefresh;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, String source, Date expires, Date lastRefresh) {
        mToken = token;
        mApplicationId = applicationId;
        mUserId = userId;
        mPermissions = new HashSet<String>(permissions);
        mDeclinedPermissions = new HashSet<String>(declinedPermissions);
        mSource = source;
        mExpires = expires;
        mLastRefresh = lastRefresh;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    /**
     * In this stub the token is only kept in a static field, unlike the Facebook SDK, which also
     * caches it and broadcasts the change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }

    public String getToken() {
        return mToken;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public String getUserId() {
        return mUserId;
    }

    public Set<String> getPermissions() {
        return mPermissions;
    }

    public Set<String> getDeclinedPermissions() {
        return mDeclinedPermissions;
    }

    public String getSource() {
        return mSource;
    }

    public Date getExpires() {
        return mExpires;
    }

    public Date getLastRefresh() {
        return mLastRefresh;
    }
}
