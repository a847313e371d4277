// Stand-in for the Scoreloop game-service SDK.
package com.scoreloop.client.android.core.model;

public interface Continuation<T> {
	void withValue(T value, Exception error);
}
