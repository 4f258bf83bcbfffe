// Stand-in for the Facebook Android SDK: an error that a Facebook screen or call answered.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
