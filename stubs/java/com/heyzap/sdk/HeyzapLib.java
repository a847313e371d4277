// Stand-in for the Heyzap check-in SDK: a check-in shows its message in a toast.
package com.heyzap.sdk;

import android.content.Context;
import android.widget.Toast;

public class HeyzapLib {
	public static void load(Context context) {
		// The stand-in has no service to reach.
	}

	public static void checkin(Context context, String message) {
		Toast.makeText(context, "Checked in: " + message, Toast.LENGTH_SHORT).show();
	}
}
