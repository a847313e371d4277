// Stand-in for the Android licence library: with no licence server, every check is refused.
package com.android.vending.licensing;

import android.content.Context;
import android.util.Log;

public class LicenseChecker {
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		Log.i("LicenseChecker", "checkAccess: refused");
		callback.dontAllow();
	}

	public void onDestroy() {
		Log.i("LicenseChecker", "onDestroy");
	}
}
