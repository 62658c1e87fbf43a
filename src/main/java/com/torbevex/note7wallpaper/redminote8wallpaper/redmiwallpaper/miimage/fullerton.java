/*
 * Holds settings as public fields. Gson fills each field from the JSON key of the same name, and a
 * key that is absent leaves its field null for strings or 0 for longs.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

public class fullerton {
	public String agri;
	public String constitute;
	public String coupe;
	public String documents11;
	public String documents12;
	public String documents21;
	public String documents22;
	public String documents31;
	public String documents32;
	public String documents41;
	public String documents42;
	public long forestry;
	public long gail;
	public String hour;
	public long jhoomer;
	public long optimize;
	public long warranted;
}
