/*
 * Robolectric tests for the Player activity: its track list, playback through the static
 * MediaPlayer Player.mp, seek bar, download, calls, language and notifications. Device reports
 * every media source as ten minutes long. Device.start also sets Player.loadedSongIndex to 10000
 * before each test. The pick and click helpers idle the main looper after each action, so work the
 * player posts (preparing, starting, label updates) has run before assertions. pick opens the
 * track list first when it is hidden, since a row can only be tapped while shown. RulesTest reuses
 * these helpers.
 */
package com.SysaRo.LifeOfTheProphet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/**
	 * Stream address of the first English track, expected both as the player's data source and as
	 * the download request's URI.
	 */
	static final String LINK_1 = "http://archive.org/14/items/IntroductionHijarah/01-IntroductionHijarah.mp3";

	@Before
	public void setUp() {
		Device.start(true);
	}

	/**
	 * setup() runs create, start and resume, so the player is fully on screen.
	 */
	static Player start() {
		return Robolectric.buildActivity(Player.class).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The resource id the button's drawable was created from, so icons compare directly against
	 * R.drawable ids.
	 */
	static int image(Activity a, int id) {
		return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static boolean listShown(Activity a) {
		return a.findViewById(R.id.list).isShown();
	}

	/** Picks a row of the track list, as a tap on it does, and lets the player prepare. */
	static void pick(Player player, int position) {
		if (!listShown(player)) {
			click(player, R.id.btnPlaylist);
		}
		ListView lv = (ListView) player.findViewById(R.id.list);
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * In English and online there are 18 tracks and row 4 is "Battle Of Badr 1". In Arabic and
	 * offline the labels switch language, the offline icon shows and the list has 22 tracks.
	 */
	@Test
	public void screenShowsStateTitlesAndTrackListForLanguage() {
		Player player = start();
		assertEquals("Online", text(player, R.id.textViewOnline));
		assertEquals(R.drawable.bg_online, image(player, R.id.imageOnline));
		assertEquals("Life of the Prophet", text(player, R.id.text_view_title_app));
		ListView lv = (ListView) player.findViewById(R.id.list);
		assertEquals(18, lv.getAdapter().getCount());
		assertEquals("Battle Of Badr 1", text(lv.getAdapter().getView(4, null, lv), R.id.songTitle));

		Device.language(1);
		Device.online(false);
		player = start();
		assertEquals("غير متصل", text(player, R.id.textViewOnline));
		assertEquals(R.drawable.bg_offline, image(player, R.id.imageOnline));
		assertEquals("السيرة النبوية", text(player, R.id.songTitle));
		assertEquals(22, ((ListView) player.findViewById(R.id.list)).getAdapter().getCount());
	}

	/**
	 * Reads a TextView inside a list row rather than inside an activity.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Picking row 0 hides the list, streams LINK_1 and shows the pause icon.
	 */
	@Test
	public void pickedTrackStreamsAndLabelsCountUp() {
		Player player = start();
		pick(player, 0);

		assertFalse(listShown(player));
		assertEquals(DataSource.toDataSource(LINK_1), shadowOf(Player.mp).getDataSource());
		assertTrue(Player.mp.isPlaying());
		assertEquals("Introduction and Hijarah", text(player, R.id.songTitle));
		assertEquals(R.drawable.img_btn_pause, image(player, R.id.btnPlay));

		// After 65.1 s of looper time, the current label is " 1:05" and the total is " 10:00" from
		// the 600000 ms duration. The bar is 65100 / 600000 * 100 = 10.85, stored as 10.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65100));
		assertEquals(" 1:05", text(player, R.id.songCurrentDurationLabel));
		assertEquals(" 10:00", text(player, R.id.songTotalDurationLabel));
		assertEquals(10, ((SeekBar) player.findViewById(R.id.songProgressBar)).getProgress());
	}

	/**
	 * With no track chosen, Play opens the list. Once a track is picked, Play toggles between
	 * pause and resume and swaps the icon each time.
	 */
	@Test
	public void playButtonOpensListUntilATrackIsChosenThenPausesAndResumes() {
		Player player = start();
		click(player, R.id.btnPlay);
		assertTrue(listShown(player));

		pick(player, 1);
		click(player, R.id.btnPlay);
		assertFalse(Player.mp.isPlaying());
		assertEquals(R.drawable.img_btn_play, image(player, R.id.btnPlay));
		click(player, R.id.btnPlay);
		assertTrue(Player.mp.isPlaying());
		assertEquals(R.drawable.img_btn_pause, image(player, R.id.btnPlay));
	}

	/**
	 * Online, completion moves 3 to 4 and retitles. An error shows a toast and also moves on, 4 to
	 * 5. Offline, completion stays on 5 and shows the play icon.
	 */
	@Test
	public void completionAndErrorMoveOnOnlineOnly() {
		Player player = start();
		pick(player, 3);
		shadowOf(Player.mp).invokeCompletionListener();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, Player.loadedSongIndex);
		assertEquals("Battle Of Badr 1", text(player, R.id.songTitle));

		shadowOf(Player.mp).invokeErrorListener(1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("There slow network", ShadowToast.getTextOfLatestToast());
		assertEquals(5, Player.loadedSongIndex);

		Device.online(false);
		shadowOf(Player.mp).invokeCompletionListener();
		assertEquals(5, Player.loadedSongIndex);
		assertEquals(R.drawable.img_btn_play, image(player, R.id.btnPlay));
	}

	/**
	 * Dropping the bar at 25 seeks to 25% of 600000 ms, which is 150000. After a 200 ms update
	 * tick, the bar and the " 2:30" label follow.
	 */
	@Test
	public void draggingSeekBarSeeksToThatShare() {
		Player player = start();
		pick(player, 0);
		SeekBar bar = (SeekBar) player.findViewById(R.id.songProgressBar);
		player.onStartTrackingTouch(bar);
		bar.setProgress(25);
		player.onStopTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(150000, Player.mp.getCurrentPosition());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(25, bar.getProgress());
		assertEquals(" 2:30", text(player, R.id.songCurrentDurationLabel));
	}

	/**
	 * The shadow lets the app's public folder be created on demand. The download button stays
	 * hidden until a track is picked.
	 */
	@Test
	@Config(shadows = LegacyStorageRequest.class)
	public void downloadEnqueuesTrackIntoAppFolder() throws Exception {
		Player player = start();
		assertEquals(View.INVISIBLE, player.findViewById(R.id.btnDownload).getVisibility());
		pick(player, 0);
		click(player, R.id.btnDownload);

		assertEquals("Online\nDownload in progress...", text(player, R.id.textViewOnline));
		assertEquals("You can see the download progress in the Notification area.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		DownloadManager dm = (DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE);
		// The request reaches DownloadManager asynchronously, so this polls for up to 100 × 50 ms.
		for (int i = 0; i < 100 && shadowOf(dm).getRequestCount() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The player saves the enqueued id under PREF_DOWNLOAD_ID; -1 marks a missing id, so the
		// lookup then fails.
		long id = PreferenceManager.getDefaultSharedPreferences(player).getLong("PREF_DOWNLOAD_ID", -1);
		DownloadManager.Request request = shadowOf(dm).getRequest(id);
		assertNotNull(request);
		assertEquals(LINK_1, shadowOf(request).getUri().toString());
		assertTrue(shadowOf(request).getDestination().getPath()
				.endsWith("/Biography Of The Prophet MP3/01-IntroductionHijarah.mp3"));
	}

	/**
	 * Offline with no local file, the spinner is hidden and the internet-required dialog appears.
	 * Its positive button reopens the list. No banner is placed offline.
	 */
	@Test
	public void offlineWithoutLocalFileSendsUserToList() {
		Device.online(false);
		Player player = start();
		pick(player, 2);

		assertEquals("Offline", text(player, R.id.textViewOnline));
		assertEquals(View.GONE, player.findViewById(R.id.progressBar1).getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This biography of the prophet requires internet"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(listShown(player));
		assertEquals(0, ((RelativeLayout) player.findViewById(R.id.RelativeLayout_Ad_mob)).getChildCount());
	}

	/**
	 * btn_home starts Home for a result with request code 2. Back first closes an open list, and
	 * only a second Back starts Home again. When Home returns, the player stays if the saved
	 * language is unchanged. It restarts itself when the language is now 1.
	 */
	@Test
	public void homeAndBackOpenHomeForResultAndLanguageChangeRestartsPlayer() {
		Player player = start();
		click(player, R.id.btn_home);
		ShadowActivity.IntentForResult home = shadowOf(player).getNextStartedActivityForResult();
		assertEquals(Home.class.getName(), home.intent.getComponent().getClassName());
		assertEquals(2, home.requestCode);

		click(player, R.id.btnPlaylist);
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(listShown(player));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(2, shadowOf(player).getNextStartedActivityForResult().requestCode);

		shadowOf(player).receiveResult(home.intent, Activity.RESULT_CANCELED, null);
		assertFalse(player.isFinishing());
		Device.language(1);
		shadowOf(player).receiveResult(home.intent, Activity.RESULT_CANCELED, null);
		assertTrue(player.isFinishing());
		assertEquals(Player.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Choosing Arabic from the options saves language 1 and finishes the player. The restarted
	 * player shows the Arabic online label and 22 tracks.
	 */
	@Test
	public void languageFromOptionsReleasesPlayerAndRestarts() {
		Player player = start();
		pick(player, 0);
		shadowOf(player).clickMenuItem(R.id.Language_Arabic);

		assertEquals(1, Home.Get_Language(player));
		assertTrue(player.isFinishing());
		Player restarted = Robolectric.buildActivity(Player.class, shadowOf(player).getNextStartedActivity()).setup().get();
		assertEquals("متصل", text(restarted, R.id.textViewOnline));
		assertEquals(22, ((ListView) restarted.findViewById(R.id.list)).getAdapter().getCount());
	}

	/**
	 * Each call state is tested in turn, and a track is picked again each time because the
	 * previous state left playback paused.
	 */
	@Test
	public void ringingOrAnsweredCallPausesPlayback() {
		Player player = start();
		TelephonyManager tm = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
		for (int state : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK }) {
			pick(player, 0);
			assertTrue(Player.mp.isPlaying());
			shadowOf(tm).setCallState(state);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(Player.mp.isPlaying());
			assertEquals(R.drawable.img_btn_play, image(player, R.id.btnPlay));
		}
	}

	/**
	 * Leaving through btn_home and coming back posts nothing. A later pause that is not through
	 * the player's buttons posts id 12, titled "3" (index 2 plus one) followed by the track name.
	 */
	@Test
	public void leavingPlayerOtherThanThroughItsButtonsNamesTrack() {
		ActivityController<Player> controller = Robolectric.buildActivity(Player.class).setup();
		pick(controller.get(), 2);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		click(controller.get(), R.id.btn_home);
		controller.pause().resume();
		assertEquals(0, shadowOf(nm).size());

		controller.pause();
		Notification posted = shadowOf(nm).getNotification(12);
		assertEquals("3Establishment Of The Islamic State 2",
				posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	/**
	 * One banner exists online. After a configuration change there is still one, but it is a
	 * different view.
	 */
	@Test
	public void bannerPlacedOnlineAndReplacedAfterConfigurationChange() {
		Player player = start();
		RelativeLayout ads = (RelativeLayout) player.findViewById(R.id.RelativeLayout_Ad_mob);
		assertEquals(1, ads.getChildCount());
		View old = ads.getChildAt(0);
		player.onConfigurationChanged(new Configuration(player.getResources().getConfiguration()));
		assertEquals(1, ads.getChildCount());
		assertTrue(old != ads.getChildAt(0));
	}
}
