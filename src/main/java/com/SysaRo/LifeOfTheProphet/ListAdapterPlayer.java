/*
 * Fills a list of lecture rows for the player screen. Each row shows a title, interpreted as HTML,
 * and an offline marker that appears only when the matching local file is fully downloaded. The
 * row position indexes Player.links, so the list passed in must follow the same order as Alink and
 * Size and must not be longer than them.
 */
package com.SysaRo.LifeOfTheProphet;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class ListAdapterPlayer extends BaseAdapter{
	
	Activity activity;
    List<String> data;
    LayoutInflater lInflater;
    
    ListAdapterPlayer(Activity context,List<String> data) {
    	this.activity=context;
        this.data=data;
        lInflater = (LayoutInflater) this.activity.
         getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
    }
    
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		String path="";
		View view = convertView;
        // Reuses a recycled row when one is offered, and inflates a new one only on first use.
        if (view == null)
        {
           	 view = lInflater.inflate(R.layout.row_item_player, parent, false);
 
        }
        
        
        TextView  songTitleLabel= (TextView)view.findViewById(R.id.songTitle);
         
        String  songTitle=data.get(position);
        
        // Titles pass through Html.fromHtml, so any markup in them is rendered rather than shown
        // as text.
        songTitleLabel.setText(Html.fromHtml(songTitle));	
        
        // Local file path: SD card folder plus the file name taken from the download link
        if (Home.Get_Language(activity)==0)
           {
        	// Keeps everything after the "Hijarah/" marker in the link. For example,
        	// ".../Hijarah/05-BattleOfBadr1.mp3" gives indexOf+8 at "05-BattleOfBadr1.mp3", and
        	// that name is joined onto the SD card folder.
        	path=Player.Folder_SdCard+"/"+Player.links.Alink[position]
							.substring(Player.links.Alink[position]
									.indexOf("Hijarah/")+8);
        ((TextView)view.findViewById(R.id.TextViewOffline)).setText("offline");
           }
           else
           {
        	   // Same as above with the "hotmail_01/" marker, which is 11 characters long. For
        	   // example, ".../hotmail_01/03.mp3" yields "03.mp3".
        	   path=Player.Folder_SdCard+"/"+Player.links.Alink[position]
							.substring(Player.links.Alink[position]
									.indexOf("hotmail_01/")+11);
           ((TextView)view.findViewById(R.id.TextViewOffline)).setText("متاح من دون اتصال");
           }	
        
        File file = new File(path);
        
        // Offline marker is shown only when the file is fully downloaded
        if(file.exists()){
			
        	// The test is exact equality, so a partial or oversized file hides the marker just as
        	// a missing file does.
        	if(file.length()==Player.links.Size[position])
        	view.findViewById(R.id.LinearLayoutOffline).setVisibility(View.VISIBLE);
        	else
        	view.findViewById(R.id.LinearLayoutOffline).setVisibility(View.GONE);	
     		}
       		else
       		{
       	view.findViewById(R.id.LinearLayoutOffline).setVisibility(View.GONE);
       		}
		
		
		return view;
	}

}
