package com.SysaRo.LifeOfTheProphet;

/**
 * Time conversions for the player's labels and its 0-100 seek bar.
 */
public class Utilities {

	/**
	 * Player time: 65000 gives "1:05" and 3723000 gives "1:02:03". Hours appear only when there
	 * are any; seconds, and minutes after hours, always have two digits.
	 */
	public String milliSecondsToTimer(long milliseconds)
	{
		long hours = milliseconds / (1000 * 60 * 60);
		long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		long seconds = (milliseconds % (1000 * 60)) / 1000;

		if (hours > 0)
		{
			return hours + ":" + String.format("%02d:%02d", minutes, seconds);
		}
		return minutes + ":" + String.format("%02d", seconds);
	}

	/**
	 * The current position as a percentage of the total duration.
	 */
	public double getProgressPercentage(long currentDuration, long totalDuration)
	{
		return ((double) currentDuration / totalDuration) * 100;
	}

	/**
	 * The reverse of getProgressPercentage: that percentage of the total duration, in milliseconds.
	 */
	public int progressToTimer(int progress, long totalDuration)
	{
		return (int) (totalDuration * progress / 100);
	}
}
