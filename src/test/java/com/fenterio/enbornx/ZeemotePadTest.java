/*
 * Checks how the game finds, connects and reads two simulated Zeemote pads. The stub's search
 * returns the pads that are switched on, while connecting happens away from the test thread, so
 * tests sleep or poll the zeemote log before asserting. The list of switched-on pads is static and
 * shared, so the @After method switches both pads off and later tests do not find them.
 */
package com.fenterio.enbornx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.zeemote.zc.SimulatedPad;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;

public class ZeemotePadTest extends LaunchedGames {
	private final SimulatedPad padA = new SimulatedPad("Pad A");
	private final SimulatedPad padB = new SimulatedPad("Pad B");

	@After
	public void switchPadsOff() {
		padA.setSwitchedOn(false);
		padB.setSwitchedOn(false);
	}

	private void launchWithPadsOn(boolean bluetooth) {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
		padA.setSwitchedOn(true);
		padB.setSwitchedOn(true);
		launch();
	}

	private static void waitForTwoConnections() throws InterruptedException {
		// Polls at most 50 times at 100 ms, about five seconds in all, and returns quietly on
		// timeout, leaving the failure to the assertions that follow.
		for (int i = 0; i < 50 && logged("zeemote").stream().filter(m -> m.endsWith(" success.")).count() < 2; i++) {
			Thread.sleep(100);
		}
	}

	private void launchWithPadsConnected() throws InterruptedException {
		launchWithPadsOn(true);
		waitForTwoConnections();
		// Clearing the log after connecting leaves only the events the test causes.
		ShadowLog.clear();
	}

	@Test
	public void searchConnectsEachControllerToAnotherPadWhenBluetoothIsOn() throws InterruptedException {
		launchWithPadsOn(false);
		// With Bluetooth off, 1.2 s without any zeemote line shows that no connection was
		// attempted.
		Thread.sleep(1200);
		assertTrue(logged("zeemote").isEmpty());

		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		waitForTwoConnections();
		// Controller 1 must take Pad A and controller 2 take Pad B, so the two controllers never
		// share a pad.
		assertTrue(logged("zeemote").containsAll(Arrays.asList("connect controller 1 success.", "connect controller 2 success.",
				"try connect controller 1 to Pad A...", "try connect controller 2 to Pad B...")));
	}

	@Test
	public void buttonsReachTheEngineAsKeyCodes() throws InterruptedException {
		launchWithPadsConnected();
		for (int action = 5; action <= 9; action++) {
			padA.press(action);
			padB.release(action);
		}

		// Actions 5, 6, 7 and 8 map to key codes 90, 88, 67 and 27, with each press and release in
		// call order; action 9 has no key code and is only logged, once for the press and once for
		// the release.
		assertEquals(Arrays.asList("onZeemoteButtonPressed(90)", "onZeemoteButtonReleased(90)",
				"onZeemoteButtonPressed(88)", "onZeemoteButtonReleased(88)", "onZeemoteButtonPressed(67)",
				"onZeemoteButtonReleased(67)", "onZeemoteButtonPressed(27)", "onZeemoteButtonReleased(27)"),
				logged("EnbornX"));
		assertEquals(Arrays.asList("unknown key 9", "unknown key 9"), logged("zeemote"));
	}

	@Test
	public void stickMoveReachesTheEngineScaledAndHoldsTheWakeLock() throws InterruptedException {
		launchWithPadsConnected();
		padB.moveStick(50, SimulatedPad.STICK_MIN);

		// The stub's stick range is -100 to 100, so x 50 becomes 0.50 and y -100 becomes 1.00,
		// with the sign of y flipped.
		assertEquals(Arrays.asList("onZeemoteJoyStickMoved(0, 0.50, 1.00)"), logged("EnbornX"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void destroyingTheGameDisconnectsThePadsAndEndsTheSearch() throws InterruptedException {
		launchWithPadsConnected();
		destroyGames();
		// The sleep gives a search that was still running time to reconnect the pads; an empty
		// EnbornX log shows that no pad is connected any more.
		Thread.sleep(1500);
		padA.press(5);
		padB.press(5);

		assertTrue(logged("EnbornX").isEmpty());
	}
}
