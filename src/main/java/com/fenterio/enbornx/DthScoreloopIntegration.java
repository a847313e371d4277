/*
 * Static bridge to Scoreloop. init sets up the manager and creates a Handler on the calling
 * thread. askUserToAcceptTermsOfService stores the activity that dashboard opening later uses.
 * openDashboard, unlockAchievement and submitScore post their work to that Handler, so callers on
 * other threads reach Scoreloop on the init thread. exit clears the stored context and activity
 * and destroys the manager.
 */
package com.fenterio.enbornx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class DthScoreloopIntegration {
	private static Context context = null;
	static Activity activity = null;
	private static Handler handler = null;

	public static void init(Context context) {
		DthScoreloopIntegration.context = context;
		try {
			// A failure here is only printed; each later get() call sits inside its own try block.
			ScoreloopManagerSingleton.init(context, "YOUR_SCORELOOP_GAME_SECRET");
			ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(
				new OnScoreSubmitObserver() {

					@Override
					public void onScoreSubmit(int status, Exception error) {
						
					}
					
				});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Created even when Scoreloop setup fails; it must exist before any post method runs, or
		// that method throws NullPointerException.
		handler = new Handler();
	}

	public static void exit() {
		context = null;
		activity = null;
		ScoreloopManagerSingleton.destroy();
	}
	
	public static void askUserToAcceptTermsOfService(Activity activity) {
		// OpenDashboardTask and DashboardTermsContinuation start activities from this stored
		// activity.
		DthScoreloopIntegration.activity = activity;

		try {
			ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(activity, new Continuation<Boolean>() {

				@Override
				public void withValue(Boolean accepted,
						Exception error) {
					if (accepted != null && accepted) {
						try {
							ScoreloopManagerSingleton.get().loadAchievements(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openDashboard() {
		handler.post(new OpenDashboardTask());
	}

	public static void unlockAchievement(final String id) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				try {
					// An award is given only when the user has not rejected the terms; it is
					// skipped silently otherwise.
					if (!ScoreloopManagerSingleton.get().userRejectedTermsOfService(null)) {
						ScoreloopManagerSingleton.get().achieveAward(id, true, true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		});
	}
	
	public static void submitScore(int score, int stage) {
		handler.post(new SubmitScoreTask(score, stage));
	}
}
