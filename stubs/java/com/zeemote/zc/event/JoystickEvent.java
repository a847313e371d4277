// Stand-in for the Zeemote game-pad SDK.
package com.zeemote.zc.event;

import com.zeemote.zc.SimulatedPad;

public class JoystickEvent {
	private final int joystickId;
	private final int x;
	private final int y;

	public JoystickEvent(int joystickId, int x, int y) {
		this.joystickId = joystickId;
		this.x = x;
		this.y = y;
	}

	public int getJoystickID() {
		return joystickId;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getMinX() {
		return SimulatedPad.STICK_MIN;
	}

	public int getMaxX() {
		return SimulatedPad.STICK_MAX;
	}

	public int getMinY() {
		return SimulatedPad.STICK_MIN;
	}

	public int getMaxY() {
		return SimulatedPad.STICK_MAX;
	}
}
