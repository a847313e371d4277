/*
 * Runnable posted by DthScoreloopIntegration.openDashboard. Unless the terms of service were
 * rejected, it opens the Scoreloop entry screen from the stored activity; otherwise it asks again
 * and lets DashboardTermsContinuation open the screen on acceptance.
 */
package com.fenterio.enbornx;

import android.content.Intent;

import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

class OpenDashboardTask implements Runnable {
	@Override
	public void run() {
		try {
			if (!ScoreloopManagerSingleton.get().userRejectedTermsOfService(null)) {
				DthScoreloopIntegration.activity.startActivity(new Intent(DthScoreloopIntegration.activity, EntryScreenActivity.class));
			} else {
				ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(DthScoreloopIntegration.activity, new DashboardTermsContinuation(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
