/*
 * Sharing contract for posting links, text or images to several social networks.
 */
package com.ralranex.petsstarwar.sdk;

public interface IShare {
	void shareToFacebook(String contentURL, String contentTitle, String imageURL, String contentDescription);
	void shareToInstagram(String content, String imageURL);
	void shareToTwitter(String content, String imageURL);
	void ShareResultRoFB(String imagePath);
}
