/*
 * An activity that decides, from values stored in the "moses" preferences, which buttons, texts
 * and ads to show and where each button leads. onCreate reads those values and the JSON "grouped"
 * settings, parses ad rules with decals, and through trillion may show an ad tagged hsbc and
 * preload one tagged vikramajit. The "ekavir" preference holds a page marker: onCreate, onResume
 * and onDestroy reset it to clicking, and deemed or MainClickListener overwrite it, so onResume
 * can tell where the user came back from. The stored counters "million" and "abby" are mirrored in
 * the fields million and beverly, and both clicks and onCreate check them.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class confronted extends Activity{
	
	String declaredUrl;
	String fallbackUrl;
	String texturedUrl;
	String ram =""; 
	String reuse=""; 
	String deposited=""; 
	String ride=""; 
	String volts=""; 
	String stderr=""; 
	String universityName="";
	String heaterName=""; 
	String hsbc=""; 
	String vikramajit = ""; 
	String explorer=""; 
	String switchfoot=""; 
	String inventor=""; 
	/**
	 * Set once in onCreate and added to the intent MainClickListener opens from texturedUrl.
	 */
	int intentFlags; 
	String content=""; 
	String html;
    fullerton config;
    Button caymanButton;
    Button gamblingButton;
    private InterstitialAd interstitialAd;
    
    /**
     * Counts onResume calls since onCreate; the first call follows onCreate directly and is not
     * treated as a return.
     */
    long resumeCount;
	/**
	 * Copy of the stored "million" count, raised each time MainClickListener opens a page through
	 * spheres; at 1 or more no ad is shown or preloaded and the rating layout is skipped.
	 */
	long million;
	/**
	 * Copy of the stored "abby" count of how often the single-button layout was applied; at 5 or
	 * more onCreate no longer enters the rating branch.
	 */
	long beverly;    
    /**
     * The sum buddy + deprecated is tested in onCreate and, for evenness, in MainClickListener.
     */
    long buddy;
    long deprecated;
    long choral;    
    long hardcover;
    long really;
    
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    
    String collects = "";    
    String clicking = "";    
    String divorce = "";
    String nauka = "";
    String blacks = "";
    String first = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeCount=0;
		config = new fullerton();
		
		prefs = getSharedPreferences("moses", Context.MODE_PRIVATE);	
		clicking = prefs.getString("clicking", "");
		hsbc = prefs.getString("hsbc", "");
		vikramajit = prefs.getString("vikramajit", "");
		nauka = prefs.getString("nauka", "");
		blacks = prefs.getString("blacks", "");
		first = prefs.getString("first", "");
		divorce = prefs.getString("divorce", "");
		universityName = prefs.getString("university","");
		heaterName = prefs.getString("heater","");
		collects = prefs.getString("collects", "");
		html = "";
		ram = prefs.getString("ram","");
		reuse = prefs.getString("reuse","");
		deposited = prefs.getString("deposited","");
		ride = prefs.getString("ride", "");
		volts = prefs.getString("volts", "");
		stderr  = prefs.getString("stderr", "");
		content = prefs.getString("content", "");
		declaredUrl = prefs.getString("declared", ""); 
		fallbackUrl = prefs.getString("threesomes", ""); 
		texturedUrl = prefs.getString("textured", ""); 
		inventor= prefs.getString("inventor", ""); 
		switchfoot = prefs.getString("switchfoot", ""); 
		explorer = prefs.getString("explorer", ""); 
        // Requires a whole number in "zeeshan", or in switchfoot when "zeeshan" is absent, since
        // Integer.parseInt throws on any other string, the empty one included.
        intentFlags = Integer.parseInt(prefs.getString("zeeshan", switchfoot));               
		SharedPreferences.Editor edit = getSharedPreferences("moses", Context.MODE_PRIVATE).edit();
		// Marks clicking as the current page, one of the markers onResume treats as a return to
		// stay for.
		edit.putString("ekavir", clicking).apply();		
		Gson gson = new Gson(); 
		// Gson returns null for an empty string, so with no "grouped" stored the settings are
		// empty.
		fullerton settings = gson.fromJson(prefs.getString("grouped",""),fullerton.class);
		if(settings == null){settings = new fullerton();}
		buddy = prefs.getLong("buddy",0);
        deprecated = prefs.getLong("deprecated",0);
		choral = prefs.getLong("choral",0);
		hardcover = prefs.getLong("hardcover",0);	
		really = prefs.getLong("really",0);
        million = prefs.getLong("million",0);
        beverly = prefs.getLong("abby",0);        
		setContentView(R.layout.kuala);
		caymanButton = (Button) findViewById(R.id.cayman);
		caymanButton.setText(prefs.getString("club", ""));
		gamblingButton = (Button) findViewById(R.id.gambling);
		gamblingButton.setText(prefs.getString("sinclair", ""));
		caymanButton.setOnClickListener(new MainClickListener(this));
		gamblingButton.setOnClickListener(new ContinueClickListener(this));
		Button assessedButton = (Button) findViewById(R.id.assessed);
		RatingBar rating = (RatingBar) findViewById(R.id.neglected);
		rating.setVisibility(View.GONE);		
		assessedButton.setOnClickListener(new FinishClickListener(this));
		// An empty string gives decals with every limit at zero and an empty network and ad unit.
		if(settings.documents31 == null){settings.documents31 = "";}		
		trillion.loadSettings(this);		
		decals component = new decals(settings.documents31);		
		// The hsbc ad is shown only if no blocking test below holds and isRequestDue then agrees:
		// the tests are the daily show or click limit reached for hsbc, a stored "million" of 1 or
		// more, or "relocation" false or absent.
		boolean blinded = true;       
		if (
				trillion.showsToday(this, hsbc) >= component.dailyShowLimit 				
                ||
				trillion.clicksToday(this, hsbc) >= component.dailyClickLimit				
                ||
				prefs.getLong("million", (long) 0) >= 1				
                ||
				!prefs.getBoolean("relocation",false)
                )
		{
			blinded = false;			
		} else 	
		if (trillion.isRequestDue(this, hsbc, component.requestsBeforeFirstShow, component.interval, component.drawLimit) == false){
			blinded = false;
		}
		// The "action" text is used when a divorce ad was shown today, the hsbc ad is about to
		// show, beverly is 5 or more or million is 1 or more; otherwise the "oppilmani" text and
		// the rating bar appear. Example: no divorce show, blinded false, beverly 2, million 0
		// takes the rating branch.
		if(
                 (trillion.showsToday(this, divorce) != 0)
                ||
                 blinded
                ||
                 (beverly >= 5)
                ||
                 (million >= 1))
		{
			TextView mainBanner = (TextView) findViewById(R.id.persistent);
			mainBanner.setText(prefs.getString("action", ""));
		}else{
		    TextView mainBanner = (TextView) findViewById(R.id.persistent);
		    mainBanner.setText(prefs.getString("oppilmani", ""));
		    rating.setVisibility(View.VISIBLE);			
			// Reads "grouped" again, so settings.optimize and settings.hour below come from the
			// stored JSON; the decals built here is not kept.
			gson = new Gson(); 
		    settings = gson.fromJson(prefs.getString("grouped",""),fullerton.class);					
			if(settings == null){settings = new fullerton();}
			if(settings.documents32 == null){settings.documents32 = "";}			
			new decals(settings.documents32);
												
			// Applies the single-button layout when either (relocation is off or no divorce ad
			// shown today) and buddy + deprecated exceeds settings.optimize and explorer equals
			// settings.hour, or choral + hardcover exceeds 15 and buddy + deprecated exceeds 1.
			// Example: choral 10, hardcover 6, buddy 1, deprecated 1 gives 16 > 15 and 2 > 1, so
			// it applies.
			if(
			        (
			         (!prefs.getBoolean("relocation",false) || (trillion.showsToday(this, divorce) == 0))
			         && (buddy + deprecated > settings.optimize) && (explorer.equals(settings.hour))
                    )
                    ||
           			  (((choral + hardcover) > 15 ) && (buddy + deprecated > 1))
			  )
            {              	
                gamblingButton = (Button) findViewById(R.id.gambling);
				gamblingButton.setVisibility(View.GONE);
				caymanButton = (Button) findViewById(R.id.cayman);
				// Clears the right alignment (0) and centers the remaining button (-1 is
				// RelativeLayout.TRUE) in place of the hidden one.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) caymanButton.getLayoutParams();				
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);                
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                caymanButton.setLayoutParams(layoutParams);
                editor = prefs.edit();            
                // The stored "abby" and the field beverly are both raised by one, so the beverly
                // >= 5 test in later runs and in MainClickListener agree.
                editor.putLong("abby", prefs.getLong("abby", (long) 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("moses", Context.MODE_PRIVATE);
                beverly++;
			}			                                 
		}   
        TextView bodyBanner = (TextView) findViewById(R.id.smash);
        bodyBanner.setText(prefs.getString("pachaimani", ""));		
        bodyBanner = (TextView) findViewById(R.id.facsimile);
        bodyBanner.setText(prefs.getString("shantanu", ""));        
        // Shows the hsbc ad with the countdown from documents31 after choosing the configured
        // network.
        if (blinded){   
            trillion.setNetwork(component.network);			
            trillion.loadAndShow(component.adUnit, this, component.countdownMillis, hsbc);
        }				
		// The second pass uses documents32 and vikramajit; unlike the first, it does not call
		// isRequestDue.
		if(settings.documents32 == null){settings.documents32 = "";}		
		component = new decals(settings.documents32);		
		blinded = true;		
		if (trillion.showsToday(this, vikramajit ) >= component.dailyShowLimit
		        ||
		        trillion.clicksToday(this, vikramajit) >= component.dailyClickLimit
		        ||
				prefs.getLong("million", (long) 0) >= 1
				||
				!prefs.getBoolean("relocation",false)
		        ){
                	blinded = false;
		}		
		// The vikramajit ad is only preloaded here; ContinueClickListener shows it when the
		// gambling button is pressed.
		if(blinded){
			trillion.setNetwork(component.network);			
			trillion.preload(component.adUnit, this, vikramajit);
		}
	}	
	@Override
	protected void onDestroy() {        	
		// Resets the page marker to clicking when the activity is destroyed, as onCreate does.
		SharedPreferences prefs = getSharedPreferences("moses", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("ekavir", clicking).apply();
		super.onDestroy();
	}          
	@Override 
	protected void onResume(){
		super.onResume(); 
		resumeCount++;
		boolean newResume = false;
		// The first resume comes right after onCreate; later ones check which page the user returned from
		if((resumeCount > 1)){
			if (resumeCount > 1){
				// A return counts as new only when the last page is nauka, clicking, or blacks
				// together with trillion.shownTag equal to hsbc.
				if ((getSharedPreferences("moses", Context.MODE_PRIVATE).getString("ekavir", "").equals(nauka)))
				{newResume = true;}else
				if ((getSharedPreferences("moses", Context.MODE_PRIVATE).getString("ekavir", "").equals(blacks)))
				{
					if (((trillion.shownTag.equals(hsbc)))) 
					{ newResume = true;}else
					if ((trillion.shownTag.equals(vikramajit)))
					{}
				}else{
					if ((getSharedPreferences("moses", Context.MODE_PRIVATE).getString("ekavir", "").equals(clicking)))
					{newResume = true;}
				}	
			}else {newResume=false;}
			// On a counted return the vikramajit preload is refreshed under the same daily limits,
			// "million" and "relocation" tests used in onCreate.
			if (newResume){
				Gson gson = new Gson();
				fullerton settings = gson.fromJson(prefs.getString("grouped",""),fullerton.class);												
				if(settings == null){settings = new fullerton();}
				if(settings.documents32 == null){settings.documents32 = "";}
				decals newB = new decals(settings.documents32);			
				if ((trillion.showsToday(this, vikramajit) < newB.dailyShowLimit)						
                    &&
                    (trillion.clicksToday(this, vikramajit) < newB.dailyClickLimit)							
                    &&
                    (prefs.getLong("million", (long) 0) < 1)							
					&& 
					(prefs.getBoolean("relocation",false))
                    )
				{                    
                    // When isPreloaded is true, the action is skipped if preloadTag already equals vikramajit.
                    if (trillion.isPreloaded(this))
                    {
						if (!(trillion.preloadTag.equals(vikramajit))){
							// Frees the preloaded ad held under another tag before preloading one
							// for vikramajit.
							trillion.release(this);
							trillion.setNetwork(newB.network);			
							trillion.preload(newB.adUnit, this, vikramajit);
						}
                    }else{
						trillion.setNetwork(newB.network);			
						trillion.preload(newB.adUnit, this, vikramajit);
                    }
				}
			}        	
			// Any return not counted as new closes the activity; in both branches the marker goes
			// back to clicking, ready for the next resume.
			if(	!newResume){
				SharedPreferences prefs	 = getSharedPreferences("moses", Context.MODE_PRIVATE);
				prefs.edit().putString("ekavir", clicking).apply();
				finish();
			}else{
				SharedPreferences prefs = getSharedPreferences("moses", Context.MODE_PRIVATE);
				prefs.edit().putString("ekavir", clicking).apply();				
			}
		} 				
	}
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) { 	    	
		// Passes every activity result to trillion unchanged.
		trillion.onActivityResult(requestCode,resultCode,data);
	}    	
	// Opens the page in the configured app if it is installed, otherwise through the fallback address
	public void spheres(Context ctx, String packageName) {
		Uri intentUri = Uri.parse(declaredUrl+packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
		PackageManager pm = ctx.getPackageManager();
		boolean found = false;
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo entry : list) {
			ApplicationInfo app = entry.activityInfo.applicationInfo;
			// Only an activity from the package named in collects is chosen; it is started in a
			// new task with its stack cleared above it.
			if (app.packageName.equals(collects)) {
				ActivityInfo activity = entry.activityInfo;
				ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				ctx.startActivity(intent);
				found = true;
				break;
			}
		}
		// With no match the fallback address is opened; an ActivityNotFoundException from here
		// reaches the caller, which finishes the activity.
		if (!found) {
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl + packageName)));
		}
	}        
	class MainClickListener implements View.OnClickListener {
		/**
		 * Parsed once when the listener is built in onCreate, so later changes to "grouped" are
		 * not seen by onClick.
		 */
		fullerton config = new Gson().fromJson(prefs.getString("grouped",""),fullerton.class);
		final confronted activity;
		MainClickListener(confronted activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {		
			// The page opens through spheres only while no divorce ad was shown today, million is
			// below 1 and beverly below 5; success stores "million" plus one and raises the field,
			// so this branch cannot run again.
			if (
			        (trillion.showsToday(activity, divorce) == 0)
			        &&
			        (activity.million < 1)
			        &&  
			        (activity.beverly < 5)
                ){	
			            try {
							spheres (activity, activity.getPackageName());
							editor = activity.prefs.edit();
							editor.putLong("million", activity.prefs.getLong("million", (long) 0) + 1);
							editor.apply();
		    				prefs = getSharedPreferences("moses", Context.MODE_PRIVATE);
							activity.million++;
							} 
			            catch (ActivityNotFoundException anfe) {
							activity.finish();
						}
			   	    	}else{
			   	    	// Otherwise the textured address plus "vyom" opens when agri in lower case
			   	    	// equals universityName and buddy + deprecated is even (3 + 1 = 4
			   	    	// qualifies), or when it equals heaterName; else escapes is started.
			   	    	if( 					
			   	    	   		((((activity.buddy + activity.deprecated) % 2 == 0) 					
									&&
									(config.agri.toLowerCase().equals(universityName)))
                                )
									|| 
									((config.agri.toLowerCase().equals(heaterName)))	    	   		
                        )
                     {
							Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(new StringBuilder(texturedUrl).append(activity.prefs.getString("vyom", "")).toString()));
							intent.addFlags(intentFlags);
							try {
								// Sets the marker to first before leaving, which onResume compares
								// with nauka, blacks and clicking on return.
								getSharedPreferences("moses", Context.MODE_PRIVATE).edit().putString("ekavir", first).apply();
								activity.startActivity(intent);
							} catch (android.content.ActivityNotFoundException anfe) {
								activity.finish();
							}   	    	
			   	    	}else{activity.startActivity(new Intent(activity,escapes.class));}
			   	    }
			   	    }
			   	}
	
	/**
	 * Closes the activity when the assessed button is pressed.
	 */
	class FinishClickListener implements View.OnClickListener {
		final confronted activity;
		FinishClickListener(confronted waStyler) {
			this.activity = waStyler;
		}
		@Override
		public void onClick(View v) {				
			activity.finish();
		}
		
	}
	/**
	 * Shows the preloaded vikramajit ad only when the daily limits, "million", "relocation" and
	 * isRequestDue all allow it and an ad is already preloaded; every other case closes the
	 * activity.
	 */
	class ContinueClickListener implements View.OnClickListener {
		final confronted activity;
		ContinueClickListener(confronted waStyler) {
			this.activity = waStyler;
		}
		@Override
		public void onClick(View v) {
			Gson gson = new Gson(); 
			fullerton settings = gson.fromJson(prefs.getString("grouped",""),fullerton.class);
			if(settings == null){settings = new fullerton();}
			if(settings.documents32 == null){settings.documents32 = "";}				
			decals component = new decals(settings.documents32);				
			if (
			        (trillion.showsToday(activity, vikramajit) < component.dailyShowLimit)
					        && 
					(trillion.clicksToday(activity, vikramajit) < component.dailyClickLimit)
					        &&
					(prefs.getLong("million", (long) 0) < 1)
                	&& 					
					prefs.getBoolean("relocation",false)
					&& 					
					trillion.isRequestDue(activity, vikramajit, component.requestsBeforeFirstShow, component.interval, component.drawLimit))							 
		            {                 
                                if (trillion.isPreloaded(activity))
                               				{
                                    trillion.showPreloaded(activity, component.countdownMillis, vikramajit);
                                } else {
					                activity.finish();
				                    }
		            }
                    				
							else{
						activity.finish();
					}			
				
			}
		}
}
