/*
 * Main reading screen: it loads a chapter page from the bundled assets into a WebView and offers a
 * right-hand sliding menu of chapter titles, the player, an options menu and exit handling. The
 * page is chosen by the saved language preference (0 gives the EN folder, anything else AR) and
 * the shared index Values.IndexWebViewOpen, with file number index+1. Picking a title updates that
 * shared index, reloads the page, rebuilds the banner ad, closes the menu and shows a three-second
 * wait dialog. Changing the language saves the preference and restarts the activity.
 * NextOrCloseActivity decides whether the next onPause posts a notification.
 */
package com.SysaRo.LifeOfTheProphet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

public class Home extends Activity {

	/**
	 * Lets anonymous listeners and the static helpers receive this Activity without writing
	 * Home.this everywhere.
	 */
	final Activity activity = this;

	/**
	 * Static so the static dialog helpers can use the current title as their dialog heading; it is
	 * set only in onCreate, so those helpers need a Home to have been created first.
	 */
	public static TextView text_view_title_app;

	private WebView mainWebView;
	private ArrayList<String> data_list;
	private ListView lv;
	private ImageButton btn_slideshow;
	private ImageButton btn_player;
	private ImageButton btn_menu;
	/**
	 * Set just before this activity leaves on purpose (player button, language restart, exit
	 * confirmation) so that the following onPause skips the notification; onPause clears it again,
	 * so it covers one pause only.
	 */
	private boolean NextOrCloseActivity = false;
	private SlidingMenu menu;
	private NotificationManager mNotificationManager;
	private ProgressDialog pDialog;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this order is
		// required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_web);

		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		// With TOUCHMODE_NONE, dragging the content never opens the menu; it opens and closes only
		// through the toggle() calls below.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		// The menu panel covers 85% of the display width; on a 720 px wide screen that is
		// (int)(720 * 0.85) = 612 px.
		int width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85F);
		menu.setBehindWidth(width);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.activity_list_view);

		text_view_title_app = (TextView) findViewById(R.id.text_view_title_app);

		btn_player = (ImageButton) findViewById(R.id.btn_player);
		btn_menu = (ImageButton) findViewById(R.id.btn_menu);
		btn_slideshow = (ImageButton) findViewById(R.id.btn_slideshow);

		// PopupMenu needs API 11, so the options button is hidden on API 10 and below, where only
		// the hardware menu key (onCreateOptionsMenu) reaches the options.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			btn_menu.setVisibility(View.GONE);
		}

		mainWebView = (WebView) findViewById(R.id.webView1);

		mainWebView.setWebViewClient(new MyCustomWebViewClient());

		// The asset path is built from the folder for the language plus index+1, so the default
		// index 0 opens EN/1.htm or AR/1.htm.
		if (Get_Language(activity) == 0) {
			text_view_title_app.setText("Life of the Prophet");

			mainWebView.loadUrl("file:///android_asset/EN/"
					+ (Values.IndexWebViewOpen + 1) + ".htm");
		} else {
			text_view_title_app.setText("حياة الرسول");
			mainWebView.loadUrl("file:///android_asset/AR/"
					+ (Values.IndexWebViewOpen + 1) + ".htm");
		}

		// The dialog is not cancelable and stays for a fixed three seconds whatever the page does;
		// the list click handler reuses this same instance.
		pDialog = new ProgressDialog(activity);

		pDialog.setMessage(Html
				.fromHtml("<font color='#242424'>Please wait..</font>"));

		pDialog.setIndeterminate(true);

		pDialog.setCancelable(false);

		pDialog.show();

		// The sleep runs off the UI thread so the screen stays responsive, and the dismiss is
		// posted back with runOnUiThread because dialogs must be touched on the UI thread; any
		// error, such as the activity already being gone, is ignored.
		Thread background = new Thread() {
			public void run() {

				try {


					sleep(3 * 1000);
				} catch (Exception e) {
				}

				runOnUiThread(new Runnable() {
					public void run() {

						try {

							pDialog.dismiss();

						} catch (Exception e) {
						}

					}
				});

			}
		};

		background.start();

		lv = (ListView) findViewById(R.id.list);

		// ViewAdmob adds a banner only when a network connection exists; offline this call does
		// nothing.
		ViewAdmob(activity, "ca-app-pub-0000000000000000/0000000000");

		data_list = new ArrayList<String>();

		
		// List position p opens asset p+1.htm, so the order of these titles must match the
		// numbering of the page files in each language folder.
		if (Get_Language(activity) == 0) {

			
			data_list.add("Introduction");
			data_list.add("Names and appellations in the Quran");
			data_list.add("Sources for Muhammad's life");
			data_list.add("Pre-Islamic Arabia");
			data_list.add("Life");
			data_list.add("Early reforms under Islam");
			data_list.add("Appearance");
			data_list.add("Household");
			data_list.add("Legacy");

		} else {

			data_list.add("مقدمة");
			data_list.add("مصادر سيرته");
			data_list.add("خلفية تاريخية");
			data_list.add("نسبه");
			data_list.add("حياته قبل البعثة");
			data_list.add("حياته بعد البعثة إلى الهجرة");
			data_list.add("حياته في المدينة");
			data_list.add("بعد وفاته");
			data_list.add("معجزاته");
			data_list.add("حياته الشخصية");
			data_list.add("وجهات النظر حول محمد");

		}

		lv.setAdapter(new ListAdapterName(this, data_list));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Storing the position in the shared static lets a later onCreate of Home open the
				// same page, and the wait dialog below uses the same three-second timing as
				// onCreate.
				Values.IndexWebViewOpen = position;

				if (Get_Language(activity) == 0) {
					
				 
					mainWebView.loadUrl("file:///android_asset/EN/"
							+ (Values.IndexWebViewOpen + 1) + ".htm");
					


				} else {

					mainWebView.loadUrl("file:///android_asset/AR/"
							+ (Values.IndexWebViewOpen + 1) + ".htm");

				}

				// A new banner is built on every chapter choice, again only when online.
				ViewAdmob(activity, "ca-app-pub-0000000000000000/0000000000");

				menu.toggle();

				pDialog.show();

				Thread background = new Thread() {
					public void run() {

						try {


							sleep(3 * 1000);
						} catch (Exception e) {
						}

						runOnUiThread(new Runnable() {
							public void run() {

								try {

									pDialog.dismiss();

								} catch (Exception e) {

								}

							}
						});

					}
				};

				background.start();
			}
		});

		// Because dragging the content cannot move the menu, a left swipe on the list is another
		// way to toggle it.
		lv.setOnTouchListener(new OnSwipeTouchListener() {

			public boolean onSwipeLeft() {

				menu.toggle();

				return true;
			}

		});

		btn_slideshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				menu.toggle();

			}
		});

		btn_player.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {

				// Marks this exit as intended so onPause does not post the notification.
				NextOrCloseActivity = true;

				// When Values.open_player is already true, Home only finishes itself. Otherwise it
				// sets the flag, starts Player and then finishes Home.
				if (Values.open_player) {
					activity.finish();
				} else {

					Values.open_player = true;

					Intent NewPage = new Intent(Home.this.getBaseContext(),
							Player.class);
					startActivity(NewPage);
					Home.this.activity.finish();

				}
			}
		});

		btn_menu.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {

				try {
					// Popup items are passed to onOptionsItemSelected, so the popup and the
					// hardware menu share one handler; any exception while building the popup is
					// ignored and no menu appears.
					PopupMenu popup = new PopupMenu(Home.this.getBaseContext(),
							v);

					if (Get_Language(activity) == 0) {

						popup.getMenuInflater().inflate(R.menu.main_en,
								popup.getMenu());
					} else {

						popup.getMenuInflater().inflate(R.menu.main_ar,
								popup.getMenu());
					}

					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						public boolean onMenuItemClick(MenuItem item) {
							return onOptionsItemSelected(item);
						}
					});

					popup.show();

				} catch (Exception e) {
				}

			}
		});

	}

	/**
	 * Inflates the same language-specific menu resource as the popup button, for devices that use
	 * the menu key.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		if (Get_Language(activity) == 0) {

			inflater.inflate(R.menu.main_en, menu);
		} else {


			inflater.inflate(R.menu.main_ar, menu);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Always returns true, so every item, including ids not listed here, counts as handled.
		switch (item.getItemId()) {

		case R.id.Otherprograms:

			// The store search is opened only when a connection exists. If no app handles market:
			// links, the ActivityNotFoundException is ignored and nothing happens.
			if (haveNetworkConnection()) {
				// Go to google play
				try {
					Intent viewIntent = new Intent("android.intent.action.VIEW",
							Uri.parse("market://search?q=pub:Example+Studio"));
					startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {

				}

			} else {

				AlertDialogNoInternet(activity);
			}

			break;

		case R.id.Language_Arabic:

			// Acts only on a real change. It resets the chapter to 0, saves the choice, then
			// finishes (an intended exit, so no notification) and restarts with the same intent, so
			// onCreate rebuilds the title, list and page in the new language.
			if (Get_Language(activity) != 1) {
				Values.IndexWebViewOpen = 0;
				Add_Language(activity, 1);

				// Reload current activity
				Intent intent = activity.getIntent();

				NextOrCloseActivity = true;
				activity.finish();
				activity.startActivity(intent);
			}
			break;

		case R.id.Language_English:

			if (Get_Language(activity) != 0) {

				Values.IndexWebViewOpen = 0;

				Add_Language(activity, 0);

				Intent intent = activity.getIntent();
				NextOrCloseActivity = true;
				activity.finish();
				activity.startActivity(intent);
			}

			break;

		case R.id.share_app:

			// The dialog heading is the current app title, and the share text adds a store link
			// built from the running package name, so the link follows whatever package is
			// installed.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					activity);

			// set title
			alertDialogBuilder.setTitle(Html
					.fromHtml("<font color='#242424'>"
							+ text_view_title_app.getText() + "</font>"));

			alertDialogBuilder.setIcon(R.drawable.ic_launcher);

			// set dialog message
			alertDialogBuilder.setCancelable(false);

			if (Get_Language(activity) == 0) {
				alertDialogBuilder
						.setMessage("Do you want to send the program to a friend?")
						.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								try {

									Intent i = new Intent(Intent.ACTION_SEND);
									String shareBody = null;

									i.setType("text/plain");
									shareBody = "You should try Life of the Prophet."
											+ " \n\n "
											+ "https://play.google.com/store/apps/details?id="
											+ getApplicationContext()
													.getPackageName() + " \n\n";

									i.putExtra(Intent.EXTRA_TEXT, shareBody);
									startActivity(Intent.createChooser(i,
											"Share App!"));

								} catch (final Exception e) {
								}

							}
						})
						// positive button
						.setPositiveButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								// cancel the dialog box
								dialog.cancel();
							}
						})

				;
			} else {
				alertDialogBuilder
						.setMessage("هل تريد ارسال البرنامج لصديق ؟")
						.setPositiveButton("نعم", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								try {

									Intent i = new Intent(Intent.ACTION_SEND);
									String shareBody = null;

									i.setType("text/plain");
									shareBody = "عليك تجربة برنامج حياة الرسول."
											+ " \n\n "
											+ "https://play.google.com/store/apps/details?id="
											+ getApplicationContext()
													.getPackageName() + " \n\n";

									i.putExtra(Intent.EXTRA_TEXT, shareBody);
									startActivity(Intent.createChooser(i,
											"Share App!"));

								} catch (final Exception e) {
								}

							}
						})
						// negative button
						.setNegativeButton("لا", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								// cancel the dialog box
								dialog.cancel();
							}
						})

				;
			}

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
			break;
		}

		return true;
	}

	/**
	 * A SMART_BANNER adapts to the screen width, so a new banner is built when the configuration
	 * (for example the orientation) changes.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		ViewAdmob(activity, "ca-app-pub-0000000000000000/0000000000");
	}

	/**
	 * When online, this takes the previous AdView out of the ad container and destroys it, creates
	 * a new smart banner for the given unit id, adds it to the ad container and requests an ad.
	 * When offline it changes nothing.
	 */
	private void ViewAdmob(Context context, String AdUnitId) {
		// Ad_Mob
		if (haveNetworkConnection()) {
			// Create the adView.
			if (adView != null) {
				adView.removeAllViews();
				((RelativeLayout) findViewById(R.id.RelativeLayout_Ad_mob)).removeView(adView);
				adView.destroy();
			}

			adView = new AdView(context);
			adView.setAdUnitId(AdUnitId);
			adView.setAdSize(AdSize.SMART_BANNER);

			RelativeLayout adsContainer = (RelativeLayout) findViewById(R.id.RelativeLayout_Ad_mob);
			adsContainer.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

	}

	/**
	 * Back first walks the WebView history. With no history left, it asks before closing.
	 * Confirming marks the exit as intended, resets the shared index and player flag, tries to
	 * finish Player.activity (errors are ignored), then finishes Home. Returning true stops the
	 * default back handling from finishing the activity.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (mainWebView.canGoBack()) {

				mainWebView.goBack();

			} else {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						activity);

				// set title
				alertDialogBuilder.setTitle(Html
						.fromHtml("<font color='#242424'>"
								+ text_view_title_app.getText() + "</font>"));

				alertDialogBuilder.setIcon(R.drawable.ic_launcher);

				// set dialog message
				alertDialogBuilder.setCancelable(false);

				if (Get_Language(activity) == 0) {
					alertDialogBuilder
							.setMessage("Do you want to close the program?")
							.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {

									NextOrCloseActivity = true;

									Values.IndexWebViewOpen = 0;
									Values.open_player = false;

									try {

										Player.activity.finish();

									} catch (final Exception e) {
									}
									
									Home.this.finish();

								}
							})
							// positive button
							.setPositiveButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									// cancel the dialog box
									dialog.cancel();
								}
							})

					;
				} else {
					alertDialogBuilder
							.setMessage("هل تريد أغلاق البرنامج؟")
							.setPositiveButton("نعم", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									NextOrCloseActivity = true;

									Values.IndexWebViewOpen = 0;
									Values.open_player = false;
									try {

										Player.activity.finish();

									} catch (final Exception e) {
									}
									Home.this.finish();

								}
							})
							// negative button
							.setNegativeButton("لا", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									// cancel the dialog box
									dialog.cancel();
								}
							})

					;
				}

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

			}

			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Returning true means the WebView does not load the link itself. The link is loaded through
	 * loadUrl only when a connection exists; offline the user sees the no-internet dialog instead.
	 */
	private class MyCustomWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if (haveNetworkConnection()) {

				view.loadUrl(url);

			} else {

				AlertDialogNoInternet(activity);
			}

			return true;
		}
	}

	/**
	 * Walks every network reported by the system and returns true if any WIFI or MOBILE entry is
	 * connected. Other network types are not counted.
	 */
	private boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	/*
	 * Shows a simple dialog with the given text and an OK button.
	 */
	public static void AlertDialog(Activity activity, String text) {
		// The heading comes from the static title view, so this helper relies on a Home having run
		// onCreate.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				activity);

		// set title
		alertDialogBuilder.setTitle(Html.fromHtml("<font color='#242424'>"
				+ text_view_title_app.getText() + "</font>"));

		alertDialogBuilder.setIcon(R.drawable.ic_launcher);

		// set dialog message
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(text);

		if (Get_Language(activity) == 0) {

			alertDialogBuilder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

		} else {

			alertDialogBuilder.setPositiveButton("موافق",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
		}

		alertDialogBuilder.show();

	}

	/**
	 * commit() writes synchronously, so a Get_Language call made right after, for example by the
	 * restarted activity, already sees the new value.
	 */
	public static void Add_Language(Activity activity, int Language) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());

		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("Language", Language);

		editor.commit();

	}

	/**
	 * Every caller tests only for 0, so any stored value other than 0 shows the Arabic content.
	 */
	public static int Get_Language(Activity activity) {

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());

		// 0 = English (default), 1 = Arabic
		return settings.getInt("Language", 0);
	}

	public static void AlertDialogNoInternet(Activity activity) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				activity);

		// set title
		alertDialogBuilder.setTitle(Html.fromHtml("<font color='#242424'>"
				+ text_view_title_app.getText() + "</font>"));

		alertDialogBuilder.setIcon(R.drawable.ic_launcher);

		// set dialog message
		alertDialogBuilder.setCancelable(false);

		if (Get_Language(activity) == 0) {

			alertDialogBuilder.setMessage("No Internet connection");
			alertDialogBuilder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

		} else {

			alertDialogBuilder.setMessage("الرجاء تحقق من اتصال بالانترنت .");
			alertDialogBuilder.setPositiveButton("موافق",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
		}

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

		// The message TextView can only be looked up after show() has built the dialog's views,
		// which is why the text size is changed here and not on the builder.
		TextView textView = (TextView) alertDialog
				.findViewById(android.R.id.message);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 9);

	}

	/**
	 * Any pause that was not marked as intended, such as leaving with the Home key, posts a
	 * notification. An intended exit only consumes the flag.
	 */
	@Override
	public void onPause() {
		super.onPause();

		if (NextOrCloseActivity) {
			NextOrCloseActivity = false;
		} else {
			ShowNotification();
		}
	}

	/**
	 * The title is Player.loadedSongIndex+1 followed by that track's title in Player.data_list;
	 * for index 2, "3" and the third track. Tapping it opens Home with SINGLE_TOP, so a
	 * Home already on top is reused. Cancelling id 12 before notifying replaces any earlier
	 * notice. Any exception is swallowed so pausing never fails.
	 */
	public void ShowNotification() {
		try {

			Intent notificationIntent = new Intent(this, Home.class);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			Notification notification = new Notification(R.drawable.ic_launcher,
					getString(R.string.app_name), System.currentTimeMillis());

			if (Get_Language(activity) == 0) {

				notification.setLatestEventInfo(this, (Player.loadedSongIndex + 1)
						+ Player.data_list.get(Player.loadedSongIndex),
						"By Dr. Anwar Al-Awlaki", PendingIntent.getActivity(
								this, 0, notificationIntent,
								PendingIntent.FLAG_UPDATE_CURRENT));
				
			} else {

				notification.setLatestEventInfo(this, (Player.loadedSongIndex + 1)
						+ Player.data_list.get(Player.loadedSongIndex),
						"بصوت دكتور طارق السويدان",
						PendingIntent.getActivity(this, 0, notificationIntent,
								PendingIntent.FLAG_UPDATE_CURRENT));

			}
			PendingIntent.getActivity(getBaseContext(), 0, notificationIntent, 0);
			// FLAG_AUTO_CANCEL removes the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.cancel(12);
			mNotificationManager.notify(12, notification);

		} catch (Exception e) {
		}

	}

}
