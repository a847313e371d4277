// Stand-in for the Zeemote game-pad SDK.
package com.zeemote.zc;

import java.io.IOException;
import java.util.Vector;

public interface IDeviceSearch {
	void findDevices(IProgressMonitor monitor) throws IOException;

	boolean isSearching();

	Vector<IStreamConnector> getStreamConnectorList();
}
