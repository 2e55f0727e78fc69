/*
 * Shows a list of strings in a ListView, one row per string, each row's text parsed as HTML. The
 * cast in getView requires row_item's root view to be a TextView.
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

import java.util.List;

/**
 * Rows of Home's chapter list: one title per row, in list order, so a row's position is the
 * chapter index.
 */
public class ListAdapterName extends BaseAdapter{
	
	Activity activity;
    List<String> data;
    LayoutInflater lInflater;
    
    ListAdapterName(Activity context,List<String> data) {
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
		// The id is the position itself, so click listeners receive the same number twice.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row is reused; row_item is inflated only when there is none, with
		// attachToRoot false because the ListView adds the row itself.
		View view = convertView;
        if (view == null)
        {
           	 view = lInflater.inflate(R.layout.row_item, parent, false);
 
        }
        
        ((TextView)view).setText(Html.fromHtml(data.get(position)));
		
		return view;
	}

}
