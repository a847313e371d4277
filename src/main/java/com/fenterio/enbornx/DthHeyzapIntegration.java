/*
 * Keeps the context and a Handler captured in load, so that checkin can be called from any thread
 * and still runs the Heyzap check-in on the thread that called load.
 */
package com.fenterio.enbornx;

import android.content.Context;
import android.os.Handler;

import com.heyzap.sdk.HeyzapLib;

public class DthHeyzapIntegration {
	private static Context context = null;
	private static Handler handler = null;

	public static void load(final Context context) {
		HeyzapLib.load(context);

		DthHeyzapIntegration.context = context;
		handler = new Handler();
	}

	public static void checkin(final String message) {
		// Throws NullPointerException if load has not run yet.
		handler.post(new Runnable() {

			@Override
			public void run() {
				HeyzapLib.checkin(context, message);
			}

		});
	}
}
