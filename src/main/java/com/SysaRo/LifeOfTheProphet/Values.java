/*
 * Public static values shared across classes: a false flag and zero index.
 */
package com.SysaRo.LifeOfTheProphet;

public class Values {
	
	 public static boolean open_player =false;
	 
	 public static int IndexWebViewOpen =0 ;

}
