/*
 * Connects a Unity game to Google Play in-app billing through an IabHelper. The constructor starts
 * setup; on success it flags payment as available and queries the inventory, consuming any owned
 * copy of six fixed product IDs. purchase launches a flow only after setup has succeeded, and its
 * outcome reaches Unity through UnitySendMessage to the GameSetting object, followed by
 * consumption. The host must pass activity results to handleResult so the helper sees them.
 * onDestroy disposes and nulls the helper, after which the listeners and purchase stop early.
 */
package com.ralranex.petsstarwar.googlePay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ralranex.petsstarwar.sdk.ICycle;
import com.ralranex.petsstarwar.sdk.IPurchase;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class GooglePayActivity implements ICycle,IPurchase {

	private Activity mActivity;
	/**
	 * Request code passed with every purchase flow launch.
	 */
	private int mRequestCode = 19881110;
	private IabHelper mIabHelper;
	private static String tag = "IGooglePayImpl";
	/**
	 * Static, so it is shared by all instances. It stays "no" until setup reports, then holds
	 * "yes" or the setup failure message, and purchase is refused until it is "yes".
	 */
	private static String isCanGooglePay = "no";
	/**
	 * Runs once after a successful setup and consumes leftover owned purchases of six fixed
	 * product IDs so they can be bought again.
	 */
	private IabHelper.QueryInventoryFinishedListener mQueryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			// onDestroy nulls the helper, so a callback arriving after disposal is dropped.
			if (mIabHelper == null)
				return;
			// A failed query is only logged, and leftover purchases stay owned until the next
			// successful query.
			if (result.isFailure()) {
				Log.d(tag, "查询失败:" + result.getResponse() + "," + result.getMessage());
			} else {
				// Each ID is checked on its own, and getPurchase gives null when it is not owned,
				// so several consumes may be in flight at once.
				Purchase purchase = inv.getPurchase("com.ralranex.ball.11");
				if (purchase != null) {
					mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
				}
				purchase = inv.getPurchase("com.ralranex.ball.12");
				if (purchase != null) {
					mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
				}
				purchase = inv.getPurchase("com.ralranex.ball.13");
				if (purchase != null) {
					mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
				}
				purchase = inv.getPurchase("com.ralranex.ball.14");
				if (purchase != null) {
					mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
				}
				purchase = inv.getPurchase("com.ralranex.ball.15");
				if (purchase != null) {
					mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
				}
				purchase = inv.getPurchase("com.ralranex.ball.16");
				if (purchase != null) {
					mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
				}
			}
		}
	};

	private IabHelper.OnIabPurchaseFinishedListener mOnIabPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// After disposal the game is still told the purchase failed, so it is not left
			// waiting.
			if (mIabHelper == null) {
				UnityPlayer.UnitySendMessage("GameSetting", "BuyFail_Android", "Error purchasing");
				return;
			}
			// On success Unity receives the purchase JSON and signature joined by a fixed marker
			// string, which the receiving side must split on.
			if (result.isFailure()) {
				UnityPlayer.UnitySendMessage("GameSetting", "BuyFail_Android", "Error purchasing: " + result);
			} else if (result.isSuccess()) {
				//支付成功后消耗该商品
				UnityPlayer.UnitySendMessage("GameSetting", "BuyReceipt_Android", purchase.getOriginalJson() + "lingzetaiyi" + purchase.getSignature());
				// Consumption starts only after the receipt is sent, and its outcome is only
				// logged, so Unity is not told if it fails.
				mIabHelper.consumeAsync(purchase, mOnConsumeFinishedListener);
			}
		}
	};

	/**
	 * Results are paired with purchases by index, so both lists must be the same length.
	 */
	private IabHelper.OnConsumeMultiFinishedListener mOnConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			for (int i = 0; i < purchases.size(); i++) {
				if (results.get(i).isSuccess()) {
					Log.d(tag, "消费成功:" + purchases.get(i).getOriginalJson());
				} else {
					Log.d(tag, "消费失败:" + results.get(i).getResponse() + "," + results.get(i).getMessage()
							+ ":" + purchases.get(i).getOriginalJson());
				}
			}
		}
	};

	/**
	 * Shared by every single consume in this class; it only logs the outcome.
	 */
	private IabHelper.OnConsumeFinishedListener mOnConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				Log.d(tag, "消费成功:" + purchase.getOriginalJson());
			} else {
				Log.d(tag, "消费失败:" + result.getResponse() + "," + result.getMessage()
						+ ":" + purchase.getOriginalJson());
			}
		}

	};

	public GooglePayActivity(Activity activity) {
		mActivity = activity;
		// The helper gets the application context; the activity itself is kept only for launching
		// purchase flows.
		mIabHelper = new IabHelper(mActivity.getApplicationContext());
		mIabHelper.enableDebugLogging(true);
		mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (result.isSuccess()) {
					isCanGooglePay = "yes";
					mIabHelper.queryInventoryAsync(mQueryInventoryFinishedListener);
					Log.d(tag, "充值初始化成功");
				} else {
					// Storing the message keeps the flag from equalling "yes", so purchase stays
					// refused.
					isCanGooglePay = result.getMessage();
					Log.d(tag, "初始化失败:" + result.getResponse() + "," + result.getMessage());
				}
			}
		});
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onDestroy() {
		// The null check makes a repeated onDestroy harmless.
		if (mIabHelper != null) {
			mIabHelper.dispose();
			mIabHelper = null;
		}
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	public boolean handleResult(int requestCode, int resultCode, Intent data) {
		// Returns false once disposed; otherwise returns whatever the helper reports about this
		// result.
		if (mIabHelper != null && mIabHelper.handleActivityResult(requestCode, resultCode, data)) {
			return true;
		}
		return false;
	}

	public void purchase(String itemId, String sdkOrderId) {
		// A disposed helper or failed or pending setup is reported to Unity as a failure instead
		// of being thrown.
		if (mIabHelper == null || isCanGooglePay != "yes") {
				UnityPlayer.UnitySendMessage("GameSetting", "BuyFail_Android", "Error purchasing");
				Log.d(tag, "IabHelper未初始化或初始化失败!!!");
			return;
		}
		// The SDK order ID is passed as the last argument of the flow.
		mIabHelper.launchPurchaseFlow(mActivity, itemId, mRequestCode, mOnIabPurchaseFinishedListener, sdkOrderId);
	}

}
