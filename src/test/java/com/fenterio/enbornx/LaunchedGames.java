/*
 * Gives the game tests a shared launcher and shared helpers. launch builds the activity through
 * full setup and records its controller, and several games may be live at once within one test.
 * runPosted drains the main looper, and logged returns the messages for one tag, oldest first.
 */
package com.fenterio.enbornx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Launches the game as the Android host does, and destroys it after the test. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGames {
	private final List<ActivityController<EnbornXActivity>> launched = new ArrayList<>();

	ActivityController<EnbornXActivity> launch() {
		launched.add(Robolectric.buildActivity(EnbornXActivity.class).setup());
		return launched.get(launched.size() - 1);
	}

	@After
	public void destroyGames() {
		// Tests may call this themselves before the end; the filter keeps a destroyed game from
		// going through the lifecycle twice.
		launched.stream().filter(game -> !game.get().isDestroyed()).forEach(game -> game.pause().stop().destroy());
	}

	static void runPosted() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
