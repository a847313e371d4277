// Stand-in for the Scoreloop game-service SDK: a session in memory, with no server.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.scoreloop.client.android.core.model.Continuation;

import java.util.ArrayList;
import java.util.List;

public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton session = null;

	private final Context context;
	private Boolean termsAccepted = null;
	public final List<String> records = new ArrayList<>();

	private ScoreloopManagerSingleton(Context context) {
		this.context = context;
	}

	/**
	 * The game secret is ignored in this stub, while Scoreloop needs it to reach its server.
	 */
	public static void init(Context context, String gameSecret) {
		session = new ScoreloopManagerSingleton(context);
	}

	public static ScoreloopManagerSingleton get() {
		if (session == null) {
			throw new IllegalStateException("not initialized");
		}
		return session;
	}

	public static void destroy() {
		session = null;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		// Only the SDK's score screens, which the stand-in lacks, report here.
	}

	public void askUserToAcceptTermsOfService(Activity activity, Continuation<Boolean> continuation) {
		DialogInterface.OnClickListener answer = (dialog, which) -> {
			termsAccepted = which == DialogInterface.BUTTON_POSITIVE;
			continuation.withValue(termsAccepted, null);
		};
		new AlertDialog.Builder(activity)
				.setMessage("Accept the Scoreloop terms of service?")
				.setPositiveButton("Accept", answer)
				.setNegativeButton("Reject", answer)
				.show();
	}

	public boolean userRejectedTermsOfService(Continuation<Boolean> continuation) {
		return Boolean.FALSE.equals(termsAccepted);
	}

	/**
	 * This stub never calls the continuation, while Scoreloop calls it once loading ends.
	 */
	public void loadAchievements(Continuation<?> continuation) {
		Log.i("Scoreloop", "achievements loaded: " + records);
	}

	/**
	 * submitNow is ignored in this stub; nothing is sent to a server.
	 */
	public void achieveAward(String awardId, boolean showToast, boolean submitNow) {
		records.add("Award " + awardId);
		if (showToast) {
			Toast.makeText(context, "Award achieved: " + awardId, Toast.LENGTH_SHORT).show();
		}
	}
}
