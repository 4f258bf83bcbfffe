// Stand-in for the Facebook Android SDK: what a share or invite screen is asked to show, as the
// extras of the intent that opens it.
package com.facebook.share.model;

import android.os.Bundle;

public abstract class ShareContent {
    final Bundle params = new Bundle();

    public Bundle getParams() {
        return params;
    }
}
