/*
 * Splash screen: it shows its layout, resets the shared state (player marked closed, chapter index
 * 0), waits three seconds on a background thread, then starts Home on the UI thread and finishes
 * itself, so Back from Home does not return here. A splash that was left (Back) or destroyed
 * (rotation builds a new one with its own wait) in the meantime starts nothing.
 */
package com.SysaRo.LifeOfTheProphet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class LifeOfTheProphet extends Activity { 

	private boolean destroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_life_of_theprophet);
		
		// Resetting the shared statics here means every start of this screen opens Home at the
		// first chapter, with no player marked as open.
		Values.open_player = false;
		Values.IndexWebViewOpen=0;
		
		Thread background = new Thread() {
			public void run() {

				try {

					// Wait three seconds
					sleep(3 * 1000);
				} catch (Exception e) {
				}

				runOnUiThread(new Runnable() {
					public void run() {

						if (isFinishing() || destroyed) {
							return;
						}

						try {

							Intent NewPage = new Intent(
									LifeOfTheProphet.this.getBaseContext(),
									Home.class);

							startActivity(NewPage);

							LifeOfTheProphet.this.finish();

						} catch (Exception e) {
						}

					}
				});

			}
		};

		background.start();

	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
}
