// Stand-in for the Scoreloop game-service SDK: scores are kept in memory.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ScoreController extends RequestController {
	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	public void submitScore(Score score) {
		ScoreloopManagerSingleton.get().records.add(score.toString());
		observer.requestControllerDidReceiveResponse(this);
	}
}
