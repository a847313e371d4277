/*
 * Handles the answer to a Scoreloop terms-of-service prompt raised by OpenDashboardTask: on
 * acceptance it loads achievements and opens the Scoreloop entry screen from the activity stored
 * in DthScoreloopIntegration.
 */
package com.fenterio.enbornx;

import android.content.Intent;

import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

class DashboardTermsContinuation implements
		Continuation<Boolean> {
	
	final OpenDashboardTask outer;
	
	DashboardTermsContinuation(OpenDashboardTask out) {
		this.outer = out;
	}

	@Override
	public void withValue(Boolean accepted, Exception error) {
		// A null or false answer leaves the dashboard closed, and the error argument is ignored.
		if (accepted != null && accepted) {
			try {
				ScoreloopManagerSingleton.get().loadAchievements(null);
				DthScoreloopIntegration.activity.startActivity(new Intent(DthScoreloopIntegration.activity, EntryScreenActivity.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
