// Stand-in for the Facebook Android SDK: an app invite, with its app link and preview image.
package com.facebook.share.model;

public class AppInviteContent extends ShareContent {
    public static class Builder {
        private final AppInviteContent mContent = new AppInviteContent();

        public Builder setApplinkUrl(String applinkUrl) {
            mContent.params.putString("applinkUrl", applinkUrl);
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            mContent.params.putString("previewImageUrl", previewImageUrl);
            return this;
        }

        public AppInviteContent build() {
            return mContent;
        }
    }
}
