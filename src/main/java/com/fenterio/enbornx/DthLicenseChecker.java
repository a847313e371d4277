package com.fenterio.enbornx;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

public class DthLicenseChecker {
	public static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA/qbMdjUrCQZ525xt8eouBf3QeVqgWwXjZ3w7fOAykvWrc5xo34Rzxffw9+7MzfjaXCOeAG8JQ07I9El8glBKmlcr+iv73QbDdPw2f6el3+Likrp7HAJvZLs9eDT26IL8IZDf64pXEZnA3yqYWsY2azD4DPEQtWOFmbWS7tMIeVmZdA3kaj5vQzLnfLVc6cJ2alHW/DOIbBNXwYpar9KZT80doGGBv8Xo5Z1SX7Xb8xw2m4DTrw3JPgKNdfAXDZa3mj2XXdiTbld2+IBZoVAKCqpc76cMdMEZw8VoKmMMoJ8sszWABcxI/wNkF0SRbqf9wp8rjjZe6pFaN5QSzwMPUQIDAQAB";
	// Obfuscator salt, filled with random bytes on each construction.
	private static byte[] SALT = null;
	
	public DthLicenseChecker(){
		// SALT is static, so each construction replaces the salt seen by every instance, including
		// any checker built earlier.
		SALT = new byte[50];
		
	    for (int i = 0; i < SALT.length; i++){
	    	// The expression lies in [-256, 256) and the byte cast keeps the low eight bits, e.g.
	    	// 200.7 truncates to 200 and is stored as -56.
	    	SALT[i] = (byte)((Math.random() - 0.5) * 2 * 256);
	    }
	}
	
    private LicenseChecker checker = null;

	public void onCreate(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        checker = new LicenseChecker(context, new ServerManagedPolicy(context, new AESObfuscator(SALT, context.getPackageName(), deviceId)), BASE64_PUBLIC_KEY);
        checker.checkAccess(new MyLicenseCheckerCallback());
	}

	public void onDestroy(){
	        // Throws NullPointerException if onCreate never ran.
	        checker.onDestroy();
	}
	
    /**
     * Every callback only logs under the tag LVL; none of them changes app state.
     */
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        public void allow() {
                Log.v("LVL", "allow!" );
        }

        public void dontAllow() {
                Log.v("LVL", "dont allow!" );
        }

        public void applicationError(ApplicationErrorCode errorCode) {
                Log.v("LVL", "error: " + errorCode );
        }
    }

}
