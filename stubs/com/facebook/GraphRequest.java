// Stand-in for the Facebook Android SDK: a "me" request, answered later on the main thread from
// the current Profile of the token's user, as no Graph server can be reached here.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onCompleted(me(), new GraphResponse()));
    }

    private JSONObject me() {
        Profile profile = Profile.getCurrentProfile();
        // The object is null, not a server query, when there is no current profile or token or the
        // profile is another user's; the real SDK fetches /me and puts failures in the response's
        // error.
        if (profile == null || mAccessToken == null || !profile.getId().equals(mAccessToken.getUserId())) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            for (String field : mParameters.getString("fields", "id,name").split(",")) {
                switch (field.trim()) {
                    case "id": object.put("id", profile.getId()); break;
                    case "name": object.putOpt("name", profile.getName()); break;
                    case "first_name": object.putOpt("first_name", profile.getFirstName()); break;
                    case "middle_name": object.putOpt("middle_name", profile.getMiddleName()); break;
                    case "last_name": object.putOpt("last_name", profile.getLastName()); break;
                    // Other fields are dropped, which the real server returns.
                    default: break;
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return object;
    }
}
