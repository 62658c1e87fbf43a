/*
 * Parses one comma-separated rule string into ad limits: fields 0 to 7 are the daily show limit,
 * countdown in milliseconds, daily click limit, requests before the first show, interval, draw
 * limit, network and ad unit. Spaces are removed from each field and the network is lowercased. A
 * string with fewer than eight fields, or failing the checks on fields 0 to 4, gives zero limits
 * and empty names.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

public class decals{	
	long dailyShowLimit;
	long countdownMillis;
	long dailyClickLimit;	
	long requestsBeforeFirstShow;
    long interval;
    long drawLimit;	
	String network;
	String adUnit;
	
	public decals (String s){
        String parts[] = s.split(",");
        if (parts.length > 7){
    		// Fields 3 and 4 are only checked for being non-empty and field 5 not at all, so they
    		// must hold whole numbers or Long.parseLong throws.
    		if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) && isNumeric(parts[2].replace(" ", "")) && !parts[3].replace(" ", "").equals("") && !parts[4].replace(" ", "").equals(""))
    		{
    	        dailyShowLimit = Long.parseLong(parts[0].replace(" ", ""));
    	        countdownMillis = Long.parseLong(parts[1].replace(" ", ""));
    	        dailyClickLimit = Long.parseLong(parts[2].replace(" ", ""));            
    	        requestsBeforeFirstShow = Long.parseLong(parts[3].replace(" ", ""));
    	        interval	 = Long.parseLong(parts[4].replace(" ", ""));
    	        // Raised to at least 1, so "3,5000,2,1,0,4,Net,unit" gives interval 1 and network
    	        // "net".
    	        if (interval < 1){ 
    	            interval = 1;
    	            }   	        
    	        drawLimit = Long.parseLong(parts[5].replace(" ", ""));
    			network = parts[6].replace(" ", "").toLowerCase();
    			adUnit = parts[7].replace(" ", "");        	        
            }else{ 	
                dailyShowLimit = 0;
    	        countdownMillis = 0;
    	        dailyClickLimit = 0;	            
    	        requestsBeforeFirstShow = 0;
    	        interval = 0;
    	        drawLimit = 0;	  	
    			network = "";
    			adUnit = "";
            }
        }else{ 	
            dailyShowLimit = 0;
	        countdownMillis = 0;
	        dailyClickLimit = 0;	            
	        requestsBeforeFirstShow = 0;
	        interval = 0;
	        drawLimit = 0;	  	
			network = "";
			adUnit = "";
        }
	}
	/**
	 * True only when Long.parseLong accepts the string, so the empty string is false.
	 */
	public boolean isNumeric(String st) {
	  try {
	    Long.parseLong(st);
	  } catch(NumberFormatException e) {
		  return false;
	  }
	  return true;
}
}
