/*
 * Runs the game once, as a quick manual check, with every log line copied to standard output. It
 * prints the message of the latest dialog, which is the one shown at start, and then takes the
 * activity through pause, stop and destroy.
 */
package com.fenterio.enbornx;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: see the README. */
@RunWith(RobolectricTestRunner.class)
public class EnbornXStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		ActivityController<EnbornXActivity> game = Robolectric.buildActivity(EnbornXActivity.class).setup();
		System.out.println("Shown: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		game.pause().stop().destroy();
	}
}
