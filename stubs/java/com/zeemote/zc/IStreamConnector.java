// Stand-in for the Zeemote game-pad SDK.
package com.zeemote.zc;

public interface IStreamConnector {
	String getName();
}
