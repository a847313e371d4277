package com.fenterio.enbornx;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
