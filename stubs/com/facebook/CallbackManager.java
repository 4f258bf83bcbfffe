// Stand-in for the Facebook Android SDK: hands the answer of each Facebook screen, an activity
// result, to the callback registered for that screen's request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    /** Extra of a screen's answer that carries an error message. */
    public static final String EXTRA_ERROR = "error";

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** Makes a screen's successful answer into the callback's result. */
    public interface ResultParser<T> {
        T parse(Intent data);
    }

    private final Map<Integer, Registration<?>> mRegistrations = new HashMap<Integer, Registration<?>>();

    public <T> void registerCallback(int requestCode, FacebookCallback<T> callback, ResultParser<T> parser) {
        mRegistrations.put(requestCode, new Registration<T>(callback, parser));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = mRegistrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.answer(resultCode, data);
        return true;
    }

    private static class Registration<T> {
        private final FacebookCallback<T> mCallback;
        private final ResultParser<T> mParser;

        Registration(FacebookCallback<T> callback, ResultParser<T> parser) {
            mCallback = callback;
            mParser = parser;
        }

        void answer(int resultCode, Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            if (error != null) {
                mCallback.onError(new FacebookException(error));
            } else if (resultCode == Activity.RESULT_OK) {
                mCallback.onSuccess(mParser.parse(data));
            } else {
                mCallback.onCancel();
            }
        }
    }
}
