package com.SysaRo.LifeOfTheProphet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, under Robolectric: the splash, its three seconds, then the
 * screen that it opens, and prints what that screen shows. Run with mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		Device.online(true);
		Robolectric.buildActivity(LifeOfTheProphet.class).setup();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Home home = Robolectric.buildActivity(Home.class, next).setup().get();

		System.out.println(((TextView) home.findViewById(R.id.text_view_title_app)).getText());
		System.out.println(shadowOf((WebView) home.findViewById(R.id.webView1)).getLastLoadedUrl());
		ListView list = (ListView) home.findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}
}
