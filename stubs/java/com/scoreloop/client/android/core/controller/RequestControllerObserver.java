// Stand-in for the Scoreloop game-service SDK.
package com.scoreloop.client.android.core.controller;

public interface RequestControllerObserver {
	void requestControllerDidFail(RequestController controller, Exception error);

	void requestControllerDidReceiveResponse(RequestController controller);
}
