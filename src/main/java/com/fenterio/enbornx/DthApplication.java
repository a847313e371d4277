/*
 * Loads the native OpenAL and game libraries when the class is initialised, then sets up Heyzap
 * and Scoreloop once per process and shuts Scoreloop down on termination.
 */
package com.fenterio.enbornx;

import android.app.Application;
import android.util.Log;

public class DthApplication extends Application {
	static {
		System.loadLibrary("openal");
		System.loadLibrary("EnbornX");
	}

	@Override
	public void onCreate() {
		Log.println(Log.VERBOSE, "DthError", "Application create.");

		super.onCreate();
		DthHeyzapIntegration.load(this);
		DthScoreloopIntegration.init(this);
	}

	@Override
	public void onTerminate() {
		DthScoreloopIntegration.exit();
	}
}
