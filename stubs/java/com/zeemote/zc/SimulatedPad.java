// Stand-in for a Zeemote game pad: switched on, the search finds it; its events go to its Controller.
package com.zeemote.zc;

import com.zeemote.zc.event.ButtonEvent;
import com.zeemote.zc.event.JoystickEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedPad implements IStreamConnector {
	public static final int STICK_MIN = -100;
	public static final int STICK_MAX = 100;
	/** A controller that nobody listens to, for a pad that is not connected. */
	static final Controller NOT_CONNECTED = new Controller(0);
	static final List<SimulatedPad> switchedOn = new CopyOnWriteArrayList<>();

	private final String name;
	volatile Controller controller = NOT_CONNECTED;

	public SimulatedPad(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setSwitchedOn(boolean on) {
		if (on) {
			switchedOn.add(this);
		} else {
			switchedOn.remove(this);
		}
	}

	public void press(int gameAction) {
		controller.buttonListeners.forEach(listener -> listener.buttonPressed(new ButtonEvent(gameAction)));
	}

	public void release(int gameAction) {
		controller.buttonListeners.forEach(listener -> listener.buttonReleased(new ButtonEvent(gameAction)));
	}

	public void moveStick(int x, int y) {
		controller.joystickListeners.forEach(listener -> listener.joystickMoved(new JoystickEvent(0, x, y)));
	}
}
