/*
 * Tests the conversion, track-list and local-file rules through Utilities, LinksAudio and Player,
 * plus wrap-around, network detection and swipe handling. Player.links and Player.Folder_SdCard
 * are filled when a Player starts, so the file tests start a Player before calling localFile. Each
 * file test deletes its file at the end so later tests find none.
 */
package com.SysaRo.LifeOfTheProphet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

/** The time, track-list, local-file, wrap-around, network and swipe rules, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void setUp() {
		Device.start(true);
	}

	/**
	 * 30000 of 120000 ms is 25%, and 25% of 120000 is 120000 * 25 / 100 = 30000. At 100 the full
	 * length comes back unchanged.
	 */
	@Test
	public void utilitiesConvertBetweenTimeLabelsAndBarShares() {
		Utilities utils = new Utilities();
		assertEquals("0:00", utils.milliSecondsToTimer(0));
		assertEquals("1:05", utils.milliSecondsToTimer(65000));
		assertEquals("1:02:03", utils.milliSecondsToTimer(3723000));
		assertEquals(25, (int) utils.getProgressPercentage(30000, 120000));
		assertEquals(30000, utils.progressToTimer(25, 120000));
		assertEquals(3723000, utils.progressToTimer(100, 3723000));
	}

	/**
	 * The constructor's second argument sets the static Language: 0 gives 18 English tracks and 2
	 * gives 22 Arabic tracks. Each link is the base address plus the file name, and every Arabic
	 * track has a title and a positive size.
	 */
	@Test
	public void linksAudioKeepsItsThreeArraysInStepForEachLanguage() {
		LinksAudio english = new LinksAudio("http://a/Hijarah/", 0);
		assertEquals(0, LinksAudio.Language);
		assertEquals(18, english.Alink.length);
		assertEquals(18, english.Data.length);
		assertEquals(18, english.Size.length);
		assertEquals("http://a/Hijarah/18-BanuQuraydah.mp3", english.Alink[17]);

		LinksAudio arabic = new LinksAudio("http://a/hotmail_01/", 2);
		assertEquals(2, LinksAudio.Language);
		assertEquals(22, arabic.Alink.length);
		assertEquals(22, arabic.Data.length);
		assertEquals(22, arabic.Size.length);
		assertEquals("http://a/hotmail_01/22.mp3", arabic.Alink[21]);
		for (int i = 0; i < 22; i++) {
			assertTrue(arabic.Data[i] != null && arabic.Size[i] > 0);
		}
	}

	/** The track's file in the app's folder, made the given length (-1: no file). */
	private static String localFile(int track, long length) throws Exception {
		// The local file is named after the link's last path segment. It is deleted first so each
		// call starts clean. setLength gives the file exactly that many bytes without writing any
		// content.
		String link = Player.links.Alink[track];
		File file = new File(Player.Folder_SdCard, link.substring(link.lastIndexOf('/') + 1));
		file.delete();
		if (length >= 0) {
			file.getParentFile().mkdirs();
			try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
				out.setLength(length);
			}
		}
		return file.getPath();
	}

	/**
	 * The offline marker shows only when the file length equals Size[0]. One byte short, or no
	 * file at all, hides it. The marker's text stays "offline" in every case.
	 */
	@Test
	public void trackRowIsMarkedOfflineOnlyWhenItsFileIsComplete() throws Exception {
		Player player = PlayerTest.start();
		ListView lv = (ListView) player.findViewById(R.id.list);
		long[] lengths = { Player.links.Size[0], Player.links.Size[0] - 1, -1 };
		int[] marker = { View.VISIBLE, View.GONE, View.GONE };
		for (int i = 0; i < lengths.length; i++) {
			localFile(0, lengths[i]);
			View row = lv.getAdapter().getView(0, null, lv);
			assertEquals(marker[i], row.findViewById(R.id.LinearLayoutOffline).getVisibility());
			assertEquals("offline", PlayerTest.text(row, R.id.TextViewOffline));
		}
		localFile(0, -1);
	}

	/**
	 * A complete file is played from its local path. The label then reads Offline, the spinner is
	 * hidden and the download button stays hidden.
	 */
	@Test
	public void songPlaysFromCompleteLocalFileAndHidesSpinnerOnceStarted() throws Exception {
		Player player = PlayerTest.start();
		String path = localFile(6, Player.links.Size[6]);
		PlayerTest.pick(player, 6);

		assertEquals(DataSource.toDataSource(path), shadowOf(Player.mp).getDataSource());
		assertTrue(Player.mp.isPlaying());
		assertEquals("Offline", PlayerTest.text(player, R.id.textViewOnline));
		assertEquals(View.GONE, player.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(View.INVISIBLE, player.findViewById(R.id.btnDownload).getVisibility());
		localFile(6, -1);
	}

	/**
	 * A partial file of 1000 bytes is taken as a download still running: online the track streams
	 * from its link with no download button and no dialog. Offline it leads to the
	 * internet-required dialog.
	 */
	@Test
	public void partialLocalFileStreamsOnlineAndSendsToListOffline() throws Exception {
		Player player = PlayerTest.start();
		localFile(7, 1000);
		PlayerTest.pick(player, 7);
		assertEquals(DataSource.toDataSource(Player.links.Alink[7]), shadowOf(Player.mp).getDataSource());
		assertEquals("Online\nDownload in progress...", PlayerTest.text(player, R.id.textViewOnline));
		assertEquals(View.INVISIBLE, player.findViewById(R.id.btnDownload).getVisibility());
		assertNull(ShadowDialog.getLatestDialog());

		Device.online(false);
		PlayerTest.pick(player, 7);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("This biography of the prophet requires internet"));
		assertEquals(View.GONE, player.findViewById(R.id.progressBar1).getVisibility());
		localFile(7, -1);
	}

	/**
	 * With no local file and a connection, the track streams and the download button is offered.
	 */
	@Test
	public void noLocalFileOnlineStreamsAndOffersDownload() {
		Player player = PlayerTest.start();
		PlayerTest.pick(player, 8);
		assertEquals(DataSource.toDataSource(Player.links.Alink[8]), shadowOf(Player.mp).getDataSource());
		assertEquals("Online", PlayerTest.text(player, R.id.textViewOnline));
		assertEquals(View.VISIBLE, player.findViewById(R.id.btnDownload).getVisibility());
	}

	/**
	 * Next from the last index (17) wraps to 0, Previous from 0 wraps to 17, and one more Previous
	 * gives 16.
	 */
	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		Player player = PlayerTest.start();
		PlayerTest.pick(player, 17);
		PlayerTest.click(player, R.id.btnNext);
		assertEquals(0, Player.loadedSongIndex);
		PlayerTest.click(player, R.id.btnPrevious);
		assertEquals(17, Player.loadedSongIndex);
		PlayerTest.click(player, R.id.btnPrevious);
		assertEquals(16, Player.loadedSongIndex);
		assertEquals("Battle Of The Trench", PlayerTest.text(player, R.id.songTitle));
	}

	/**
	 * Next with no track chosen opens the list and leaves the index at the 10000 that Device.start
	 * set.
	 */
	@Test
	public void nextWithNoTrackChosenOpensList() {
		Player player = PlayerTest.start();
		PlayerTest.click(player, R.id.btnNext);
		assertTrue(PlayerTest.listShown(player));
		assertEquals(10000, Player.loadedSongIndex);
	}

	/**
	 * A connected mobile network alone counts as online. A connected ethernet network alone counts
	 * as offline.
	 */
	@Test
	public void networkCountsOnlyConnectedWifiAndMobile() {
		Device.online(false);
		Device.network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
		assertEquals("Online", PlayerTest.text(PlayerTest.start(), R.id.textViewOnline));

		Device.online(false);
		Device.network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true);
		assertEquals("Offline", PlayerTest.text(PlayerTest.start(), R.id.textViewOnline));
	}

	/**
	 * Records the order of recognised swipes and returns true so each one counts as handled.
	 */
	private static final class Swipes extends OnSwipeTouchListener {
		String seen = "";

		@Override
		public boolean onSwipeLeft() {
			seen += "L";
			return true;
		}

		@Override
		public boolean onSwipeRight() {
			seen += "R";
			return true;
		}
	}

	/**
	 * Leftward 250 px with 10 px drift gives L, and rightward gives R. A mostly vertical drag and
	 * a touch that does not move are not swipes, return false and leave the record unchanged.
	 */
	@Test
	public void swipeListenerTellsLeftFromRightAndLetsTapsAndScrollsThrough() {
		View view = new View(PlayerTest.start());
		Swipes swipes = new Swipes();
		view.setOnTouchListener(swipes);

		assertTrue(Device.swipe(view, 300, 100, 50, 110));
		assertTrue(Device.swipe(view, 50, 100, 300, 90));
		assertEquals("LR", swipes.seen);

		assertFalse(Device.swipe(view, 100, 50, 110, 400));
		assertFalse(Device.swipe(view, 100, 100, 100, 100));
		assertEquals("LR", swipes.seen);
	}

	/**
	 * A rightward swipe on the player area opens the list. A touch that does not move acts as a
	 * tap on row 0: once 500 ms of looper time pass it picks track 0 and closes the list. A
	 * leftward swipe on the list closes it.
	 */
	@Test
	public void swipesOnPlayerAreaAndListToggleMenuWhileTapOnListStillPicks() {
		Player player = PlayerTest.start();
		Device.swipe(player.findViewById(R.id.LinearLayout_player), 20, 300, 300, 300);
		assertTrue(PlayerTest.listShown(player));

		ListView lv = (ListView) player.findViewById(R.id.list);
		Device.swipe(lv, 60, 20, 60, 20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(0, Player.loadedSongIndex);
		assertFalse(PlayerTest.listShown(player));

		PlayerTest.click(player, R.id.btnPlaylist);
		Device.swipe(lv, 300, 300, 20, 300);
		assertFalse(PlayerTest.listShown(player));
	}
}
