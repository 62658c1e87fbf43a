package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

/**
 * Limits parsed from one comma-separated config line; every field is 0 or "" when the line does
 * not parse.
 */
public class decals{	
	long countLimit;
	long pageId;
	long timeLimit;	
	long identifier;
    long interval;
    long repeatCount;	
	String action;
	String target;
	
	public decals (String s){
        // split drops trailing empty strings, so "1,2,3,4,5,6,7," has 7 parts and gives all zeros.
        // Parts after the eighth are ignored.
        String parts[] = s.split(",");
        if (parts.length > 7){
    		// Only parts 0 to 2 are checked as numbers; parts 3 to 5 must still be integers, or
    		// parseLong throws.
    		if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) && isNumeric(parts[2].replace(" ", "")) && !parts[3].replace(" ", "").equals("") && !parts[4].replace(" ", "").equals(""))
    		{
    	        // Spaces are removed anywhere, so "3, 10, 60, 7, 0, 2, Show, main" gives 3, 10,
    	        // 60, 7, interval 1 (raised from 0), 2, "show", "main".
    	        countLimit = Long.parseLong(parts[0].replace(" ", ""));
    	        pageId = Long.parseLong(parts[1].replace(" ", ""));
    	        timeLimit = Long.parseLong(parts[2].replace(" ", ""));            
    	        identifier = Long.parseLong(parts[3].replace(" ", ""));
    	        interval	 = Long.parseLong(parts[4].replace(" ", ""));
    	        if (interval < 1){ 
    	            interval = 1;
    	            }   	        
    	        repeatCount = Long.parseLong(parts[5].replace(" ", ""));
    			action = parts[6].replace(" ", "").toLowerCase();
    			target = parts[7].replace(" ", "");        	        
            }else{ 	
                countLimit = 0;
    	        pageId = 0;
    	        timeLimit = 0;	            
    	        identifier = 0;
    	        interval = 0;
    	        repeatCount = 0;	  	
    			action = "";
    			target = "";
            }
        }else{ 	
            countLimit = 0;
	        pageId = 0;
	        timeLimit = 0;	            
	        identifier = 0;
	        interval = 0;
	        repeatCount = 0;	  	
			action = "";
			target = "";
        }
	}
	/**
	 * False also for values outside the long range.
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
