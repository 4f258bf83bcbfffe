/*
 * Facade that fans the combined SDK calls out to a Facebook component and a Google Pay component,
 * both built from one activity. Lifecycle calls reach Facebook first, then Google Pay; login,
 * sharing, invites and events go only to Facebook, and purchases go only to Google Pay. Activity
 * results are offered to Facebook first. onStop, onBackPressed, onNewIntent, quit, the window
 * calls and sendRoleInfo do nothing here.
 */
package com.ralranex.petsstarwar.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ralranex.petsstarwar.facebook.FaceBookActivity;
import com.ralranex.petsstarwar.googlePay.GooglePayActivity;

public class IUnionSdkImpl implements IUnionSdk {

	private FaceBookActivity mFacebook;
	private GooglePayActivity mGooglePay;

	/**
	 * Building the Google Pay component starts billing setup at once, so constructing this object
	 * has that side effect.
	 */
	public IUnionSdkImpl(Activity activity) {
		mFacebook = new FaceBookActivity(activity);
		mGooglePay = new GooglePayActivity(activity);
	}

	@Override
	public void onStart() {
		mFacebook.onStart();
		mGooglePay.onStart();
	}

	@Override
	public void onRestart() {
		mFacebook.onRestart();
		mGooglePay.onRestart();
	}

	@Override
	public void onResume() {
		mFacebook.onResume();
		mGooglePay.onResume();
	}

	@Override
	public void onPause() {
		mFacebook.onPause();
		mGooglePay.onPause();
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onDestroy() {
		// After this, Google Pay refuses purchases and drops late billing callbacks.
		mFacebook.onDestroy();
		mGooglePay.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public boolean handleResult(int requestCode, int resultCode, Intent data) {
		// The or short-circuits: when Facebook claims a result, Google Pay never sees it, so the
		// two must not share request codes.
		if (mFacebook.handleResult(requestCode, resultCode, data) ||
				mGooglePay.handleResult(requestCode, resultCode, data)) {
			return true;
		}
		return false;
	}

	@Override
	public void login() {
		mFacebook.login();
	}

	@Override
	public void logout() {
		mFacebook.logout();
	}

	@Override
	public void FacebookRechargeEvent(float money, String currency) {
		mFacebook.FacebookRechargeEvent(money, currency);
	}

	@Override
	public void FacebookEvent(String eventId) {
		mFacebook.FacebookEvent(eventId);
	}

	@Override
	public boolean isLogin() {
		return mFacebook.isLogin();
	}

	@Override
	public void bindAccount() {
		mFacebook.bindAccount();
	}

	@Override
	public void quit() {

	}

	@Override
	public boolean isSupportQuit() {
		// Always false, so callers learn that quit is not supported here.
		return false;
	}

	@Override
	public void showWindow() {

	}

	@Override
	public void hideWindow() {

	}

	@Override
	public void sendRoleInfo(String dataType, String roleData) {

	}

	@Override
	public void purchase(String productId, String orderId) {
		// A refused purchase is reported to Unity by Google Pay, not returned to the caller.
		mGooglePay.purchase(productId, orderId);
	}

	@Override
	public void shareToFacebook(String contentURL, String contentTitle, String imageURL, String contentDescription) {
		mFacebook.shareToFacebook(contentURL, contentTitle, imageURL, contentDescription);
	}

	@Override
	public void ShareResultRoFB(String imagePath) {
		mFacebook.ShareResultRoFB(imagePath);
	}

	@Override
	public void shareToTwitter(String content, String imageURL) {
		// Twitter and Instagram shares also go to the Facebook component, which decides how to
		// handle them.
		mFacebook.shareToTwitter(content, imageURL);
	}

	@Override
	public void shareToInstagram(String content, String imageURL) {
		mFacebook.shareToInstagram(content, imageURL);
	}

	@Override
	public void invite() {
		mFacebook.invite();
	}
}
