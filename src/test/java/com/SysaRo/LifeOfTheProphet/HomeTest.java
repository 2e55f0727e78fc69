/*
 * Robolectric tests that drive the Home activity through its buttons, menus, dialogs, WebView and
 * key events. They assert on the page the WebView loaded, the dialogs shown, the intents started
 * and the static fields in Values. Each test first resets those statics and the network through
 * Device. Tests that need a chapter or player state set Values before building Home, because Home
 * reads them when it is created. Player is built first where Home must act on a running player.
 */
package com.SysaRo.LifeOfTheProphet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Reset before every test, because tests below change Values and Player statics that Home
	 * reads at creation.
	 */
	@Before
	public void setUp() {
		Device.start(true);
	}

	/**
	 * Pops the next intent the application was asked to start, or null when nothing was started;
	 * the assertNull checks rely on this.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Whatever the WebView loaded last: a chapter asset page or a followed link.
	 */
	private static String url(Home home) {
		return shadowOf((WebView) home.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	private static ListView list(Home home) {
		return (ListView) home.findViewById(R.id.list);
	}

	/**
	 * performItemClick needs a row view, so one is built fresh from the adapter; the id passed is
	 * the position, matching getItemId.
	 */
	private static void pick(ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	/**
	 * Language 1 and saved chapter index 2 give "AR/3.htm": the file number is the index plus one,
	 * under the language's folder. Only create() is run here, so the wait dialog is checked before
	 * later lifecycle steps.
	 */
	@Test
	public void opensSavedChapterInSavedLanguageBehindWaitDialog() throws Exception {
		Device.language(1);
		Values.IndexWebViewOpen = 2;
		Home home = Robolectric.buildActivity(Home.class).create().get();

		assertEquals("حياة الرسول", ((TextView) home.findViewById(R.id.text_view_title_app)).getText().toString());
		assertEquals("file:///android_asset/AR/3.htm", url(home));
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// Sleeps in real time rather than looper time, then runs what was posted to the main
		// looper; the dialog must be gone after 3.3 s.
		Thread.sleep(3300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wait.isShowing());
	}

	/**
	 * English has 9 chapter titles and Arabic 11. For every row, the page that row loads must be
	 * an asset whose h1 heading is exactly that row's title. For example, row 4 in English loads
	 * "EN/5.htm".
	 */
	@Test
	public void everyChapterTitleHasItsPage() throws Exception {
		for (int language = 0; language <= 1; language++) {
			Device.language(language);
			Home home = Robolectric.buildActivity(Home.class).setup().get();
			ListView lv = list(home);
			assertEquals(language == 0 ? 9 : 11, lv.getAdapter().getCount());
			for (int i = 0; i < lv.getAdapter().getCount(); i++) {
				pick(lv, i);
				// Strips the asset URL prefix so the remainder, such as "EN/5.htm", can be opened
				// through AssetManager.
				String path = url(home).substring("file:///android_asset/".length());
				try (InputStream page = home.getAssets().open(path)) {
					String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
					assertTrue(path, html.contains("<h1>" + lv.getAdapter().getItem(i) + "</h1>"));
				}
			}
		}
	}

	/**
	 * The chapter list is hidden until btn_slideshow is pressed. Picking row 4 stores index 4,
	 * loads EN/5.htm, hides the list and shows the wait dialog.
	 */
	@Test
	public void chapterPickedFromSlidingMenuOpensAndClosesMenu() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		ListView lv = list(home);
		assertFalse(lv.isShown());

		home.findViewById(R.id.btn_slideshow).performClick();
		assertTrue(lv.isShown());
		assertEquals("Sources for Muhammad's life",
				((TextView) lv.getAdapter().getView(2, null, lv)).getText().toString());
		pick(lv, 4);

		assertEquals(4, Values.IndexWebViewOpen);
		assertEquals("file:///android_asset/EN/5.htm", url(home));
		assertFalse(lv.isShown());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		home.findViewById(R.id.btn_slideshow).performClick();
		// A leftward drag of 250 px with 10 px vertical drift counts as a swipe, and it closes the
		// reopened menu.
		Device.swipe(lv, 300, 100, 50, 110);
		assertFalse(lv.isShown());
	}

	/**
	 * Online, a tapped link is claimed (true) and loaded in the same WebView. Offline, the page
	 * stays on the previous link and an alert is shown instead.
	 */
	@Test
	public void linkLoadsOnlineAndShowsNoInternetDialogOffline() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		WebView web = (WebView) home.findViewById(R.id.webView1);

		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/a"));
		assertEquals("https://example.org/a", url(home));

		Device.online(false);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/b");
		assertEquals("https://example.org/a", url(home));
		assertEquals("No Internet connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * The index is set to 5 first so that its reset to 0 on a language change is visible. The
	 * restarted Home comes from the intent the old one started, and opens the first Arabic chapter
	 * with 11 rows.
	 */
	@Test
	public void languageFromOptionsPopupIsSavedAndRestartsHome() {
		Values.IndexWebViewOpen = 5;
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.btn_menu).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.Language_Arabic));

		assertEquals(1, Home.Get_Language(home));
		assertEquals(0, Values.IndexWebViewOpen);
		assertTrue(home.isFinishing());
		Home restarted = Robolectric.buildActivity(Home.class, nextStarted()).setup().get();
		assertEquals("file:///android_asset/AR/1.htm", url(restarted));
		assertEquals(11, list(restarted).getAdapter().getCount());
	}

	/**
	 * Sharing asks first and starts nothing until the question is answered. The negative button is
	 * the one that goes ahead. It opens a chooser that wraps a send intent whose text holds the
	 * app's store link.
	 */
	@Test
	public void shareAsksThenOffersStoreLinkInChooser() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		shadowOf(home).clickMenuItem(R.id.share_app);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to send the program to a friend?", shadowOf(ask).getMessage().toString());
		assertNull(nextStarted());

		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.SysaRo.LifeOfTheProphet"));
	}

	/**
	 * Online, a market search intent is started. Offline, nothing is started and the no-connection
	 * alert appears.
	 */
	@Test
	public void otherProgramsSearchesMarketOnlineOnly() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		shadowOf(home).clickMenuItem(R.id.Otherprograms);
		assertEquals("market://search?q=pub:Example+Studio", nextStarted().getData().toString());

		Device.online(false);
		shadowOf(home).clickMenuItem(R.id.Otherprograms);
		assertNull(nextStarted());
		assertEquals("No Internet connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Sends both key-down and key-up, as a real press does, so Home's handling fires whichever
	 * event it listens to.
	 */
	private static void back(Home home) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * With WebView history, Back goes back one page and Home stays open. Without history it asks
	 * to close. The negative button confirms. That finishes both Home and the Player built
	 * beforehand, and resets the chapter index and open_player.
	 */
	@Test
	public void backWalksHistoryThenAsksAndClosesHomeAndPlayer() {
		Player player = Robolectric.buildActivity(Player.class).setup().get();
		Values.open_player = true;
		Values.IndexWebViewOpen = 3;
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		WebView web = (WebView) home.findViewById(R.id.webView1);

		shadowOf(web).setCanGoBack(true);
		back(home);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(home.isFinishing());

		shadowOf(web).setCanGoBack(false);
		back(home);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to close the program?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(home.isFinishing());
		assertTrue(player.isFinishing());
		assertEquals(0, Values.IndexWebViewOpen);
		assertFalse(Values.open_player);
	}

	/**
	 * The first Home starts Player, sets open_player and finishes. The second Home sees
	 * open_player still true, so it starts nothing and just finishes, returning to the running
	 * Player.
	 */
	@Test
	public void playerButtonStartsPlayerOrReturnsToIt() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.btn_player).performClick();
		assertEquals(Player.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(Values.open_player);
		assertTrue(home.isFinishing());

		Home again = Robolectric.buildActivity(Home.class).setup().get();
		again.findViewById(R.id.btn_player).performClick();
		assertNull(nextStarted());
		assertTrue(again.isFinishing());
	}

	/**
	 * Track 11 is picked in Player. Notifications are then cleared so only Home's can be found.
	 * Pausing Home posts notification id 12, whose title is the track number (index 11 plus one,
	 * giving "12") followed by the track's name.
	 */
	@Test
	public void leavingHomeNamesTheTrackPickedInPlayer() {
		Player player = Robolectric.buildActivity(Player.class).setup().get();
		ListView tracks = (ListView) player.findViewById(R.id.list);
		tracks.performItemClick(null, 11, 11);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();

		ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
		home.pause();

		Notification posted = shadowOf(nm).getNotification(12);
		assertEquals("12Battle Of Uhud 4", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	/**
	 * Offline the ad container stays empty, and online it holds one AdView. After two
	 * configuration changes it still holds exactly one. The old banner is detached, so the banner
	 * is replaced rather than added again.
	 */
	@Test
	public void bannerPlacedOnlineAndReplacedAfterConfigurationChange() {
		Device.online(false);
		Home offline = Robolectric.buildActivity(Home.class).setup().get();
		assertEquals(0, ((RelativeLayout) offline.findViewById(R.id.RelativeLayout_Ad_mob)).getChildCount());

		Device.online(true);
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		RelativeLayout ads = (RelativeLayout) home.findViewById(R.id.RelativeLayout_Ad_mob);
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);

		View old = ads.getChildAt(0);
		home.onConfigurationChanged(new Configuration(home.getResources().getConfiguration()));
		home.onConfigurationChanged(new Configuration(home.getResources().getConfiguration()));
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertNull(old.getParent());
	}
}
