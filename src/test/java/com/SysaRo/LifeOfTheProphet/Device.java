package com.SysaRo.LifeOfTheProphet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device around the app in tests: its networks (Robolectric's own entries carry no type
 * name), its media (every source plays for ten minutes), and the app's statics back at a fresh
 * process.
 */
final class Device {

	static void start(boolean online) {
		Values.open_player = false;
		Values.IndexWebViewOpen = 0;
		Player.loadedSongIndex = 10000;
		online(online);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	static void online(boolean connected) {
		network(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
		network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
	}

	static void network(int type, String typeName, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, info);
	}

	/** The language saved before the app starts: 0 English, 1 Arabic. */
	static void language(int language) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("Language", language).commit();
	}

	/** A finger moving from x1 to x2 (and y1 to y2) in 100 ms; returns what the view answered last. */
	static boolean swipe(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		boolean handled = false;
		for (int i = 0; i <= 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 25, action, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0);
			handled = view.dispatchTouchEvent(e);
			e.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return handled;
	}
}
