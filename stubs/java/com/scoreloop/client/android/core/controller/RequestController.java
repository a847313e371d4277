// Stand-in for the Scoreloop game-service SDK.
package com.scoreloop.client.android.core.controller;

public abstract class RequestController {
	protected final RequestControllerObserver observer;

	protected RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}
}
