/*
 * Main native activity of the game. onCreate records whether music was already playing, starts the
 * license check, prepares a screen wake lock, passes storage paths and device flags to native
 * code, and wires two Zeemote controllers whose button and joystick events go to native handlers.
 * A background thread polls once a second while Bluetooth is on and connects each unconnected
 * controller to a found device that no controller already holds. onDestroy nulls the controller
 * array to end that loop and disconnects the controllers. Static helpers give wake lock control,
 * music state, CPU count and text bitmaps.
 */
package com.fenterio.enbornx;

import android.app.NativeActivity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.zeemote.zc.Controller;
import com.zeemote.zc.DeviceFactory;
import com.zeemote.zc.IDeviceSearch;
import com.zeemote.zc.IProgressMonitor;
import com.zeemote.zc.IStreamConnector;
import com.zeemote.zc.event.ButtonEvent;
import com.zeemote.zc.event.IButtonListener;
import com.zeemote.zc.event.IJoystickListener;
import com.zeemote.zc.event.JoystickEvent;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class EnbornXActivity extends NativeActivity {
	/**
	 * Static so that the static acquire and release helpers can reach the lock without an activity
	 * instance.
	 */
	private static PowerManager.WakeLock wakeLock = null;
	private static boolean musicActive = false;
	private Controller[] controllers = null;
	BluetoothAdapter bluetooth = null;
	private final DthLicenseChecker licenseChecker = new DthLicenseChecker();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the value is taken before the native activity starts.
		musicActive = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).isMusicActive();

		super.onCreate(savedInstanceState);

        Log.println(Log.VERBOSE, "DthError", "onCreate");
		licenseChecker.onCreate(this);

		wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "DthEngine");
		// Not reference counted, so the many acquires from joystick moves are all undone by one
		// release.
		wakeLock.setReferenceCounted(false);

		this.bluetooth = BluetoothAdapter.getDefaultAdapter();
		
		// An empty string reaches native code when a directory is unavailable, e.g.
		// getExternalFilesDir returns null when external storage is not mounted.
		String internalPath = "";
		String externalPath = "";
		File filesDir = getFilesDir();
		if (filesDir != null) {
			internalPath = filesDir.getAbsolutePath();
		}
		
		filesDir = getExternalFilesDir(null);
		if (filesDir != null) {
			externalPath = filesDir.getAbsolutePath();
		}
		
		initNativeGlobal(internalPath, externalPath, DthDeviceOptimization.isXperiaPlay(), DthDeviceOptimization.isXOkeysSwapped());
		// Treated as hidden for any state other than HARDKEYBOARDHIDDEN_NO, including undefined.
		setHardKeyboardHidden(getResources().getConfiguration().hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO);
		
		this.controllers = new Controller[]{new Controller(1), new Controller(2)};
		
		for (Controller i : this.controllers) {
			i.addButtonListener(new IButtonListener() {
				@Override
				public void buttonPressed(ButtonEvent evt) {
					// Game actions 5 to 8 become the codes 90, 88, 67 and 27 for native code; any
					// other action is only logged, by button ID.
					switch (evt.getButtonGameAction()) {
					case 5:
						onZeemoteButtonPressed(90);
						break;
					case 6:
						onZeemoteButtonPressed(88);
						break;
					case 7:
						onZeemoteButtonPressed(67);
						break;
					case 8:
						onZeemoteButtonPressed(27);
						break;
					default:
						Log.v("zeemote", "unknown key " + evt.getButtonID());
						break;
					}
				}

				@Override
				public void buttonReleased(ButtonEvent evt) {
					// Uses the same mapping as buttonPressed, so each press has a matching release
					// code.
					switch (evt.getButtonGameAction()) {
					case 5:
						onZeemoteButtonReleased(90);
						break;
					case 6:
						onZeemoteButtonReleased(88);
						break;
					case 7:
						onZeemoteButtonReleased(67);
						break;
					case 8:
						onZeemoteButtonReleased(27);
						break;
					default:
						Log.v("zeemote", "unknown key " + evt.getButtonID());
						break;
					}
				}
			});
			
			i.addJoystickListener(new IJoystickListener() {
				@Override
				public void joystickMoved(JoystickEvent evt) {
					// Maps the raw range onto [-1, 1], e.g. min 0, max 255: x 255 gives 1.0 and x
					// 0 gives -1.0; Y is inverted, so the minimum Y gives 1.0.
					float fX = (evt.getX() - evt.getMinX()) * 2.0f / (evt.getMaxX() - evt.getMinX()) - 1.0f;
					float fY = 1.0f - (evt.getY() - evt.getMinY()) * 2.0f / (evt.getMaxY() - evt.getMinY());
					onZeemoteJoyStickMoved(evt.getJoystickID(), fX, fY);

					// Each joystick move keeps the screen on.
					acquireWakeLock();
				}
			});
		}
		
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The loop ends when onDestroy sets controllers to null. If the device has no
					// Bluetooth adapter, bluetooth is null, and the NullPointerException caught
					// below ends the thread.
					while (controllers != null) {
						if (bluetooth.isEnabled()) {
							for (Controller i : controllers) {
								// Locks the controller, so a disconnect in onDestroy waits until a
								// connect attempt on it finishes.
								synchronized (i) {
									if (!i.isConnected()) {
										IDeviceSearch deviceSearch= DeviceFactory.getDeviceSearch();

										try {
											deviceSearch.findDevices(new IProgressMonitor() {
												@Override
												public void setMessage(String message) {
												}
												
											});
										} catch (IOException e) {
											e.printStackTrace();
										}
										
										Log.v("zeemote", "start searching device");
										//Blocking
										while(deviceSearch.isSearching()) {
											try {
												Thread.sleep(1);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
										Log.v("zeemote", "finish searching device");
										
										
										Vector<IStreamConnector> scList = deviceSearch.getStreamConnectorList();
										
										if (scList != null) {
											Log.v("zeemote", scList.size() +" device(s) found");

											// A device whose name matches one already attached to
											// any controller is skipped, so two controllers never
											// share a device.
											for (IStreamConnector j : scList) {
												boolean found = false;
												for (Controller k : controllers) {
													IStreamConnector sc1 = k.getStreamConnector();
													
													if (sc1 != null && sc1.getName().equals(j.getName())) {
														found = true;
														break;
													}
												}
												
												if (found) {
													continue;
												}
												
												try {
													Log.v("zeemote", "try connect controller " + i.getId() + " to " + j.getName() + "...");
													
													synchronized (j) {
														i.connect(j);
													}
													
													Log.v("zeemote", "connect controller " + i.getId() + " success.");
													// Stops after the first successful connect, so one
													// controller takes one device; a failed connect
													// moves on to the next device.
													break;
												} catch (SecurityException e) {
													e.printStackTrace();
													Log.v("zeemote", "connect controller " + i.getId() + " fail.");
												} catch (IOException e) {
													e.printStackTrace();
													Log.v("zeemote", "connect controller " + i.getId() + " fail.");
												}
											}
										}
									}
								}
							}
						}
						
						try {
							// A one-second pause between scans.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
			
		}).start();
		
		DthScoreloopIntegration.askUserToAcceptTermsOfService(this);
	}

	@Override
	protected void onPause() {
		Log.println(Log.VERBOSE, "DthError", "OnPause");
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.println(Log.VERBOSE, "DthError", "OnResume");

		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		setHardKeyboardHidden(newConfig.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO);
	}

	@Override
	protected void onDestroy() {
		Log.println(Log.VERBOSE, "DthError", "OnDestroy");
		
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The local copy lets the disconnect run after the field is nulled; the null makes
				// the polling loop exit at its next check.
				Controller[] tmp = controllers;
				controllers = null;
				
				if (tmp != null) {
					for (Controller i : tmp) {
						synchronized (i) {
							try {
								i.disconnect();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			
		}).start();

		// Must run after onCreate, since the checker is created there.
		licenseChecker.onDestroy();
		super.onDestroy();
	}

	/**
	 * Does nothing until onCreate has created the lock.
	 */
	public static void acquireWakeLock(){
		if (wakeLock != null) {
			wakeLock.acquire();
		}
	}
	
	public static void releaseWakeLock(){
		if (wakeLock != null) {
			// Because the lock is not reference counted, one release ends any number of acquires.
			wakeLock.release();
		}
	}
	
	public static boolean isMusicActive() {
		return musicActive;
	}
	
	public static int availableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * Draws white anti-aliased text on a transparent ARGB_8888 bitmap. Its width is the truncated
	 * advance of the first character only, and its height is 1.5 × size, e.g. size 20 gives 30.
	 * Drawing the baseline at y = size leaves size/2 pixels below it.
	 */
	public static Bitmap createFontBitmap(String fontFamily, String str, int size) {
		Paint p = new Paint();
		p.setTextSize(size);
		p.setAntiAlias(true);
		p.setARGB(255, 255, 255, 255);
		
		p.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
		
		float[] width = new float[1];
		p.getTextWidths(str, width);
		
		int w = (int)width[0];
		int h = size * 3 / 2;
		
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		b.eraseColor(Color.TRANSPARENT);
		
		c.drawText(str, 0, size, p);
		
		return b;
	}

	/**
	 * These are implemented in the EnbornX native library that DthApplication loads.
	 */
	private static native void initNativeGlobal(String internalFilesPath, String externalFilesPath, boolean isXperiaPlay, boolean isXOkeysSwapped);
	private static native void onZeemoteButtonPressed(int keyCode);
	private static native void onZeemoteButtonReleased(int keyCode);
	private static native void onZeemoteJoyStickMoved(int joystickId, float x, float y);
	private static native void setHardKeyboardHidden(boolean isHardKeyboardHidden);
}
