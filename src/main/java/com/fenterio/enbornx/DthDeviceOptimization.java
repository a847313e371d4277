package com.fenterio.enbornx;

import android.os.Build;

import java.util.Arrays;

public class DthDeviceOptimization {
	public static boolean isXperiaPlay() {
		return Arrays.asList("R800i", "R800a", "R800at", "R800x", "SO-01D").contains(Build.MODEL)
				|| Arrays.asList("zeus", "zeusc").contains(Build.DEVICE);
	}

	public static boolean isXOkeysSwapped() {
		// The Japanese Xperia PLAY confirms with O and goes back with X.
		return "SO-01D".equals(Build.MODEL);
	}
}
