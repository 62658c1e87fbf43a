/*
 * Pairs one fullerton settings object with a long, as public fields.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

public class prajit {
	public fullerton projects;
	public long swimming;
}
