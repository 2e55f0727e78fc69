/*
 * Runs the app's audio player screen: a list of recordings, built by LinksAudio for the current
 * language, sits in a right-side sliding menu, and the chosen entry streams from its URL or plays
 * from a complete copy on external storage. playSong chooses the source and calls prepareAsync;
 * onPrepared starts playback and the 100 ms mUpdateTimeTask loop that drives the time labels and
 * seek bar. onCompletion and onError (which returns false, so the player then calls onCompletion)
 * move on to the next entry, while fixPlayer resets the player between tracks. The player, handler
 * and several views live in static fields so static code such as removeHande and the timer task
 * can reach them. A language change releases the player and restarts the activity with its own
 * intent, so onCreate rebuilds everything.
 */
package com.SysaRo.LifeOfTheProphet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity registers itself as every MediaPlayer and SeekBar listener, so all player callbacks
 * come back to the methods below.
 */
public class Player extends Activity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener,  MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener  
{

	LinearLayout LinearLayout_player; // Slide
	private SlidingMenu menu; // Slide
	private ImageButton btnPlay;
	private ImageButton btnNext;
	private ImageButton btnPrevious;
	private ImageButton btnPlaylist;
	private ImageButton btnDownload;
	private ImageButton imageOnline;
	private TextView textViewOnline;
	private ImageButton btn_menu,btn_home;
	private ListView lv;
    private String songTitle;
    private TextView songTitleLabel;
    private static TextView songCurrentDurationLabel;
    private static TextView songTotalDurationLabel;
    public static TextView text_view_title_app;
    // Media Player
    public static MediaPlayer mp;
    /**
     * 10000 marks "no track chosen yet": the play, next and previous buttons only open the list
     * while it holds this value, and onError shows no toast for it. playSong overwrites it with a
     * real index.
     */
    public static int loadedSongIndex = 10000;	
    /**
     * Holds the titles in the same order as links.Alink and links.Size, so one index picks the title, URL
     * and expected file size of a track.
     */
    public static ArrayList<String> data_list = null;
    ListAdapterPlayer listAdapter;
    public static Activity activity;
    public static Handler mHandler = new Handler();
    private String link;
    /**
     * Static so the request-code-2 branch of onActivityResult and the path logic share the list
     * that was built for the current language.
     */
    public static LinksAudio links = null;
    private ProgressBar ProgressBar1;    
    
    private static SeekBar songProgressBar;
    private static Utilities utils;

	private AdView adView; // Advertising
    
	// Base URLs of the audio files
	private String IP_adreess_EN =  "http://archive.org/14/items/IntroductionHijarah/";

	private String IP_adreess_AR = "http://archive.org/26/items/example_user_hotmail_01/";
	
    /**
     * Set just before Home is started from this screen or a language switch restarts it, so the
     * next onPause skips the notification once and then clears the flag.
     */
    private boolean BackActivity = false;
    
    private PhoneStateListener phoneStateListener;
    
    
 // Notification
    private NotificationManager mNotificationManager;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android rejects the call.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);
        
        
        // Slide
        menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		// The menu takes 85% of the screen width; on a 480 px wide display that is (int)(480 ×
		// 0.85) = 408 px.
		menu.setBehindWidth((int)((getWindowManager().getDefaultDisplay().getWidth()*0.85F)));
		menu.attachToActivity(Player.this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.activity_list_view);
        
        

        // Stored in a static field so language checks, dialogs and removeHande can use this
        // instance from static or inner code.
        activity = this;
        
        ViewAdmob(activity,"ca-app-pub-0000000000000000/0000000000"); // Advertising
        text_view_title_app = (TextView)findViewById(R.id.text_view_title_app);
        btn_home = (ImageButton)findViewById(R.id.btn_home);
        btn_menu = (ImageButton)findViewById(R.id.btn_menu);
        
        // PopupMenu exists only from API 11, so on API 10 and lower the menu button is hidden and
        // onCreateOptionsMenu provides the menu.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
	    {
        	btn_menu.setVisibility(View.GONE);
        }
        
        btnPlay = (ImageButton)findViewById(R.id.btnPlay);
        btnNext = (ImageButton)findViewById(R.id.btnNext);
        btnPrevious = (ImageButton)findViewById(R.id.btnPrevious);
        btnPlaylist = (ImageButton)findViewById(R.id.btnPlaylist);
        btnDownload = (ImageButton)findViewById(R.id.btnDownload);
        btnDownload.setVisibility(View.INVISIBLE);
        imageOnline = (ImageButton)findViewById(R.id.imageOnline);
        textViewOnline = (TextView)findViewById(R.id.textViewOnline);
        
        songProgressBar = (SeekBar)findViewById(R.id.songProgressBar);
        songProgressBar.setEnabled(false);
        songProgressBar.setProgress(0);
        
        songTitleLabel = (TextView)findViewById(R.id.songTitle);
        songCurrentDurationLabel = (TextView)findViewById(R.id.songCurrentDurationLabel);
        songTotalDurationLabel = (TextView)findViewById(R.id.songTotalDurationLabel);
        ProgressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        ProgressBar1.setVisibility(View.GONE);
        
        lv = (ListView)findViewById(R.id.list);
        
        // ScreenOnline
        if (haveNetworkConnection()) 
		{
        	imageOnline.setImageResource(R.drawable.bg_online);
        	
        	if (Home.Get_Language(activity) == 0 )
        	{
        		textViewOnline.setText("Online");
        	}
        	else
        	{
        		textViewOnline.setText("متصل");
        	}
		} 
		else 
		{
			imageOnline.setImageResource(R.drawable.bg_offline);
			
			if (Home.Get_Language(activity) == 0 )
        	{
        		textViewOnline.setText("Offline");
        	}
        	else
        	{
        		textViewOnline.setText("غير متصل");
        	}
		}
        
        // language
		if (Home.Get_Language(activity) == 0 )
    	{
        	text_view_title_app.setText("Life of the Prophet");
        	songTitleLabel.setText("Biography of the Prophet");
    	}
    	else
    	{
    		text_view_title_app.setText("حياة الرسول");
    		songTitleLabel.setText("السيرة النبوية");
    	}
		


        // The list stays empty until the LinksAudio loop below fills it, so the adapter must not
        // be built any earlier.
        data_list = new ArrayList<String>();
        
        // All five listeners point at this activity; the catch block in playSong wires a
        // replacement player the same way.
        mp = new MediaPlayer();
		mp.setOnPreparedListener(this);
        mp.setOnBufferingUpdateListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        utils = new Utilities();
        
        // Listeners
        songProgressBar.setOnSeekBarChangeListener(this);
        
        
        btnPlay.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View view)
			{
				try
				{
					// A paused or idle player resumes, and with no track chosen the list opens so
					// the user can pick one. Any exception, for example from a player that has
					// been released, also opens the list.
					if(mp.isPlaying())
					{
						if(mp!=null)
						{
							
							mp.pause();
		                    // Changing button image to play button
		                    btnPlay.setImageResource(R.drawable.img_btn_play);
		                    
		                    
						}
					}
					else
					{
						if(mp!=null)
						{
							if (loadedSongIndex == 10000)
			        		{
			        			menu.toggle();
			        		}
			        		else
			                {
			        		mp.start();
		                    // Changing button image to pause button
		                    btnPlay.setImageResource(R.drawable.img_btn_pause);
			                }
						}
					}
				}
				catch (Exception e) 
				{
					menu.toggle();
				}				
			}
		});
        
		btnNext.setOnClickListener(new View.OnClickListener()
	        {
				@Override
				public void onClick(View view)
				{
					try 
					{
						// fixPlayer runs first so the update loop stops and the player is reset
						// before a new track is loaded.
						fixPlayer();
						if (loadedSongIndex == 10000)
		        		{
		        			menu.toggle();
		        		}
						else
						{
			                // Wraps around: with 20 links and currentSongIndex 19 the next track
			                // is 0. currentSongIndex changes only after playSong returns, so a
			                // throwing playSong leaves it unchanged.
			                if(currentSongIndex < (links.Alink.length - 1))
			                {
			                    playSong(currentSongIndex + 1);
			                    currentSongIndex = currentSongIndex + 1;
			                }
			                else
			                {
			                    playSong(0);
			                    currentSongIndex = 0;
			                }
						}
					}
					catch (Exception e) 
					{
						menu.toggle();
					}
	            }
	        });
		
		
		btnPrevious.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View view)
			{
				try 
				{
					fixPlayer();	
					if (loadedSongIndex == 10000)
	        		{
	        			menu.toggle();
	        		}
					else
					{
						// Wraps the other way: at index 0 it jumps to links.Alink.length − 1, for
						// example 19 when there are 20 links.
						if(currentSongIndex > 0)
						{
						    playSong(currentSongIndex - 1);
						    currentSongIndex = currentSongIndex - 1;					    
						}
						else
						{
							playSong(links.Alink.length - 1);
						    currentSongIndex = links.Alink.length - 1;
						}
					}
				}
				catch (Exception e) 
				{
					menu.toggle();
				}
            }
        });
		
        btnPlaylist.setOnClickListener(new View.OnClickListener()
        {
        	@Override
            public void onClick(View arg0)
        	{
        		// Setting the adapter again redraws the rows; the scroll position is saved first
        		// and restored afterwards so the list does not jump back to the top.
        		int currentPosition = lv.getFirstVisiblePosition();
        		
        		lv.setAdapter(listAdapter);
        		lv.setSelectionFromTop(currentPosition, 0);
                
                menu.toggle();
            }
        });
        
        // Download file in Background
        btnDownload.setOnClickListener(new View.OnClickListener() 
	    {
            @Override
            public void onClick(View arg0) 
            {
            	// The button is hidden at once so one tap enqueues only one download; the status
            	// text then shows that a download is running.
            	btnDownload.setVisibility(View.INVISIBLE);
            	
            	if (Home.Get_Language(activity) == 0 )
            	{
            		textViewOnline.setText(Html.fromHtml("Online<br>Download in progress..."));
            	}
            	else
            	{
            		textViewOnline.setText(Html.fromHtml("متصل<br>جاري التحميل..."));
            	}
            	

            	// Passes the current link, which at this point is still the remote URL because the
            	// button only shows when no local file exists.
            	new DownloadFileFromURL().execute(link);
            }
        });	
        
        LinearLayout_player = (LinearLayout)findViewById(R.id.LinearLayout_player);
        // setOnClickListener also makes the layout clickable, even though the handler does
        // nothing.
        LinearLayout_player.setOnClickListener(new View.OnClickListener()
	       {
		    @Override
            public void onClick(View v) 
		    {
		    }
	       });
        // A right swipe on the player area opens or closes the sliding menu, and a left swipe on
        // the list (below) does the same.
        LinearLayout_player.setOnTouchListener(new OnSwipeTouchListener()
		    {
			    @Override
			    public boolean onSwipeRight()
			    {
				    menu.toggle();
				    return true; 
			    }
		    });
       
        
        
     // Report list - get links Audio
        if (Home.Get_Language(activity) == 0 )
    	{
        	// The base URL depends on the stored language, so the English and Arabic lists point
        	// at different remote folders.
        	links = new LinksAudio(IP_adreess_EN, Home.Get_Language(activity));
    	}
    	else
    	{
		 links = new LinksAudio(IP_adreess_AR, Home.Get_Language(activity));
    	}
		
		 // get list songs 
	    for (int t =0; t < links.Data.length; t++)
	   {
		  
		   // Copies the titles in order, which keeps data_list index-aligned with links.Alink and
		   // links.Size.
		   data_list.add(links.Data[t]);
	   }
	  
	   // Set Adapter
	   listAdapter = new ListAdapterPlayer(this, data_list);
	    lv.setAdapter(listAdapter);
	    
	    // select Listener item in list
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) 
            {	
            	menu.toggle();
            	                                
                // The adapter's item id is used as the track index, so ListAdapterPlayer's ids
                // must match positions in links.Alink.
                currentSongIndex = (int)id;
                
                // Play selected song
                playSong(currentSongIndex);
            }
        });
	    
	    
	    // The list needs its own swipe listener because touches on the list do not reach
	    // LinearLayout_player.
	    lv.setOnTouchListener(new OnSwipeTouchListener()
	    {
		    @Override
		    public boolean onSwipeLeft()
		    {
			    menu.toggle();
			    return true; 
		    }
	    });
	    
       
        
        btn_home.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
            	// Flags the move to Home so onPause does not post a "now playing" notification for
            	// a screen change inside the app.
            	BackActivity = true;
                // Start activity
                Intent homeIntent = new Intent( getBaseContext() , Home.class);
                startActivityForResult(homeIntent, 2);
            }
        });
        
        btn_menu.setOnClickListener(new View.OnClickListener()
				{
					// Builds the same language-specific menu as onCreateOptionsMenu and passes
					// clicks to onOptionsItemSelected, so both menus share one handler.
					@SuppressLint("NewApi")
					@Override
		      		public void onClick(View v)
					{
						try 
					       {
					      //Creating the instance of PopupMenu
					      PopupMenu popup = new PopupMenu(getBaseContext(), v);

					        if (Home.Get_Language(activity) == 0 )
				        	{
					        	popup.getMenuInflater().inflate(R.menu.main_en, popup.getMenu());
				        	}
				        	else
				        	{
				        		popup.getMenuInflater().inflate(R.menu.main_ar, popup.getMenu());
				        	}
					        
					      //registering popup with OnMenuItemClickListener
					      popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
					      {
					       public boolean onMenuItemClick(MenuItem item)
					       {
					    	   return onOptionsItemSelected(item);
					       }
					      });

					      popup.show();//showing popup menu
					      
					       } 
					       catch (Exception e)
					       {
					       }
					      }
				     });
        
        
        // Listen for incoming calls
        phoneStateListener = new PhoneStateListener()
        {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) 
            {
            	// Playback pauses when the phone rings and when a call is placed or answered. The
            	// idle state does nothing, so playback does not resume on its own after the call.
            	if(state == TelephonyManager.CALL_STATE_RINGING)
                {
            		if (mp != null && mp.isPlaying())    
                	{                  
	                	mp.pause();
		                 
	                    btnPlay.setImageResource(R.drawable.img_btn_play);
		                
                	}          
                	
                }else if(state == TelephonyManager.CALL_STATE_IDLE){
                }else if(state == TelephonyManager.CALL_STATE_OFFHOOK){
                   // A call is dialing, active or on hold
                	if (mp != null && mp.isPlaying())    
                	{                  
                		mp.pause();
		                 
	                    btnPlay.setImageResource(R.drawable.img_btn_play);
		             
                	}                
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }; // End
        
        //Register listener
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Call-state events are delivered only after this registration, and only while the
        // listener stays registered, until onDestroy.
        if(mgr != null) {
        	mgr.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        } 
       
    }
    
   
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
		MenuInflater inflater = getMenuInflater();
		if (Home.Get_Language(activity) == 0 )
    	{
    		inflater.inflate(R.menu.main_en, menu);
    	}
    	else
    	{
    		inflater.inflate(R.menu.main_ar, menu);
    	}
        return true;
         }
	 
		@Override
		// Defining action at the time of selection of action item in dropdown menu
		public boolean onOptionsItemSelected(MenuItem item) 
		  {
			
				// Action at the time of click an item. 
				 switch (item.getItemId()) 
				    {
				 	// Switching language stops the timer loop and releases the player before the
				 	// restart, so the old instance is not left playing. IndexWebViewOpen is
				 	// cleared, the new language is saved, and the activity restarts with its own
				 	// intent so onCreate rebuilds every label and list.
				 	case R.id.Language_English:
				    if (Home.Get_Language(activity) == 0 )
		        	{
		        		
		        	}
		        	else
		        	{
		        		try {
		        		    mHandler.removeCallbacks(mUpdateTimeTask);
		        		    mp.release();
		        		  } catch (Exception e) {
		        		  }
		        		Values.IndexWebViewOpen = 0;
		        		Home.Add_Language(activity,0);
		        		Intent intent = activity.getIntent();
		        		BackActivity = true;
		        		activity.finish();
		        		activity.startActivity(intent);
			         }
				 break;
				 
				 case R.id.Language_Arabic:
					 if (Home.Get_Language(activity) == 1 )
			        	{
			        		
			        	}
			        	else
			        	{
			        		try {
			        		    mHandler.removeCallbacks(mUpdateTimeTask);
			        		    mp.release();
			        		  } catch (Exception e) {
			        		  }
			        		Values.IndexWebViewOpen = 0;
			        		Home.Add_Language(activity,1);
			        		Intent intent = activity.getIntent();
			        		BackActivity = true;
			        		activity.finish();
			        		activity.startActivity(intent);
				         }
	        	break;
				    // Builds a confirmation dialog whose title repeats the app title label;
				    // choosing to share sends a plain-text message with the store link for this
				    // package through the system chooser.
				    case R.id.share_app:
				    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
				    	alertDialogBuilder.setTitle(Html.fromHtml("<font color='#242424'>"+text_view_title_app.getText()+"</font>"));
				    	alertDialogBuilder.setIcon(R.drawable.ic_launcher);
				    	alertDialogBuilder.setCancelable(false);
				    	
					 if (Home.Get_Language(activity) == 0 )
				    	{
						    alertDialogBuilder
							.setMessage("Do you want to send the program to a friend?")
							.setNegativeButton("Yes",new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,int id)
								{
									try 
									{
										Intent i = new Intent(Intent.ACTION_SEND);
										i.setType("text/plain");
										
										String sAux = "You should try Life of the Prophet. \n\n";
										sAux = sAux + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()+" \n\n";
										
										i.putExtra(Intent.EXTRA_TEXT, sAux);
										startActivity(Intent.createChooser(i, "Share App!"));
									} 
									catch (Exception e)
									{
									}
								}
							  })
								.setPositiveButton("No",new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog,int id)
									{
										dialog.cancel();
									}
							    });
				    	}
					 else
				    	{
						    alertDialogBuilder
							.setMessage("هل تريد ارسال البرنامج لصديق ؟")
							.setPositiveButton("نعم",new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,int id)
								{
									try 
									{
										Intent i = new Intent(Intent.ACTION_SEND);
										i.setType("text/plain");
										
										String sAux = "عليك تجربة برنامج حياة الرسول. \n\n";
										sAux = sAux+" https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()+" \n\n";
										
										i.putExtra(Intent.EXTRA_TEXT, sAux);
										startActivity(Intent.createChooser(i, "Share App!"));
									} 
									catch (Exception e)
									{
									}
								}
							  })
								.setNegativeButton("لا",new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog,int id)
									{
										dialog.cancel();
									}
							    });
				    	}
					 
						    AlertDialog alertDialog = alertDialogBuilder.create();						 
							alertDialog.show();
					break;
				    case R.id.Otherprograms:  
				    	if (haveNetworkConnection())
						{
							// Opens a store search for the publisher. If no app can handle the
							// market URI, the exception is swallowed and nothing happens.
							final String publisherQuery = "pub:Pick+IT";

							try 
							{
								startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + publisherQuery)));
							}
							catch (ActivityNotFoundException anfe) 
							{
							}
						}
				    	else 
						{
				    		Home.AlertDialogNoInternet(activity);
				        }
				        break;
				    }
				    return true;
		  }
	
	
    
    /**
     * Function to play a song
     * @param songIndex - index of song
    */
   @SuppressLint("NewApi")
public void  playSong(int songIndex) 
   {
       try 
       { 

    	   if (haveNetworkConnection())
		    {
    		   fixPlayer();
		    }
    	   
	       ProgressBar1.setVisibility(View.VISIBLE);
    	   // loadedSongIndex is written before anything else, so onPrepared, ShowNotification and
    	   // onError see the new track even when later steps fail.
    	   loadedSongIndex = songIndex;
    	   songTitleLabel.setText("");
    	   link = links.Alink[loadedSongIndex];
    	   
    	 
    	   // Local path of the song on the SD card
    	   String t;
    	   if (Home.Get_Language(activity) == 0)
    	   {
    	    // The local file name is the part of the link after the folder marker. If a link ends
    	    // in .../Hijarah/a.mp3, the file is Folder_SdCard/a.mp3; adding 8 skips the length of
    	    // "Hijarah/", and 11 in the other branch skips "hotmail_01/".
    	    t = Folder_SdCard+"/"+ link.substring(link.indexOf("Hijarah/")+8);
       	   }
    	   else
    	   {
    		t = Folder_SdCard+"/"+ link.substring(link.indexOf("hotmail_01/")+11);
    	   }
    	   File f = new File(t);
		   if (f.exists())
		   {
			   // A local file counts as complete only when its byte length equals links.Size for that
			   // track; only then does link switch to the local path for offline playback.
			   if (f.length()== links.Size[loadedSongIndex]) // Downloaded
			   {
				   if (Home.Get_Language(activity) == 0)
		    	   {  // Play song in offline
					   link = Folder_SdCard+"/"+ link.substring(link.indexOf("Hijarah/")+8);
		       	   }
				   else
				   {
					   link = Folder_SdCard+"/"+ link.substring(link.indexOf("hotmail_01/")+11);
				   }
				   
				   imageOnline.setImageResource(R.drawable.bg_offline);
					
				   if (Home.Get_Language(activity) == 0 )
		        	{
		        		textViewOnline.setText("Offline");
		        	}
		        	else
		        	{
		        		textViewOnline.setText("غير متصل");
		        	}
			   }
			   else
			   {
				   // Downloaded not finished or first time
				   imageOnline.setImageResource(R.drawable.bg_online);
					
				   // The file exists but its size differs, which this code treats as an unfinished
				   // download, so the track still streams from the remote link.
				   if (Home.Get_Language(activity) == 0 )
		        	{
		        		textViewOnline.setText(Html.fromHtml("Online<br>Download in progress..."));
		        	}
		        	else
		        	{
		        		textViewOnline.setText(Html.fromHtml("متصل<br>جاري التحميل..."));
		        	}

				   // With a partial file and no network the track cannot play, so the spinner is
				   // hidden and the dialog sends the user back to the list.
				   if (!haveNetworkConnection())
				    {
				    	 ProgressBar1.setVisibility(View.GONE);
						 if (Home.Get_Language(activity) == 0 )
						 {
							 AlertDialog_and_open_list("This biography of the prophet requires internet connection, please check you connection.", "OK");
						 }
						 else
						 {
							 AlertDialog_and_open_list("الاستماع لهذه القصة يستلزم الشبك على الانترنت، رجاءاً تحقق من أن جهازك متصل.", "موافق");
						 }
				    }
			   }			   
			   
			   // Any existing file, complete or partial, hides the download button, so a file
			   // already being fetched is not enqueued again.
			   btnDownload.setVisibility(View.INVISIBLE);
		   }
		   else
		   {
			   // No local file: the download button is offered only when online; offline, the user
			   // sees the dialog instead.
			   if (haveNetworkConnection())
			    {
				   btnDownload.setVisibility(View.VISIBLE);
				   
				   imageOnline.setImageResource(R.drawable.bg_online);
					
				   if (Home.Get_Language(activity) == 0 )
		        	{
		        		textViewOnline.setText("Online");
		        	}
		        	else
		        	{
		        		textViewOnline.setText("متصل");
		        	}
			    	
			    }
			    else
			    {
			    	btnDownload.setVisibility(View.INVISIBLE);
			    	
			    	imageOnline.setImageResource(R.drawable.bg_offline);
					
			    	if (Home.Get_Language(activity) == 0 )
		        	{
		        		textViewOnline.setText("Offline");
		        	}
		        	else
		        	{
		        		textViewOnline.setText("غير متصل");
		        	}
			    	
			    	 ProgressBar1.setVisibility(View.GONE);
					 if (Home.Get_Language(activity) == 0 )
					 {
						 AlertDialog_and_open_list("This biography of the prophet requires internet connection, please check you connection.", "OK");
					 }
					 else
					 {
						 AlertDialog_and_open_list("الاستماع لهذه القصة يستلزم الشبك على الانترنت، رجاءاً تحقق من أن جهازك متصل.", "موافق");
					 }
			    }
		   }
	       
           // reset returns the player to the idle state; setDataSource is only allowed from idle,
           // which is why this comes before it.
           mp.reset();
           
           mp.setDataSource(link);
           // Preparation runs asynchronously; playback starts in onPrepared, and failures arrive
           // through onError.
           mp.prepareAsync();
           
       } 
       catch (Exception e) 
       {  
    	   try 
           {   
               // On any exception above, for example a player that was released, the old player
               // is released and a fresh MediaPlayer is built with the same listeners and the same
               // link. If that also fails, the spinner is hidden and onError reports it.
               mp.release();
               mp = new MediaPlayer();
               mp.setOnPreparedListener(this);
               mp.setOnBufferingUpdateListener(this);
               mp.setOnCompletionListener(this);
               mp.setOnErrorListener(this);
               mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
               mp.setDataSource(link);
               mp.prepareAsync();  
           
           } catch (Exception ee)
           {
               ProgressBar1.setVisibility(View.GONE);
               onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
           }
       }
        
    }
   
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) 
    {
    	// The guard keeps a prepare callback from restarting the track or resetting the bar while
    	// something is already playing.
    	if(!mp.isPlaying())
    	{
    			mp.start();

                songProgressBar.setEnabled(true);
                
                // The title comes from data_list at loadedSongIndex, which playSong set, and may
                // contain HTML, hence Html.fromHtml.
                songTitle = data_list.get(loadedSongIndex);
                songTitleLabel.setText(Html.fromHtml(songTitle));
                
                // Changing Button Image to pause image
                btnPlay.setImageResource(R.drawable.img_btn_pause);
                
                songProgressBar.setProgress(0);
                // The bar runs from 0 to 100, so mUpdateTimeTask and onStopTrackingTouch treat its
                // progress as a percentage.
                songProgressBar.setMax(100);
                
                

                    // Updating progress bar
                    updateProgressBar();
             
            
            link = links.Alink[loadedSongIndex];
            File f = new  File(Folder_SdCard+"/"+ link.substring(Home.Get_Language(activity) == 0 ? link.indexOf("Hijarah/")+8 : link.indexOf("hotmail_01/")+11));
 		   if (f.exists())
 		   {
 			   ProgressBar1.setVisibility(View.GONE);
 		   }
            
    		 // English titles are aligned left and Arabic titles right.
    		 if (Home.Get_Language(activity) == 0)
  	    	{ 
    			songTitleLabel.setGravity(Gravity.LEFT);
  	    	} 
  	    	else 
  	    	{ 
  	    		songTitleLabel.setGravity(Gravity.RIGHT);
  	    	}
    	}
        
    }
    
    /**
     * Update timer on seekbar
     * */
     public void updateProgressBar()
     {
         // Starts the loop after a 100 ms delay; the task then reposts itself until
         // mHandler.removeCallbacks removes it.
         mHandler.postDelayed(mUpdateTimeTask, 100);
     }        
     
     /**
      * Runnable that updates the timer labels and the progress bar
     */
    private static Runnable mUpdateTimeTask = new Runnable()
    {
           // Every 100 ms the task reads the position and duration of the shared static player and
           // writes both times plus the progress value to the static views. It keeps reposting
           // itself, so every path that stops or releases mp must remove it first.
           public void run() 
           {
               long totalDuration = mp.getDuration();
               long currentDuration = mp.getCurrentPosition();

               // Displaying Total Duration time
               songTotalDurationLabel.setText(" "+utils.milliSecondsToTimer(totalDuration));
               // Displaying time completed playing
               songCurrentDurationLabel.setText(" "+utils.milliSecondsToTimer(currentDuration));
               
               // Updating progress bar
               int progress = (int)(utils.getProgressPercentage(currentDuration, totalDuration));
               songProgressBar.setProgress(progress);

               // Running this thread after 100 milliseconds
               mHandler.postDelayed(this, 100);
           }
    };
            
     @Override
     public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch)
     {
     }

     /**
     * 
      * When user starts moving the progress handler
     * */
     @Override
     public void onStartTrackingTouch(SeekBar seekBar) 
     {
         // remove message Handler from updating progress bar
         mHandler.removeCallbacks(mUpdateTimeTask);
     }

     /**
      * When user stops moving the progress hanlder
      * */
     @Override
    public void onStopTrackingTouch(SeekBar seekBar) 
     {
    	 // The loop is removed again before seeking, so only the single updateProgressBar call
    	 // below restarts it.
    	 mHandler.removeCallbacks(mUpdateTimeTask);
         long totalDuration = mp.getDuration();
         // Converts the bar value back to milliseconds of the current track, the reverse of the
         // percentage shown by mUpdateTimeTask.
         int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
          
         mp.seekTo(currentPosition);
          
         // update timer progress again
         updateProgressBar();
     }
     
     /**
      * On Song Playing completed
      * play the next song, or the first one after the last
     * */
     private int currentSongIndex = 0;
     
     @Override
     public void onCompletion(MediaPlayer arg0) 
     {
        // Stops the timer loop and resets the player before the next track loads.
        fixPlayer();
         
          // Auto-advance happens only when online; offline, playback stops after the current track
          // and the button shows the play icon.
          if (haveNetworkConnection())
    		{
	          // Uses the same wrap-around as the next button: after the last link, the first one
	          // plays.
	          if(currentSongIndex < (links.Alink.length - 1))
	          {
	              playSong(currentSongIndex + 1);
	              currentSongIndex = currentSongIndex + 1;
	          }
	          else
	          {
	              playSong(0);
	              currentSongIndex = 0;
	          }
    		}
     }
    
    @Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) 
    {
		// The secondary bar shows how much of the stream is buffered, as a percentage on the same
		// 0–100 scale as the progress.
		songProgressBar.setSecondaryProgress(percent); 
		 
		
		
		 // Hides the loading spinner once the buffer is ahead of the play position; for example,
		 // with progress at 30 a buffer update of 45 hides it.
		 if (percent > songProgressBar.getProgress() ) 
		 {
			 
			 ProgressBar1.setVisibility(View.GONE);
		 }
		
		
	}
    
    
  

	@Override
    public void onDestroy()
    {
		super.onDestroy();
		// Exceptions are ignored here because mp may already be released, for example by a
		// language switch just before the restart. The call-state listener is unregistered, so
		// it no longer holds this activity or pauses the shared player.
		try {
		    mHandler.removeCallbacks(mUpdateTimeTask);
		    mp.release();
		    ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		  } catch (Exception e) {}

      
    }
  
   @Override
    public void onPause()
    {
    	super.onPause();
	    	// A pause caused by the app's own move to Home or language restart only clears the flag.
	    	// Any other pause, such as the user leaving the app, posts the "now playing" notification.
	    	if(BackActivity)
	    	{
	    		BackActivity = false;
	    	}
	    	else
	    	{
	    		ShowNotification();

	    	}
    }
   
   
   @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
	  boolean _Return = true; 

		// Back first closes the sliding menu if it is open; otherwise it opens Home with request
		// code 2, which onActivityResult then handles. All other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if (menu.isMenuShowing()) 
		    {  
		        menu.toggle();
		    } 
		    else 
		    {  
		    	BackActivity = true;
		    	/// Start activity
		    	Intent homeIntent = new Intent( getBaseContext() , Home.class);
		    	startActivityForResult(homeIntent, 2);
		    }
			 
		}
		 else
		{
			_Return = super.onKeyUp(keyCode, event);
		}
		
		 return _Return;
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig); // Advertising 
		// Builds a fresh banner after the configuration change, for example on rotation, so the ad
		// is sized for the new width.
		ViewAdmob(activity,"ca-app-pub-0000000000000000/0000000000"); // Advertising 
    }
    
   
    private void ViewAdmob(Context  context,String AdUnitId)
    {
    	if (haveNetworkConnection())
    	 {	    		
	    	// The old banner is cleared, taken out of the layout and destroyed before the new one is
	    	// created.
	    	if (adView != null)  // Advertising 
			  {
				adView.removeAllViews(); // Advertising 
				((RelativeLayout) findViewById(R.id.RelativeLayout_Ad_mob)).removeView(adView); // Advertising 
				adView.destroy(); // Advertising 
			  }
			  
			  // Instantiate an AdView view
			 adView = new AdView(context); // Advertising 
			 // A smart banner fits its size to the screen width. Nothing is built when offline, so
			 // that screen shows no ad.
			 adView.setAdUnitId(AdUnitId); // Advertising 
			 adView.setAdSize(AdSize.SMART_BANNER); // Advertising 		 
			  
			  // Add the AdView to the view hierarchy.
			 
			  RelativeLayout layout = (RelativeLayout) findViewById(R.id.RelativeLayout_Ad_mob); // Advertising 
			  // The banner is added to the layout reserved for ads, next to the player views.
			  layout.addView(adView); // Advertising 
			  
			  // Create an ad request.
			 AdRequest adRequest = new AdRequest.Builder().build(); // Advertising 

			  // Start loading the ad in the background.
			  adView.loadAd(adRequest);
    	 }
	}
  
    private boolean haveNetworkConnection()
    {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks every network the system reports and counts only connected ones whose type name
        // is WIFI or MOBILE; any other type, however connected, still returns false.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) 
        {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        } 
		return haveConnectedWifi || haveConnectedMobile;
    } 
    
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
     {				
	    	// The slow-network toast appears only when a track was chosen and the device is
	    	// online; offline failures already get the dialog from playSong.
	    	if(haveNetworkConnection() && (loadedSongIndex != 10000))
			{							
			  if (Home.Get_Language(activity) == 0 )
			  {	
					 Toast.makeText(getApplicationContext(), "There slow network", Toast.LENGTH_SHORT).show();
			  }
			  else
			  {
				  Toast.makeText(getApplicationContext(), "هناك بطئ بالشبكة", Toast.LENGTH_SHORT).show();
			  }
	    	 }	
	    	
	    	fixPlayer();
		 // Returning false makes MediaPlayer call onCompletion next, so after an error the player
		 // moves on to the following track when online.
		 return false;
    }
    
	
	// Fix Player
    public void fixPlayer()
    {
		   // Remove message Handler from updating progress bar
	       mHandler.removeCallbacks(mUpdateTimeTask);
	       try 
	       {
				// reset can throw on a released player; the exception is ignored so the play icon
				// below is still set.
				mp.reset();
		   } 
	       catch (Exception e) {}
	       

		         // Changing button image to play button  
		        btnPlay.setImageResource(R.drawable.img_btn_play);
    }
    
    /**
     * Static so other code can stop this screen: it removes the timer loop, then stops and
     * releases the shared player and finishes the stored activity. It must run while mp is not yet
     * released.
     */
    public static void removeHande()
	{
		mHandler.removeCallbacks(mUpdateTimeTask);
		mp.stop();
		mp.release();

		activity.finish();
	}
    
    @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)  
    {
    
    	 // Request code 1 with RESULT_OK and a true Restert_Activity extra refreshes the online
    	 // indicator, rebuilds LinksAudio and the list for the current language, and opens the
    	 // menu.
    	 if(requestCode == 1)
    		{
    		 if(resultCode == RESULT_OK)
    		  {
    			Boolean Restert_Activity = data.getExtras().getBoolean("Restert_Activity");
    			 if(Restert_Activity)
    			 {
    				if (haveNetworkConnection())
        		    {
    					imageOnline.setImageResource(R.drawable.bg_online);
    					
    					if (Home.Get_Language(activity) == 0 )
	    		    	{
    						textViewOnline.setText("Online");
	    		    	}
	    		    	else
	    		    	{
	    		    		textViewOnline.setText("متصل");
	    		    	}
        		    	
        		    }
        		    else
        		    {
        		    	imageOnline.setImageResource(R.drawable.bg_offline);
    					
        		    	if (Home.Get_Language(activity) == 0 )
	    		    	{
    						textViewOnline.setText("Offline");
	    		    	}
	    		    	else
	    		    	{
	    		    		textViewOnline.setText("غير متصل");
	    		    	}
        		    }
    				
    				// Reload page
    				data_list = null;
    				// A new list is built rather than the old one cleared, so the new adapter gets
    				// its own list.
    				data_list = new ArrayList<String>();
    				
    				// Report list - get links Audio
    		        if (Home.Get_Language(activity) == 0 )
    		    	{
    		        	links = new LinksAudio(IP_adreess_EN, Home.Get_Language(activity));
    		    	}
    		    	else
    		    	{
    				 links = new LinksAudio(IP_adreess_AR, Home.Get_Language(activity));
    		    	}
    				
    				 // get list songs
    			    for (int t =0; t < links.Data.length; t++)
    			   {
    				  
    				   data_list.add(links.Data[t]);
    			   }
    			    
    			   // Set Adapter
    			   listAdapter = new ListAdapterPlayer(this, data_list);
    			    lv.setAdapter(listAdapter);
    			    
    			    // Opens the rebuilt list only if it is closed, since toggle would otherwise
    			    // close it.
    			    if (!menu.isMenuShowing())
					{
						menu.toggle();
					}
    			   
    				
    			 }
    		  }
    		 
    		}
    	 else if(requestCode == 2)
   		{
    		// Get Language
		    if (Home.Get_Language(activity) != LinksAudio.Language) 
			{
		    	// Home returned with request code 2. If the stored language no longer matches
		    	// LinksAudio.Language, the player is released and the activity restarts in the new
		    	// language; otherwise nothing changes.
		    	try {
	    		    mHandler.removeCallbacks(mUpdateTimeTask);
	    		    mp.release();
	    		  } catch (Exception e) {
	    		  }
				Intent intent = activity.getIntent();
				activity.finish();
				activity.startActivity(intent);
			}
		    else
		    {
		    	
		    }
    		
   		}
    }
    
    public void ShowNotification() 
    {
        try
        {
	        Intent notificationIntent = new Intent(this, Player.class);
	        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	         
	        // The notification title is the one-based number joined to the track title; with
	        // loadedSongIndex 4 and title "x" it reads "5x". If loadedSongIndex is outside data_list, get
	        // throws and the catch skips the notification.
	        Notification notification = new Notification(R.drawable.ic_launcher, getString(R.string.app_name), System.currentTimeMillis());
	        if (Home.Get_Language(activity) == 0 )
	    	{
	        	// Tapping the notification returns to Player through a SINGLE_TOP intent, so an
	        	// instance already on top is reused instead of stacked.
	        	notification.setLatestEventInfo(this, (loadedSongIndex+1)+ data_list.get(loadedSongIndex), "By Dr. Anwar Al-Awlaki", PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
	    	}
	    	else
	    	{
	    		notification.setLatestEventInfo(this, (loadedSongIndex+1)+ data_list.get(loadedSongIndex), "بصوت دكتور طارق السويدان", PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
	    	}
	        
	        PendingIntent.getActivity(getBaseContext(), 0, notificationIntent, 0);
	        // Hide the notification after its selected
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        mNotificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	        // A fixed ID of 12, cancelled before notify, keeps at most one player notification
	        // showing at a time.
	        int notificationID = 12;
	        mNotificationManager.cancel(notificationID);
	        mNotificationManager.notify(notificationID, notification);
        }
        catch(Exception e){}
    } 
    
    
    private void AlertDialog_and_open_list(String text, String text_btn)
    {
    	// A non-cancelable dialog whose single button closes itself and toggles the sliding menu,
    	// which takes the user from the player to the track list.
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(Html.fromHtml("<font color='#242424'>"+text_view_title_app.getText()+"</font>"));
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setMessage(text);
		alertDialogBuilder
		.setCancelable(false)
		.setPositiveButton(text_btn ,new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog,int id)
			{
				menu.toggle();
				
				dialog.cancel();
			}
	    });
		alertDialogBuilder.show();
		
		
		
    }
    
    
 // Download file in Background
    class DownloadFileFromURL extends AsyncTask<String, String, String>
    {

		@Override
    	protected void onPreExecute()
    	{
				// Before the download starts, a dialog tells the user where to follow its
				// progress.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
				alertDialogBuilder.setTitle(Html.fromHtml("<font color='#242424'>"+text_view_title_app.getText()+"</font>"));
				alertDialogBuilder.setIcon(R.drawable.ic_launcher);
				
				if (Home.Get_Language(activity) == 0 )
				{
					alertDialogBuilder.setMessage("You can see the download progress in the Notification area.");
				}
				else
				{
					alertDialogBuilder.setMessage("تستطيع متابعة تقدم تحميل  في منطقة الإشعارات.");
				}
				
				final AlertDialog alert = alertDialogBuilder.create();
				alert.show();
				// Close the dialog after about four seconds
				Thread th = new Thread()
				   {  
					public void run()
					{
						try
						{
						   // A separate thread waits 3999 ms and then closes the dialog, so the UI
						   // thread is never blocked.
						   sleep(3999);
						   alert.dismiss();

						} catch (Exception e) {}
	    			}
	    		};
	    	th.start();
    	}
		
		
		
    	/**
    	 * Downloading file in background thread
         * */
		@SuppressLint("NewApi")
		@Override
        protected String doInBackground(String... f_url) 
        {
    	      try 
    	      {
    	    	  // DownloadManager does the actual transfer; this task only builds the request,
    	    	  // enqueues it and stores its ID.
    	    	  SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(Player.this);
    	          long downloadReference;
    	          DownloadManager downloadManager;
    	          Uri uri = Uri.parse(f_url[0]);
    	          DownloadManager.Request request;
    	          
    	          downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    	          request = new DownloadManager.Request(uri);
    	          
    	          // create another folder in drcard
     	          File f = new File(Folder_SdCard);
     	          if (!f.exists())
     	          {
     	        	 f.mkdirs();
     	        	 f.createNewFile();
     	          }
    	          // The destination file name is cut from link with the same marker offsets as
    	          // playSong, so the saved file lands at the path playSong checks, and its size is
    	          // then compared with links.Size.
    	          if (Home.Get_Language(activity) == 0 )
  	    		{
		    	  request.setDestinationInExternalPublicDir(Folder_Name+"/",link.substring(link.indexOf("Hijarah/")+8));
  	    		}
  	    		else
  	    		{
  	    			request.setDestinationInExternalPublicDir(Folder_Name+"/",link.substring(link.indexOf("hotmail_01/")+11));
  	    		}
		    	    
    	          // enqueue returns at once with the ID of the queued download, which is then
    	          // saved so it can be found later.
    	          downloadReference = downloadManager.enqueue(request);

    	          SharedPreferences.Editor PrefEdit = preferenceManager.edit();
    	          // The ID is kept in the default SharedPreferences under PREF_DOWNLOAD_ID, and
    	          // commit writes it synchronously on this background thread.
    	          PrefEdit.putLong("PREF_DOWNLOAD_ID", downloadReference);
    	          PrefEdit.commit();
    	          
    	      } 
	          catch (Exception e)
    	      {
	        	  // Not queued: the error goes to onPostExecute.
	        	  return e.toString();
	          }
    	      
    	      
    	      return null;
       }
       
        @Override
        protected void onProgressUpdate(String... progress)
        {
        }
       
        @Override
        protected void onPostExecute(String error) 
        {  
        	// A download that was not queued offers the button and the online status again.
        	if (error != null)
        	{
        		btnDownload.setVisibility(View.VISIBLE);
        		textViewOnline.setText(Home.Get_Language(activity) == 0 ? "Online" : "متصل");
        	}
        }
   }
    /**
     * Used both as the public directory for DownloadManager and as the last part of Folder_SdCard,
     * so downloads and local playback use the same folder.
     */
    public static String Folder_Name = "/Biography Of The Prophet MP3";
	
    /**
     * Static initializers run in the order they are written, so Folder_Name and sdCard are both
     * set before Folder_SdCard joins them; the storage root is read once, when the class loads.
     */
    public static File sdCard = Environment.getExternalStorageDirectory();
	// Folder in SDcrad 
    public static String Folder_SdCard = sdCard.getAbsolutePath()+Folder_Name;
    
}
