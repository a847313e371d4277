// Stand-in for the Scoreloop game-service SDK.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private final Double result;
	private Integer level;

	/**
	 * The context map is ignored in this stub, while Scoreloop keeps it with the score.
	 */
	public Score(Double result, Map<String, Object> context) {
		this.result = result;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return "Score " + result + ", level " + level;
	}
}
