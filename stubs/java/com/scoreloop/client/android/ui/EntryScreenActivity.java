// Stand-in for the Scoreloop game-service SDK: the dashboard lists the session's scores and awards.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EntryScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(String.join("\n", ScoreloopManagerSingleton.get().records));
		setContentView(text);
	}
}
