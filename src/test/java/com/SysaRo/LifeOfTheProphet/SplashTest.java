/*
 * Checks under Robolectric that the splash activity, once created, shows content and resets the
 * shared Values fields, starts nothing at first, and after its three-second wait starts Home and
 * finishes itself.
 */
package com.SysaRo.LifeOfTheProphet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void resetsValuesThenOpensHomeAfterThreeSeconds() throws Exception {
		// Non-default values are set first so that the reset done during create can be seen.
		Values.open_player = true;
		Values.IndexWebViewOpen = 5;
		LifeOfTheProphet splash = Robolectric.buildActivity(LifeOfTheProphet.class).create().get();
		ShadowApplication app = shadowOf(splash.getApplication());

		assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);
		assertFalse(Values.open_player);
		assertEquals(0, Values.IndexWebViewOpen);
		// Idling before the wait shows that Home is not started early.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(app.getNextStartedActivity());

		// Sleeps 3.3 s of real time, past the splash's wait, then idles the main looper so work
		// posted to it runs before the checks.
		Thread.sleep(3300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Home.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
