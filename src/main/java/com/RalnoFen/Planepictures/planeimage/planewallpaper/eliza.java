/*
 * Gson fills this object from the JSON in the "category" preference, matching fields by name. The
 * prompt screen uses champagne21 to champagne23 as the values paired with its three ad placements.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

public class eliza{

	
	public long cosponsors;
public long linus;
public long always;
public long tourist;
public long factual;

public String eshwardutt;
public String traps;
public String cedar;
public String timberland;

public String champagne11; public String champagne12; public String champagne13;
public String champagne14; public String champagne15; public String champagne16;
public String champagne21; public String champagne22; public String champagne23;
public String champagne24; public String champagne25; public String champagne26;
public String champagne31; public String champagne32; public String champagne33;
public String champagne34; public String champagne35; public String champagne36;

	}
