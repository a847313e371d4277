// Stand-in for the Zeemote game-pad SDK.
package com.zeemote.zc.event;

public class ButtonEvent {
	private final int gameAction;

	public ButtonEvent(int gameAction) {
		this.gameAction = gameAction;
	}

	public int getButtonGameAction() {
		return gameAction;
	}

	public int getButtonID() {
		return gameAction;
	}
}
