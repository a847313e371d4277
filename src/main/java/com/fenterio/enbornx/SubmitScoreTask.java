/*
 * Runnable posted by DthScoreloopIntegration.submitScore that, unless the user rejected
 * Scoreloop's terms, submits the score through a new ScoreController; any exception is only
 * printed.
 */
package com.fenterio.enbornx;

import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

class SubmitScoreTask implements Runnable {
	private final int score;
	private final int stage;
	
	SubmitScoreTask(int score, int stage) {
		this.score = score;
		this.stage = stage;
	}

	@Override
	public void run() {
		try {
			if (!ScoreloopManagerSingleton.get().userRejectedTermsOfService(null)) {
				// The score becomes a double result with the stage as its level, e.g. score 1500
				// at stage 3 becomes result 1500.0 at level 3.
				Score s = new Score(Double.valueOf(score), null);
				s.setLevel(stage);
				new ScoreController(new SubmitScoreObserver(this)).submitScore(s);
			}
		} catch (Exception e ) {
			e.printStackTrace();
		}
	}
}
