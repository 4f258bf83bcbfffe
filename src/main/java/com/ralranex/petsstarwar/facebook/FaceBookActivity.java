/*
 * Bridges the game to Facebook login, link and photo sharing, app invites and analytics events,
 * and also shares images to Instagram and Twitter through Android intents. The constructor
 * initializes the SDK and registers the login, share and invite callbacks on one CallbackManager.
 * The hosting activity must pass its activity results to handleResult, or none of those callbacks
 * fire. Login and share results go back to the Unity object GameSetting through UnitySendMessage,
 * with login results packed as comma-separated strings.
 */
package com.ralranex.petsstarwar.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import bolts.AppLinks;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.ralranex.petsstarwar.FlangeBallActivity;
import com.ralranex.petsstarwar.sdk.ICycle;
import com.ralranex.petsstarwar.sdk.IInvite;
import com.ralranex.petsstarwar.sdk.ILogin;
import com.ralranex.petsstarwar.sdk.IShare;
import com.ralranex.petsstarwar.util.FLThreadLocalObjManager;
import com.ralranex.petsstarwar.util.FLUtils;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import org.json.JSONObject;

public class FaceBookActivity implements ILogin, IShare, ICycle,IInvite
{

	/**
	 * Created in the constructor; both FacebookEvent and FacebookRechargeEvent write through it.
	 */
	private AppEventsLogger mAppEventsLogger;
	// facebook回调
	private CallbackManager mCallbackManager;
	private ShareDialog mShareDialog;
	private AppInviteDialog mAppInviteDialog;

	private Activity mActivity;
	private static String tag = "Facebook";

	/**
	 * Order matters: the SDK is initialized before the logger, callback manager and dialogs are
	 * created, and the callback manager must exist before any callback is registered on it.
	 */
	public FaceBookActivity(Activity activity)
	{
		mActivity = activity;
		
		Log.e(tag, "初始化Facebook");
		// 初始化facebook
		FacebookSdk.sdkInitialize(activity.getApplicationContext());
		AppEventsLogger.activateApp(activity.getApplication());
		mAppEventsLogger=AppEventsLogger.newLogger(mActivity.getApplication());  //初始化event
		mCallbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(mCallbackManager, mLoginResultCallback);

		// The dialog reports through mShareResultCallback, the same callback the direct ShareApi
		// route uses, so both routes reach Unity the same way.
		mShareDialog = new ShareDialog(mActivity);
		mShareDialog.registerCallback(mCallbackManager, mShareResultCallback);


		// Reads an App Link target from the launch intent; deferred app link data is fetched only
		// when that target is absent.
		mInviteTargetUri = AppLinks.getTargetUrlFromInboundIntent(mActivity, mActivity.getIntent());

		if(mInviteTargetUri == null) {
		AppLinkData.fetchDeferredAppLinkData(mActivity,new AppLinkData.CompletionHandler(){
				@Override
				public void onDeferredAppLinkDataFetched(AppLinkData links) {

				}
			});
		}

		mAppInviteDialog = new AppInviteDialog(mActivity);
		mAppInviteDialog.registerCallback(mCallbackManager,mAppInviteDialogCallback);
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
	public void onDestroy() {
		
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		
	}

	@Override
	public boolean handleResult(int requestCode, int resultCode, Intent data) {
		// Returns true when the request code belonged to a Facebook login or dialog flow and the
		// callback manager consumed it, so the caller can stop handling that result.
		return mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void shareToFacebook(String contentURL , String contentTitle, String imageURL , String contentDescription) {

		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(contentURL))
				.setContentTitle(contentTitle)
				.setImageUrl(Uri.parse(imageURL))
				.setContentDescription(contentDescription)
				.build();


		// The share dialog is preferred. Without it, the content is posted directly through the
		// Graph API, which needs the publish_actions permission on the current token. If neither
		// route is open, the user only sees a toast.
		if(ShareDialog.canShow(ShareLinkContent.class)) {
			mShareDialog.show(content);
		}else {
			if(hasPublishPermission()) {

				ShareApi.share(content, mShareResultCallback);
			}else {
				FLUtils.showToast(mActivity,"Facebook app is not installed!");
			}
		}
	}


	/**
	 * Decodes the image file into a bitmap and shares it as a single photo, using the same
	 * dialog-then-API fallback as link sharing; a missing file only shows a toast.
	 */
	@Override
	public void ShareResultRoFB(String imgpath){
        File img=new File(imgpath);
        if (img.exists()){
            Bitmap bmp = BitmapFactory.decodeFile(imgpath);
			SharePhoto photo = new SharePhoto.Builder()
					.setBitmap(bmp)
					.build();
			SharePhotoContent content = new SharePhotoContent.Builder()
					.addPhoto(photo)
					.build();
			if(ShareDialog.canShow(SharePhotoContent.class)) {
				mShareDialog.show(content);
			}else {
				if(hasPublishPermission()) {

					ShareApi.share(content, mShareResultCallback);
				}else {
					FLUtils.showToast(mActivity,"Facebook app is not installed!");
				}
			}
        }else{
            FLUtils.showToast(mActivity, "Image is not exists");
        }
	}

	// 分享回调
	private FacebookCallback<Sharer.Result> mShareResultCallback
		= new FacebookCallback<Sharer.Result>() {

		// Only success reaches Unity; errors show the SDK message as a toast and a cancel is
		// silent.
		@Override
		public void onSuccess(Sharer.Result result) {
			UnityPlayer.UnitySendMessage("GameSetting", "ShareSucceed", "share success!");
		}

		@Override
		public void onError(FacebookException error) {
			FLUtils.showToast(mActivity , error.getMessage());
		}

		@Override
		public void onCancel() {

		}
	};



	/**
	 * Sends the stored image with ACTION_SEND, aimed at the first matching activity whose package
	 * name starts with the Instagram package. It returns at once when FlangeBallActivity holds no
	 * image URI.
	 */
	@Override
	public void shareToInstagram(String content,String imageURL) {
		Uri bmpUri = FlangeBallActivity.shareImageUri;
		if (bmpUri == null) {
			return;
		}

		//创建intent
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");//分享文件的类型
		//分享文件
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		// MATCH_DEFAULT_ONLY keeps only activities that accept implicit intents; setClassName then
		// makes the intent explicit for the one found.
		List<ResolveInfo> resInfoList=FlangeBallActivity.flangeBall.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
		boolean isInstall = false;
		for (ResolveInfo resolveInfo : resInfoList) {
			if (resolveInfo.activityInfo.packageName.startsWith("com.instagram.android")) {
				shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				isInstall = true;
				break;
			}
		}
		// Without a match, only a debug log is written and the user sees nothing.
		if (isInstall) {
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			FlangeBallActivity.flangeBall.startActivity(Intent.createChooser(shareIntent, "Choose instagram Client"));
		} else {
			Log.d("Error", "shareToInstagram:there is no instagram in your phone! ");
		}
	}

	/**
	 * Works like the Instagram path but also attaches the text and allows any MIME type. When no
	 * Twitter app matches, it opens the web tweet-compose page instead, which carries only the
	 * text, not the image.
	 */
	@Override
	public void shareToTwitter(String content,String imageURL) {
		Uri bmpUri = FlangeBallActivity.shareImageUri;
		if (bmpUri == null) {
			return;
		}

		//创建intent
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("*/*");//分享文件的类型
		//分享文件
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		shareIntent.putExtra(Intent.EXTRA_TEXT,content);

		List<ResolveInfo> resInfoList =FlangeBallActivity.flangeBall.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
		boolean isInstall = false;
		for (ResolveInfo resolveInfo : resInfoList) {
			if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
				shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				isInstall = true;
				break;
			}
		}
		if (isInstall) {
			FlangeBallActivity.flangeBall.startActivity(shareIntent);
		} else {
			String tweetUrl = "https://twitter.com/intent/tweet?text=%s";
			// The %s slot receives the text encoded by FLUtils.urlEncode, so the URL has a single
			// text parameter.
			String url = String.format(tweetUrl,FLUtils.urlEncode(content));

			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			FlangeBallActivity.flangeBall.startActivity(i);
		}

	}

	/**
	 * True only when a current token exists and its granted permissions include publish_actions.
	 */
	private boolean hasPublishPermission() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null
				&& accessToken.getPermissions().contains("publish_actions");
	}

	private FacebookCallback<LoginResult> mLoginResultCallback
		= new FacebookCallback<LoginResult>() {
		// On success it sends succeed,appId,userId,token; with app 12, user 34 and token abc,
		// Unity gets succeed,12,34,abc. It also starts an async name lookup whose result arrives
		// separately as GetFacebookUserName, possibly after this message.
		@Override
		public void onSuccess(LoginResult loginResult) {
			StringBuilder messageBuilder = FLThreadLocalObjManager.getStringBuilder();

			AccessToken accessToken = loginResult.getAccessToken();
			if (accessToken != null) {
				messageBuilder.append("succeed");
				messageBuilder.append(",").append(accessToken.getApplicationId());
				messageBuilder.append(",").append(accessToken.getUserId());
				messageBuilder.append(",").append(accessToken.getToken());
			       getFaceBookUserName(accessToken);
			} else {
				messageBuilder.append("error");
				messageBuilder.append(",token is null");
			}
			UnityPlayer.UnitySendMessage("GameSetting", "FacebookLoginCallback", messageBuilder.toString());
		}

		// Cancel sends just cancel, and errors send error followed by a comma and the SDK message.
		// Both use the same Unity method as success, so the receiver tells them apart by the first
		// field.
		@Override
		public void onCancel() {
			StringBuilder messageBuilder = FLThreadLocalObjManager.getStringBuilder();
			messageBuilder.append("cancel");
			UnityPlayer.UnitySendMessage("GameSetting", "FacebookLoginCallback", messageBuilder.toString());
		}

		@Override
		public void onError(FacebookException error) {
			StringBuilder messageBuilder = FLThreadLocalObjManager.getStringBuilder();
			messageBuilder.append("error");
			messageBuilder.append(",").append(error.getMessage());
			UnityPlayer.UnitySendMessage("GameSetting", "FacebookLoginCallback", messageBuilder.toString());
		}
	};

	/**
	 * Asks the Graph API me endpoint for only the name field and forwards it to Unity. Any
	 * exception while reading the name is caught and printed, so Unity then gets no name message.
	 */
	public void getFaceBookUserName(AccessToken accessToken){
		final GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
			@Override
			public void onCompleted(JSONObject object, GraphResponse response) {
				try {
					final String nickname = object.getString("name");
					UnityPlayer.UnitySendMessage("GameSetting", "GetFacebookUserName", nickname);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		Bundle bundle = new Bundle();
		bundle.putString("fields", "name");
		request.setParameters(bundle);
		request.executeAsync();
	}


	@Override
	public void login()
	{
		// Any current session is cleared before a new login asks for public_profile and
		// user_friends.
		LoginManager.getInstance().logOut();
		LoginManager.getInstance().logInWithReadPermissions(mActivity,
				Arrays.asList("public_profile", "user_friends"));
	}

	@Override
	public void logout()
	{
		// Clears the SDK login state and the current token, after which isLogin returns false.
		LoginManager.getInstance().logOut();
		AccessToken.getCurrentAccessToken();
		AccessToken.setCurrentAccessToken(null);
	}

	@Override
	public boolean isLogin()
	{
		// Checks only that a current token exists, not whether it has expired.
		return AccessToken.getCurrentAccessToken() != null ;
	}

	@Override
	public void bindAccount()
	{

	}

	@Override
	public boolean isSupportQuit()
	{
		return false;
	}

	@Override
	public void quit()
	{

	}

	@Override
	public void showWindow()
	{
		
	}

	@Override
	public void hideWindow()
	{
		
	}

	@Override
	public void sendRoleInfo(String type,String extension)
	{

	}

	@Override
	public void FacebookEvent(String log)
	{
		// The string is used as the event name as it is, with no parameters or value.
		mAppEventsLogger.logEvent(log);

	}



	//充值回调
	@Override
	public void FacebookRechargeEvent(float money,String moneyType){
		// moneyType must be an ISO 4217 code such as "USD", or Currency.getInstance throws.
		mAppEventsLogger.logPurchase(new BigDecimal(Float.toString(money)), Currency.getInstance(moneyType));
	}


	//邀请facebook好友
	@Override
	public void invite() {
		// Shows the invite dialog with a fixed app link and preview image only when the SDK
		// reports it can; otherwise a toast is shown. The outcome goes to
		// mAppInviteDialogCallback.
		if(AppInviteDialog.canShow()) {

			String appLinkUrl = "https://fb.me/YOUR_APP_LINK_ID";
			String previewImageUrl = "http://www.game.example/cgame/images/shareimage.jpg";

			AppInviteContent content = new AppInviteContent.Builder()
					.setApplinkUrl(appLinkUrl)
					.setPreviewImageUrl(previewImageUrl)
					.build();
			mAppInviteDialog.show(content);
		} else {
			FLUtils.showToast(mActivity,"Facebook app is not installed!");
		}

	}

	/**
	 * Set once in the constructor from the launch intent; null when the intent carried no App Link
	 * target.
	 */
	private Uri mInviteTargetUri;

	/**
	 * Invite outcomes only reach a toast or the log; nothing is sent to Unity.
	 */
	private FacebookCallback<AppInviteDialog.Result> mAppInviteDialogCallback =
			new FacebookCallback<AppInviteDialog.Result>() {

				@Override
				public void onSuccess(AppInviteDialog.Result result) {
					FLUtils.showToast(mActivity,"Invite successful");
				}

				@Override
				public void onCancel() {
					Log.e(tag,"Invite cancel");
				}

				@Override
				public void onError(FacebookException e) {
					Log.e(tag,"Invite Error");
				}
			};






}
