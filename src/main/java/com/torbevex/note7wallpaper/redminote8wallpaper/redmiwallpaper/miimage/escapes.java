/*
 * Shows eight promo entries whose titles, shared caption and link suffixes all come from the
 * "moses" SharedPreferences file. Tapping an entry's image builds a view URI and opens it,
 * preferring the activity of a stored package. The share menu item sends a text built from stored
 * values. At the end of onCreate, settings parsed from the JSON in "grouped" configure a decals
 * object, and trillion loads and shows an ad only when every gate in the nested checks passes.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class escapes extends Activity {
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Filled once in onCreate. appid3 and appid4 are the URI prefixes in spheres, appid4 also
	 * starts the share text, targetPackage is the package spheres looks for, and collects is the
	 * share MIME type.
	 */
	String appid1,lastupdate,collects,appid2,appid3,appid4,moreapp,targetPackage,description;

	/**
	 * Ends the activity, just like the listener on the vadiraj button in onCreate.
	 */
	public void exits(View v)
	{
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sister);
		
		((Button)findViewById(R.id.vadiraj)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// Mode 0 is MODE_PRIVATE. Every key is read with an "" default, so a missing key leaves a
		// text blank or a prefix empty.
		preferences=getSharedPreferences("moses", 0);

		appid1=preferences.getString("salary", "");
		appid2=preferences.getString("almost", "");
		appid3=preferences.getString("declared", "");
		appid4=preferences.getString("threesomes", "");		
		moreapp=preferences.getString("textured", "");
		lastupdate=preferences.getString("inventor", "");
		targetPackage=preferences.getString("collects", "");
		collects=preferences.getString("races", "");
		description=preferences.getString("cages", "");				

		// Copies appid1 under "ekavir" on every creation. apply() writes in the background, so a
		// read in the same process still sees the new value at once.
		getSharedPreferences("moses", 0).edit().putString("ekavir",appid1).apply();

		((TextView)findViewById(R.id.phillies)).setText(preferences.getString("engraving", ""));
		((TextView)findViewById(R.id.gamma)).setText(preferences.getString("insert", ""));
		((TextView)findViewById(R.id.massage)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.railroad)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The suffix is read at tap time, not in onCreate, so a value stored after the
				// screen opened is still used.
				String data = preferences.getString("dumped", "");
				spheres(escapes.this, data);
			}
		});

		((TextView)findViewById(R.id.christie)).setText(preferences.getString("eddy", ""));
		((TextView)findViewById(R.id.savitendra)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.incur)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String data = preferences.getString("complain", "");
				spheres(escapes.this, data);
			}
		});

		((TextView)findViewById(R.id.hear)).setText(preferences.getString("nearest", ""));
		((TextView)findViewById(R.id.raymond)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.arch)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				String data = preferences.getString("splendid", "");
				spheres(escapes.this, data);					
			}
		});

		((TextView)findViewById(R.id.bethany)).setText(preferences.getString("thayanban", ""));
		((TextView)findViewById(R.id.pine)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.precedence)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String data = preferences.getString("rock", "");
				spheres(escapes.this, data);				
			}
		});

		((TextView)findViewById(R.id.fidelity)).setText(preferences.getString("jury", ""));
		((TextView)findViewById(R.id.nikhilesh)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.erotic)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				String data = preferences.getString("polymerase", "");
				spheres(escapes.this, data);									
			}
		});

		((TextView)findViewById(R.id.minerals)).setText(preferences.getString("anangaanang", ""));
		((TextView)findViewById(R.id.mapped)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.composites)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				String data = preferences.getString("digest", "");
				spheres(escapes.this, data);								
			}
		});

		((TextView)findViewById(R.id.consulate)).setText(preferences.getString("elderly", ""));
		((TextView)findViewById(R.id.hostage)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.robe)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				String data = preferences.getString("chrysler", "");
				spheres(escapes.this, data);										
			}
		});

		((TextView)findViewById(R.id.inbound)).setText(preferences.getString("submitting", ""));
		((TextView)findViewById(R.id.frost)).setText(preferences.getString("textbooks", ""));
		((ImageView)findViewById(R.id.gprs)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				String data = preferences.getString("balls", "");
				spheres(escapes.this, data);												
			}
		});
		((RelativeLayout)findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));

		// Only documents41 of the parsed settings is used here, as the input to decals.
		fullerton config = new Gson().fromJson(preferences.getString("grouped", ""),fullerton.class);
		// With no settings stored, Gson gives null and every line is missing.
		if(config==null)
			config=new fullerton();

		// A field absent from the JSON stays null, so this line makes sure decals always receives
		// a non-null string.
		if(config.documents41==null)
			config.documents41="";

		// Runs before the count and due checks below ask trillion for per-appid2 state.
		trillion.loadSettings(this);		
		decals ads= new decals(config.documents41);
		// These checks run in order and stop at the first that fails. The final calls run only
		// when both counts are under the decals limits, "million" is below 1 (0 when absent),
		// "relocation" is true (false when absent), and isRequestDue returns true.
		if(trillion.showsToday(this,appid2)<ads.dailyShowLimit)
			if(trillion.clicksToday(this,appid2)<ads.dailyClickLimit)
				if(preferences.getLong("million", 0)<1)
					if(preferences.getBoolean("relocation", false))
						if(trillion.isRequestDue(this,appid2,ads.requestsBeforeFirstShow,ads.interval,ads.drawLimit))
						{
							// The network is set before loadAndShow, so the load uses the network
							// that decals gave.
							trillion.setNetwork(ads.network);
							trillion.loadAndShow(ads.adUnit,this,ads.countdownMillis,appid2);
						}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.defendant, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_share) {
			// The text is appid4 followed by this package name, and the type comes from collects.
			// If no app handles ACTION_SEND, startActivity throws ActivityNotFoundException.
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, appid4 + getPackageName());
			sharingIntent.setType(collects);
			startActivity(sharingIntent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	// Opens the link in the target package if it can handle it, otherwise with any viewer.
	public void spheres(Context context, String dumped) {
		// The URI is appid3 with the suffix appended: if appid3 is "p/" and dumped is "42", it
		// parses "p/42".
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(appid3 + dumped));
		final PackageManager pm = context.getPackageManager();
		boolean st = false;
		// Takes the first resolved activity whose package equals targetPackage and pins the intent
		// to it by component, so no chooser appears.
		for (ResolveInfo resInfo : pm.queryIntentActivities(i, 0)) {
			if (resInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
				final ActivityInfo activity = resInfo.activityInfo;
				final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
				// NEW_TASK lets the start work from a non-Activity context, and CLEAR_TOP drops
				// activities that sit above an existing instance in that task.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.setComponent(name);
				context.startActivity(i);
				st = true;
				break;			
			}
		}
		// The fallback uses the appid4 prefix, not appid3: with appid4 "q/" and dumped "42" it
		// opens "q/42" with any viewer. If nothing handles it, startActivity throws.
		if (!st) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appid4 + dumped)));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed only to trillion, so a request trillion started gets its answer here.
		trillion.onActivityResult(requestCode, resultCode, data);
	}	
}
