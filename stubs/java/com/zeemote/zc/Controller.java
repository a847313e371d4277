// Stand-in for the Zeemote game-pad SDK: connects to a SimulatedPad, whose events go to the listeners.
package com.zeemote.zc;

import com.zeemote.zc.event.IButtonListener;
import com.zeemote.zc.event.IJoystickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Controller {
	private final int id;
	final List<IButtonListener> buttonListeners = new ArrayList<>();
	final List<IJoystickListener> joystickListeners = new ArrayList<>();
	private volatile SimulatedPad pad = null;

	public Controller(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void addButtonListener(IButtonListener listener) {
		buttonListeners.add(listener);
	}

	public void addJoystickListener(IJoystickListener listener) {
		joystickListeners.add(listener);
	}

	public boolean isConnected() {
		return pad != null;
	}

	public IStreamConnector getStreamConnector() {
		return pad;
	}

	/**
	 * Only a SimulatedPad is accepted in this stub; any other connector throws ClassCastException.
	 */
	public void connect(IStreamConnector connector) throws IOException {
		pad = (SimulatedPad) connector;
		pad.controller = this;
	}

	public void disconnect() throws IOException {
		if (pad != null) {
			pad.controller = SimulatedPad.NOT_CONNECTED;
			pad = null;
		}
	}
}
