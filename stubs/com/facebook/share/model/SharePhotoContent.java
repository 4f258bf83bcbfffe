// Stand-in for the Facebook Android SDK: photos to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class SharePhotoContent extends ShareContent {
    public static class Builder {
        private final SharePhotoContent mContent = new SharePhotoContent();
        private final ArrayList<Bitmap> mPhotos = new ArrayList<Bitmap>();

        public Builder addPhoto(SharePhoto photo) {
            // This stub keeps only the bitmap; the real content keeps each SharePhoto.
            mPhotos.add(photo.getBitmap());
            return this;
        }

        public SharePhotoContent build() {
            mContent.params.putParcelableArrayList("photos", mPhotos);
            return mContent;
        }
    }
}
