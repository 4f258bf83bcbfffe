/*
 * Combines every SDK contract into one interface, with a lazily created process-wide instance.
 */
package com.ralranex.petsstarwar.sdk;

import android.app.Activity;

public interface IUnionSdk extends ICycle, ILogin, IPurchase, IShare, IInvite {
	public static class Builder {
		/**
		 * Created once by initUnionSdk; getUnionSdk returns null until then, and later init calls
		 * keep the first activity.
		 */
		private static IUnionSdk mUnionSdk;

		public static void initUnionSdk(Activity activity) {
			if (mUnionSdk == null) {
				mUnionSdk = new IUnionSdkImpl(activity);
			}
		}

		public static IUnionSdk getUnionSdk() {
			return mUnionSdk;
		}
	}
}
