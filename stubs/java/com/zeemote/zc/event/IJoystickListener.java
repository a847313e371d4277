// Stand-in for the Zeemote game-pad SDK.
package com.zeemote.zc.event;

public interface IJoystickListener {
	void joystickMoved(JoystickEvent event);
}
