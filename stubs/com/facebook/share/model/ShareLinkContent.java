// Stand-in for the Facebook Android SDK: a link to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    public static class Builder {
        private final ShareLinkContent mContent = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) {
            mContent.params.putParcelable("contentUrl", contentUrl);
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            mContent.params.putString("contentTitle", contentTitle);
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            mContent.params.putParcelable("imageUrl", imageUrl);
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            mContent.params.putString("contentDescription", contentDescription);
            return this;
        }

        /**
         * This stub hands back the same instance each time, so later setters change it; the real
         * builder makes new content.
         */
        public ShareLinkContent build() {
            return mContent;
        }
    }
}
