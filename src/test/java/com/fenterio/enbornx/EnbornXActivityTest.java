/*
 * Checks what the launched game hands to the engine and to the platform. The engine's calls appear
 * as log lines under the EnbornX tag and are compared as text. Device flags come from the models
 * and devices set through ShadowBuild. The activity lifecycle is driven by ActivityController, and
 * the results of other services are read from Robolectric shadows: toasts, wake locks, audio, and
 * the licence stub's log lines.
 */
package com.fenterio.enbornx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class EnbornXActivityTest extends LaunchedGames {
	@Test
	public void launchesFromTheManifestAndStartsTheEngine() {
		EnbornXActivity game = launch().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof DthApplication);
		// The last two initNativeGlobal arguments are the Xperia PLAY flag and the X/O swap flag,
		// and both are false on the default test device.
		assertEquals(Arrays.asList("initNativeGlobal(" + game.getFilesDir().getAbsolutePath() + ", "
				+ game.getExternalFilesDir(null).getAbsolutePath() + ", false, false)",
				"setHardKeyboardHidden(true)"), logged("EnbornX"));
	}

	@Test
	public void tellsTheEngineAboutTheXperiaPlay() {
		ShadowBuild.setModel("R800i");
		// R800i is a PLAY without the swap, and SO-01D also swaps X and O; with an unknown model,
		// the device name zeusc alone still counts as a PLAY.
		assertTrue(initNativeGlobalAtLaunch().endsWith(", true, false)"));
		ShadowBuild.setModel("SO-01D");
		assertTrue(initNativeGlobalAtLaunch().endsWith(", true, true)"));
		ShadowBuild.setModel("unknown");
		ShadowBuild.setDevice("zeusc");
		assertTrue(initNativeGlobalAtLaunch().endsWith(", true, false)"));
	}

	private String initNativeGlobalAtLaunch() {
		launch();
		List<String> calls = logged("EnbornX");
		// Logs pile up across launches within one test, and each launch ends with
		// setHardKeyboardHidden, so the second-to-last entry is the newest initNativeGlobal.
		return calls.get(calls.size() - 2);
	}

	@Test
	public void hardKeyboardChangeReachesTheEngineWithoutRecreating() {
		ActivityController<EnbornXActivity> controller = launch();
		Configuration keyboardOut = new Configuration(controller.get().getResources().getConfiguration());
		keyboardOut.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
		// Clearing the log leaves only what the configuration change itself causes.
		ShadowLog.clear();
		controller.configurationChange(keyboardOut);

		// Recreating the activity would start the engine again.
		assertEquals(Arrays.asList("setHardKeyboardHidden(false)"), logged("EnbornX"));
	}

	@Test
	public void wakeLockIsHeldAndFreed() {
		launch();
		// Two acquires followed by one release must free the lock, so a repeated acquire must not
		// count up.
		EnbornXActivity.acquireWakeLock();
		EnbornXActivity.acquireWakeLock();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		EnbornXActivity.releaseWakeLock();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void remembersWhetherMusicPlayedAtStart() {
		for (boolean playing : new boolean[] {true, false}) {
			ActivityController<EnbornXActivity> controller = Robolectric.buildActivity(EnbornXActivity.class);
			// The music state is set before setup so that it is already in place while the
			// activity is created, and the value must still be readable after destroy.
			shadowOf((AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(playing);
			controller.setup().pause().stop().destroy();
			assertEquals(playing, EnbornXActivity.isMusicActive());
		}
	}

	@Test
	public void drawsAGlyphInWhiteOnATransparentGround() {
		Bitmap glyph = EnbornXActivity.createFontBitmap("sans-serif", "W", 32);

		// For size 32 the height must be exactly 48; the width is only bounded.
		assertEquals(48, glyph.getHeight());
		assertTrue(glyph.getWidth() > 16 && glyph.getWidth() < 48);
		assertEquals(Color.TRANSPARENT, glyph.getPixel(0, 0));
		int[] pixels = new int[glyph.getWidth() * glyph.getHeight()];
		glyph.getPixels(pixels, 0, glyph.getWidth(), 0, 0, glyph.getWidth(), glyph.getHeight());
		assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.WHITE));
	}

	@Test
	public void checkInReachesTheService() {
		// No activity is launched here, and the check-in's toast appears only after the main
		// looper is drained.
		DthHeyzapIntegration.checkin("Stage 2 cleared");
		runPosted();
		assertEquals("Checked in: Stage 2 cleared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void licenceCheckRunsWithTheActivityAndIsRefused() {
		launch();
		assertEquals(Arrays.asList("dont allow!"), logged("LVL"));
		destroyGames();
		// Destroying the game must also destroy the licence checker, after its refused check.
		assertEquals(Arrays.asList("checkAccess: refused", "onDestroy"), logged("LicenseChecker"));
	}
}
