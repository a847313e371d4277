// Stand-in for the Zeemote game-pad SDK: a search finds the simulated pads that are on, at once.
package com.zeemote.zc;

import java.util.Vector;

public class DeviceFactory {
	public static IDeviceSearch getDeviceSearch() {
		final Vector<IStreamConnector> found = new Vector<>();
		return new IDeviceSearch() {
			@Override
			public void findDevices(IProgressMonitor monitor) {
				found.addAll(SimulatedPad.switchedOn);
			}

			@Override
			public boolean isSearching() {
				return false;
			}

			@Override
			public Vector<IStreamConnector> getStreamConnectorList() {
				return found;
			}
		};
	}
}
