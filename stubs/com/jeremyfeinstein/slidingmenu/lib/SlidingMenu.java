/*
 * Stand-in for the SlidingMenu library, which no registry here serves: a small replacement written
 * for this app from its calls. It holds the activity's content and a menu panel of behindWidth on
 * the side that setMode names; toggle() shows or hides the panel. Dragging is not rebuilt: the
 * touch mode is kept, and the app's own swipe listeners call toggle().
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;

	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	public static final int SLIDING_CONTENT = 1;

	private int mode;
	private int touchModeAbove;
	private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	private View menuView;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setBehindWidth(int behindWidth) {
		this.behindWidth = behindWidth;
	}

	/** Moves the activity's content inside this view and puts this view in the content frame. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup contentFrame = (ViewGroup) activity.findViewById(android.R.id.content);
		while (contentFrame.getChildCount() > 0) {
			View content = contentFrame.getChildAt(0);
			contentFrame.removeViewAt(0);
			addView(content);
		}
		contentFrame.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Inflates the menu panel, hidden, above the content. */
	public void setMenu(int layoutResId) {
		menuView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		menuView.setVisibility(View.GONE);
		addView(menuView, new FrameLayout.LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT,
				mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
	}

	public void toggle() {
		menuView.setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
	}

	public boolean isMenuShowing() {
		return menuView.getVisibility() == View.VISIBLE;
	}
}
