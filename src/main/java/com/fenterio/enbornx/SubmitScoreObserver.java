package com.fenterio.enbornx;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

/**
 * Observer given to each ScoreController that SubmitScoreTask creates. Both its success and
 * failure callbacks are empty, so submission results are discarded. It keeps a reference to the
 * task that created it.
 */
class SubmitScoreObserver implements
		RequestControllerObserver {
	final SubmitScoreTask outer;
	
	SubmitScoreObserver(SubmitScoreTask out) {
		this.outer = out;
	}

	@Override
	public void requestControllerDidFail(RequestController controller, Exception error) {
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController controller) {
	}
}
