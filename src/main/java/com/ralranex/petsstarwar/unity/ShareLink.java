/*
 * Static forwarders that look up the union sdk on each call and hand it share requests for
 * Facebook, Twitter and Instagram. Arguments pass through unchanged, and nothing is checked here.
 */
package com.ralranex.petsstarwar.unity;

import com.ralranex.petsstarwar.sdk.IUnionSdk;

public class ShareLink {
    public ShareLink() {
    }

    //分享接口(链接,描述)
    public static void ShareToFacebook(String url, String caption, String imageurl, String description) {
        IUnionSdk.Builder.getUnionSdk().shareToFacebook(url,caption,imageurl,description);
    }

    /**
     * Forwards the path of the image file to share on Facebook.
     */
    public static void ShareResultRoFB(String imagePath){
        IUnionSdk.Builder.getUnionSdk().ShareResultRoFB(imagePath);
    }

    public static void ShareToTwitter(String url, String message){
        IUnionSdk.Builder.getUnionSdk().shareToTwitter(url,message);
    }

    /**
     * The path is passed as given; whether it names a readable file is left to the sdk.
     */
    public static void ShareToInstagram(String path, String message){
        IUnionSdk.Builder.getUnionSdk().shareToInstagram(path,message);
    }
}
