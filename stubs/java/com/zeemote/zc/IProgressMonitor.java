// Stand-in for the Zeemote game-pad SDK.
package com.zeemote.zc;

public interface IProgressMonitor {
	void setMessage(String message);
}
