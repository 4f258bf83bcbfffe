/*
 * Lifecycle hooks a host activity forwards to an SDK component, plus activity-result routing that
 * reports whether the result was handled.
 */
package com.ralranex.petsstarwar.sdk;

import android.content.Intent;

public interface ICycle {
	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onBackPressed();

	void onDestroy();

	void onNewIntent(Intent intent);

	boolean handleResult(int requestCode, int resultCode, Intent data);
}
