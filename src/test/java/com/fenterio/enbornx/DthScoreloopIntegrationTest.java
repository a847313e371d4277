/*
 * Tests the Scoreloop terms-of-service flow and how scores and awards reach the in-memory
 * Scoreloop stub. Each test launches the game, then answers the terms dialog that the launch shows
 * by clicking one of its buttons and draining the main looper. The stub's dashboard reads the
 * session's records, joined by newlines, so its text shows what was recorded. Anything submitted
 * after a rejection is expected to be missing from it.
 */
package com.fenterio.enbornx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DthScoreloopIntegrationTest extends LaunchedGames {
	/**
	 * The dialog passes a button click to its listener through a message on the main looper, so
	 * the answer only takes effect after runPosted.
	 */
	private static void answerTerms(boolean accept) {
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(terms.isShowing());
		terms.getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		runPosted();
	}

	/**
	 * Returns null when the game started no activity, and otherwise the dashboard's text; building
	 * with the started intent runs the stub's onCreate, which fills the text.
	 */
	private static String dashboardStartedBy(EnbornXActivity game) {
		Intent started = shadowOf(game).getNextStartedActivity();
		if (started == null) {
			return null;
		}
		EntryScreenActivity dashboard = Robolectric.buildActivity(EntryScreenActivity.class, started).setup().get();
		return ((TextView) shadowOf(dashboard).getContentView()).getText().toString();
	}

	private static String openDashboard(EnbornXActivity game) {
		DthScoreloopIntegration.openDashboard();
		runPosted();
		return dashboardStartedBy(game);
	}

	@Test
	public void termsAreAskedAtStart() {
		launch();
		answerTerms(true);
		// The stub writes one Scoreloop log line in loadAchievements, so accepting must load
		// achievements exactly once.
		assertEquals(1, logged("Scoreloop").size());
		assertFalse(ScoreloopManagerSingleton.get().userRejectedTermsOfService(null));

		launch();
		answerTerms(false);
		assertTrue(ScoreloopManagerSingleton.get().userRejectedTermsOfService(null));
	}

	@Test
	public void dashboardAsksForRejectedTermsAgain() {
		EnbornXActivity game = launch().get();
		// Before any answer, the terms are not yet rejected, so the dashboard opens at once with
		// no records.
		assertEquals("", openDashboard(game));

		answerTerms(false);
		// After a rejection, the dashboard is not opened and the terms dialog is shown again;
		// rejecting again still opens nothing.
		assertNull(openDashboard(game));
		answerTerms(false);
		assertNull(dashboardStartedBy(game));

		assertNull(openDashboard(game));
		answerTerms(true);
		assertEquals("", dashboardStartedBy(game));
	}

	@Test
	public void awardIsRecordedAndShownUnlessTermsWereRejected() {
		launch();
		answerTerms(true);
		DthScoreloopIntegration.unlockAchievement("first_flight");
		runPosted();
		assertEquals("Award achieved: first_flight", ShadowToast.getTextOfLatestToast());

		EnbornXActivity game = launch().get();
		// After this rejection the award must show no toast, so the count stays at the first
		// award's one, and the award is not recorded.
		answerTerms(false);
		DthScoreloopIntegration.unlockAchievement("second_flight");
		runPosted();
		assertEquals(1, ShadowToast.shownToastCount());

		openDashboard(game);
		answerTerms(true);
		assertEquals("Award first_flight", dashboardStartedBy(game));
	}

	@Test
	public void scoreShowsOnTheDashboardUnlessTermsWereRejected() {
		launch();
		answerTerms(true);
		DthScoreloopIntegration.submitScore(1200, 3);

		EnbornXActivity game = launch().get();
		answerTerms(false);
		DthScoreloopIntegration.submitScore(900, 4);

		openDashboard(game);
		answerTerms(true);
		// The stub prints the Double result, so 1200 becomes "1200.0"; the 900 sent after the
		// rejection is absent.
		assertEquals("Score 1200.0, level 3", dashboardStartedBy(game));
	}
}
