/*
 * Hosts a wallpaper gallery that can preview, set, save or share built-in images, and decides from
 * stored and remote settings whether to load and show ads. onCreate first fills the "moses"
 * preferences from a decoded raw resource, then reads many string keys from them, builds the
 * gallery and reconciles a locally cached settings record with a remote Firebase record by
 * comparing version numbers. applySettings then gates ad loading on daily limits and flags. The
 * gallery adapter, onResume and the button handlers read the same preferences and cached settings,
 * so the settings JSON under "grouped" must be stored before any ad check runs.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class soap extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	/**
	 * Gallery of thumbnails; its selected position indexes both id lists below.
	 */
	private Gallery high;
	private ImageView patent;
	/**
	 * Bitmap currently shown in the preview; it is recycled when a newer decode replaces it.
	 */
	private Bitmap preventing;
	/**
	 * Resource ids of the thumbnail images shown by the adapter, resolved from R.array.streams.
	 */
	private ArrayList<Integer> elevated;
	/**
	 * Resource ids of the full-size images used for preview, set, share and save, resolved from
	 * R.array.nextag.
	 */
	private ArrayList<Integer> jagesh;
	/**
	 * Preview decode in flight, or null once its result has been shown.
	 */
	private PreviewTask islander;
	/**
	 * While false, every gallery selection starts a new preview decode.
	 */
	boolean payable;

	/**
	 * Values read from the "moses" preferences in onCreate and used as keys, path pieces, column
	 * names and ad tags. Each is empty when its key is missing.
	 */
	String crisp, pursue, labor, represent, safaris, annotate, pools, nahusha, aviv, keeping, shambhu, akshar;
	String regis, smartphone, kruger, niyath, deepesh, shashikiran, bikes, sting, bahaudeen, miniature;
	String streamline, slaves, suzanne, curricula, scotia, belts, rajesh, prohibits, renault, crime;
	String atreya, butcher, yashwant, hehe, html;

	/**
	 * Counts adapter getView calls since the last gallery-triggered ad; reset to 0 when that ad is
	 * attempted.
	 */
	int pmid = 0;

	//for local db
	SharedPreferences dispenser;
	/**
	 * Editor reused by many methods; it is re-obtained before most write batches.
	 */
	SharedPreferences.Editor sentence;

	/**
	 * Upper bound for the random draws in onCreate; it must be positive, or nextInt throws.
	 */
	int expiration;

	//permission
	int cloning;
	/**
	 * Request code passed with the permission request; the result handler ignores it and uses
	 * cloning instead.
	 */
	int allowance;

	/**
	 * Counts onResume calls on this instance; the first resume follows onCreate and shows nothing.
	 */
	long dentistry;
	/**
	 * Number of ads the gallery adapter has attempted, which picks the first or the repeat
	 * threshold.
	 */
	long carp;

	/**
	 * Random value from 1 to expiration, compared with the settings' forestry field to decide
	 * whether ads stay enabled for this launch.
	 */
	long vermont;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dentistry = 0;
		carp = 0;

		dispenser = getSharedPreferences("moses", 0);
		sentence = dispenser.edit();

		// Must run before the reads below, because it is what writes the decoded key/value pairs
		// into the preferences.
		everyone();

		html = "";
		smartphone = dispenser.getString("alberto", html);
		kruger = dispenser.getString("switchfoot", html);
		niyath  = dispenser.getString("seek", html);
		deepesh  = dispenser.getString("forgot", html);
		shashikiran  = dispenser.getString("unlock", html);
		bikes  = dispenser.getString("palani", html);
		regis  = dispenser.getString("median", html);
		sting  = dispenser.getString("feof", html);
		bahaudeen = dispenser.getString("clicking", html);
		miniature = dispenser.getString("hsbc", html);
		streamline = dispenser.getString("vikramajit", html);
		slaves = dispenser.getString("salary", html);
		suzanne = dispenser.getString("almost", html);
		curricula = dispenser.getString("rectangle", html);
		scotia = dispenser.getString("mardi", html);
		belts  = dispenser.getString("blacks", html);
		rajesh  = dispenser.getString("nauka", html);
		prohibits  = dispenser.getString("gamer", html);
		pursue = dispenser.getString("owens", html);
		crime = dispenser.getString("ram", html);
		annotate = dispenser.getString("reuse", html);
		pools = dispenser.getString("richardson", html);
		butcher = dispenser.getString("deposited", html);
		renault = dispenser.getString("cages", html);
		hehe = dispenser.getString("ride", html);
		atreya = dispenser.getString("volts", html);
		represent = dispenser.getString("stderr", html);
		yashwant = dispenser.getString("content", html);
		safaris = dispenser.getString("howard", html);
		keeping = dispenser.getString("holiday", html);
		aviv = dispenser.getString("chicken", html);
		kruger = dispenser.getString("switchfoot", html);
		labor = dispenser.getString("explorer", html);
		crisp = dispenser.getString("threads", html);
		shambhu = dispenser.getString("ilamurugu", html);


		// These parses throw NumberFormatException unless the stored value, or smartphone when the
		// key is missing, is a decimal number.
		grace  = Long.parseLong(dispenser.getString("stretching", smartphone));
		classes  = Long.parseLong(dispenser.getString("belly", smartphone));
		expiration = Integer.parseInt(dispenser.getString("stretching", smartphone));
		expiration = Integer.parseInt(dispenser.getString("stretching", smartphone));

		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			int versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}


		pmid = 0;

		trillion.loadSettings(this);

		Random rnd = new Random();
		// nextInt(expiration) yields 0 to expiration-1, so adding 1 gives 1 to expiration. With
		// expiration 100, vermont is uniform over 1..100.
		vermont = rnd.nextInt(expiration)+1;

		sentence = dispenser.edit();
		sentence.putString("ekavir", bikes);

		// "really" keeps counting launches, while "buddy", "deprecated" and "abby" restart at 0 on
		// every create, so they count per session.
		sentence.putLong("really", dispenser.getLong("really", 0)+1);
		sentence.putLong("buddy", 0);
		sentence.putLong("deprecated", 0);
		sentence.putLong("abby", 0);
		rnd = new Random();
		// Each "crab" key gets its own independent draw in 1..expiration.
		int cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+deepesh, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+shashikiran, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+regis, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+sting, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+miniature, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+streamline, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+suzanne, cats);
		rnd = new Random();
		cats = rnd.nextInt(expiration)+1;
		sentence.putLong("crab"+curricula, cats);
		// Ads start enabled on each launch; applySettings may clear this flag after comparing
		// vermont with forestry.
		sentence.putBoolean("relocation", true);
		sentence.putBoolean("pizza", false);
		sentence.putString("bansilal", dispenser.getString("patton", html));
		// apply() updates the in-memory preferences at once, so the reads later in onCreate see
		// these values.
		sentence.apply();
		dispenser = getSharedPreferences("moses", 0);

		// Builds the views and id lists before any settings work, so ad callbacks always find the
		// gallery in place.
		showGallery();

		//firebase
		Gson gson = new Gson();
		String grouped = dispenser.getString("grouped", html);
		library = new prajit();
		vocal = 0L;
		// A cached settings record exists. Load it together with its version, which the "spires"
		// key holds.
		if(! grouped.equals(html)) {
			library.projects = gson.fromJson(grouped, fullerton.class);
			vocal  = dispenser.getLong("spires", 0);
			library.swimming = vocal;
		}

		// With no cached version, the built-in settings are cached at version grace, so
		// applySettings always has a "grouped" record to parse.
		if(vocal == 0) {
			storeBuiltInSettings();
			vocal = grace;
		}


		if(isOnline())
		{
			try {
				if(isPlayServicesAvailable(this))
				{
					uniformly = null;
					trac = FirebaseDatabase.getInstance();
					// Both this reference and the listener below point at the "swimming" child,
					// which holds the remote settings version.
					hormones = trac.getReference(scotia + dispenser.getString("vulnerable", html)).child("swimming");

					follows = false;
					trac.getReference(scotia + dispenser.getString("vulnerable", html)).child("swimming").addListenerForSingleValueEvent(new ValueEventListener() {

						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							follows = true;
							uniformly = dataSnapshot.getValue(Long.class);

							// If no remote record exists, the built-in settings are published, and
							// the remote version is treated as grace.
							if(uniformly == null)
							{
								uploadBuiltInSettings();
								uniformly = new Long(grace);
							}

							// The versions match, so the cached copy is current and is applied as
							// is.
							if(uniformly.equals(vocal))
							{
								applySettings();
							}else if(uniformly == 999 && vocal >= grace)
							{
								applySettings();
							}else
							{
								// Otherwise the whole remote record is fetched. Settings are
								// applied only after the fetch succeeds.
								downloadSettings();
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							// Failed to read value
							follows = true;
							// When "pizza" is set, read failures are shown as toasts. In every
							// failure path, the cached settings apply only if their version is not
							// older than grace.
							SharedPreferences dispenser = getSharedPreferences("moses", 0);
							boolean showme  = dispenser.getBoolean("pizza", false);
							if(showme)
							{
								Toast.makeText(soap.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

							}
							if(vocal >= grace)
							{
								applySettings();
							}
						}
					});
				}else
				{
					SharedPreferences dispenser = getSharedPreferences("moses", 0);
					boolean showme  = dispenser.getBoolean("pizza", false);
					if(showme)
					{
						Toast.makeText(this, "carr", Toast.LENGTH_LONG).show();
					}
					if(vocal >= grace)
					{
						applySettings();
					}
				}

			}catch(Exception e)
			{
				SharedPreferences dispenser = getSharedPreferences("moses", 0);
				boolean showme  = dispenser.getBoolean("pizza", false);
				if(showme)
				{
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();

				}
				if(vocal >= grace)
				{
					applySettings();
				}
			}
		}else
		{
			if(vocal >= grace)
			{
				applySettings();
			}
		}
		//end firebase
	}

	private void requestStoragePermission()
	{
		// The outcome arrives in onRequestPermissionsResult, which replays the action stored in
		// cloning.
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
				allowance);
	}

	long grace;
	long classes;

	//firebase
	fullerton aerobic, chitrabhanu;
	prajit library, machinery;

	FirebaseDatabase trac;
	DatabaseReference hormones;
	Long uniformly;
	boolean follows;
	Long vocal;

	/**
	 * Builds the default settings record from preference strings and writes it, wrapped with
	 * version grace, to the remote node. Any missing numeric key makes parseLong throw.
	 */
	private void uploadBuiltInSettings()
	{
		aerobic = new fullerton();
		aerobic.forestry = Long.parseLong(dispenser.getString("turner", html));
		aerobic.warranted = 0;
		aerobic.gail = Long.parseLong(dispenser.getString("unusual", html));
		aerobic.jhoomer = Long.parseLong(dispenser.getString("tips", html));
		aerobic.optimize = Long.parseLong(dispenser.getString("aadi", html));
		aerobic.hour = dispenser.getString("rangers", html);
		aerobic.agri = dispenser.getString("mushrooms", html);
		aerobic.constitute = dispenser.getString("vyom", html);
		aerobic.coupe = pursue;
		aerobic.documents11 = html;
		aerobic.documents12 = html;
		aerobic.documents21 = html;
		aerobic.documents22 = html;
		aerobic.documents31 = html;
		aerobic.documents32 = html;
		aerobic.documents41 = html;
		aerobic.documents42 = html;


		prajit velove = new prajit();
		velove.swimming = grace;
		velove.projects = aerobic;
		// setValue replaces the whole node, including the "swimming" version child that onCreate
		// reads.
		trac.getReference(scotia+dispenser.getString("vulnerable", html)).setValue(velove);
	}

	/**
	 * Builds the same default record as uploadBuiltInSettings, but caches it locally as JSON, with
	 * "spires" set to grace.
	 */
	private void storeBuiltInSettings()
	{
		aerobic = new fullerton();
		aerobic.forestry = Long.parseLong(dispenser.getString("turner", html));
		aerobic.warranted = 0;
		aerobic.gail = Long.parseLong(dispenser.getString("unusual", html));
		aerobic.jhoomer = Long.parseLong(dispenser.getString("tips", html));
		aerobic.optimize = Long.parseLong(dispenser.getString("aadi", html));
		aerobic.hour = dispenser.getString("rangers", html);
		aerobic.agri = dispenser.getString("mushrooms", html);
		aerobic.constitute = dispenser.getString("vyom", html);
		aerobic.coupe = pursue;
		aerobic.documents11 = html;
		aerobic.documents12 = html;
		aerobic.documents21 = html;
		aerobic.documents22 = html;
		aerobic.documents31 = html;
		aerobic.documents32 = html;
		aerobic.documents41 = html;
		aerobic.documents42 = html;

		Gson gson = new Gson();
		String json = gson.toJson(aerobic);
		sentence.putLong("spires", grace);
		sentence.putString("grouped", json);
		sentence.apply();
		dispenser = getSharedPreferences("moses", 0);
	}

	/**
	 * Fetches the full remote record. A null result leaves the cache untouched and applies
	 * nothing.
	 */
	private void downloadSettings()
	{
		trac.getReference(scotia+dispenser.getString("vulnerable", html)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				machinery = null;
				machinery = dataSnapshot.getValue(prajit.class);
				if(machinery != null)
				{
					sentence = dispenser.edit();

					Gson gson = new Gson();
					// Only the settings part is cached as JSON, and its version goes under
					// "spires", so the next launch compares against it.
					String json = gson.toJson(machinery.projects);
					sentence.putString("grouped", json);
					sentence.putLong("spires", machinery.swimming);
					sentence.apply();
					dispenser = getSharedPreferences("moses", 0);
					applySettings();
				}

			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				Toast.makeText(soap.this, "utils", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Parses the cached settings and decides which ads to request. It throws if "grouped" is
	 * empty, so a record must have been stored first.
	 */
	private void applySettings()
	{
		String grouped = dispenser.getString("grouped", html);

		Gson gson = new Gson();
		chitrabhanu = gson.fromJson(grouped, fullerton.class);


		// With forestry 30 and expiration 100, vermont exceeds 30 on 70 of its 100 possible
		// values, so ads are disabled on about 70% of launches.
		if(vermont > chitrabhanu.forestry)
		{
			sentence.putBoolean("relocation", false);
			sentence.apply();
			dispenser = getSharedPreferences("moses", 0);
		}


		// When coupe matches the stored prohibits value, the "pizza" flag is turned on and no ad
		// is requested.
		if(chitrabhanu.coupe.equals(prohibits))
		{
			sentence.putBoolean("pizza", true);
			sentence.apply();
			dispenser = getSharedPreferences("moses", 0);

		}else {

			// decals is given an empty string rather than null when the documents21 field is
			// absent.
			if(chitrabhanu.documents21 == null)
			{
				chitrabhanu.documents21 = "";
			}
			decals co21 = new decals(chitrabhanu.documents21);
			// All four gates must pass: shows and clicks today under the record's limits,
			// "million" below 1, and "relocation" still true.
			if(trillion.showsToday(this, regis)<co21.dailyShowLimit && trillion.clicksToday(this, regis)<co21.dailyClickLimit && dispenser.getLong("million", 0)<1 && dispenser.getBoolean("relocation", false))
			{
				if(trillion.isRequestDue(this, regis, co21.requestsBeforeFirstShow, co21.interval, co21.drawLimit))
				{
					trillion.setNetwork(co21.network);

					trillion.loadAndShow(co21.adUnit, this, co21.countdownMillis, regis);
				}
			}

			if(chitrabhanu.documents22 == null)
			{
				chitrabhanu.documents22 = "";
			}
			// The second ad slot, tagged sting, is only preloaded here; showPreloadedAd and
			// onResume decide when it appears.
			decals ssad = new decals(chitrabhanu.documents22);
			if(trillion.showsToday(this, sting)<ssad.dailyShowLimit && trillion.clicksToday(this, sting)<ssad.dailyClickLimit && dispenser.getLong("million", 0)<1 && dispenser.getBoolean("relocation", false))
			{
				trillion.setNetwork(ssad.network);

				trillion.preload(ssad.adUnit, this, sting);
			}

		}
	}
	//end firebase

	public boolean hasStoragePermission() {
		// Only write access is checked; it stands for the whole storage grant.
		return  ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Static setters let PreviewTask update the activity's preview fields.
	 */
	static void setPreviewBitmap(soap activity, Bitmap preventing)
	{
		activity.preventing = preventing;
	}

	static void setPreviewTask(soap activity, PreviewTask islander)
	{
		activity.islander = islander;
	}

	private void applyWallpaper(int pos)
	{
		// try-with-resources closes the raw stream even when setWallpaper throws.
		try (InputStream wallpaper = getResources().openRawResource(jagesh.get(pos)))
		{
			setWallpaper(wallpaper);
			setResult(RESULT_OK);

			// Runs only on success, because an IOException skips straight to the log.
			onWallpaperSet();
		} catch (IOException e)
		{
			Log.e( "augustine", e.getMessage() );
		}
	}

	/**
	 * Shows the sting ad if one is already preloaded and every limit and due check passes;
	 * otherwise it does nothing.
	 */
	private void showPreloadedAd()
	{

		String grouped = dispenser.getString("grouped", html);

		Gson gson = new Gson();
		chitrabhanu = gson.fromJson(grouped, fullerton.class);


		if(chitrabhanu.documents22 == null)
		{
			chitrabhanu.documents22 = "";
		}
		decals ssad = new decals(chitrabhanu.documents22);
		if(trillion.showsToday(this, sting)<ssad.dailyShowLimit && trillion.clicksToday(this, sting)<ssad.dailyClickLimit && dispenser.getLong("million", 0)<1 && dispenser.getBoolean("relocation", false))
		{
			if(trillion.isRequestDue(this, sting, ssad.requestsBeforeFirstShow, ssad.interval, ssad.drawLimit))
			{
				if(trillion.isPreloaded(this))
				{
					trillion.showPreloaded(this, ssad.countdownMillis, sting);
				}

			}
		}

	}

	/**
	 * Resolves each name in the two arrays to a resource id of type crisp. Names that do not
	 * resolve (id 0) are dropped, which shifts later ids to lower positions.
	 */
	private void addWallpaperIds(Resources resources, String pkg, int titleArrayId, int artistArrayId)

	{
		final String[] allImagesTitles = resources.getStringArray(titleArrayId);
		final String defType = crisp;
		for(final String title: allImagesTitles)
		{
			final int id = resources.getIdentifier( title, defType, pkg );
			if(id != 0)
				jagesh.add( id );
		}
		final String[] artistTitles = resources.getStringArray(artistArrayId);
		for(final String title: artistTitles)
		{
			final int id = resources.getIdentifier( title, defType, pkg );
			if(id != 0)
				elevated.add( id );
		}
	}

	private void loadWallpaperIds()
	{
		// Initial capacity only; the lists grow as needed.
		final int reserved = 24;
		elevated = new ArrayList( reserved );
		jagesh = new ArrayList( reserved );
		Resources resources = getResources();
		String packages = getApplication().getPackageName();
		addWallpaperIds(resources, packages, R.array.nextag, R.array.streams);
	}

	/**
	 * After a wallpaper is set, it records the event: "buddy" counts per session and "choral"
	 * counts across sessions. It then opens confronted.
	 */
	public void onWallpaperSet()
	{
		sentence = dispenser.edit();
		sentence.putString("shantanu", dispenser.getString("obey", html));

		sentence.putLong("buddy", dispenser.getLong("buddy", 0)+1);

		sentence.putLong("choral", dispenser.getLong("choral", 0)+1);

		sentence.apply();
		dispenser = getSharedPreferences("moses", 0);

		Intent intryal = new Intent(soap.this, confronted.class);
		startActivity(intryal);
	}

	public void onWallpaperSaved()
	{
		sentence = dispenser.edit();
		// The stored string includes akshar, which saveWallpaper sets just before this runs.
		sentence.putString("shantanu", dispenser.getString("supporters", html)+dispenser.getString("enterprise", html)+renault+akshar+butcher+yashwant);

		sentence.putLong("deprecated", dispenser.getLong("deprecated", 0)+1);

		sentence.putLong("hardcover", dispenser.getLong("hardcover", 0)+1);

		sentence.apply();
		dispenser = getSharedPreferences("moses", 0);

		Intent intryal = new Intent(soap.this, confronted.class);
		startActivity(intryal);
	}

	/**
	 * Share and save need storage permission on API 23 and later. When it is missing, cloning
	 * records which action to replay once permission is granted (1 save, 2 share).
	 */
	public void onClick(View v) {
		switch(v.getId())
		{

			case R.id.accent:
				applyWallpaper(high.getSelectedItemPosition());
				break;

			case R.id.mail:
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

					if (hasStoragePermission()) {
						shareWallpaper(high.getSelectedItemPosition());
					} else {
						cloning = 2;
						requestStoragePermission();
					}
				}else
				{
					shareWallpaper(high.getSelectedItemPosition());
				}
				break;

			case R.id.meds:
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						if(saveWallpaper(high.getSelectedItemPosition()))
							onWallpaperSaved();
					} else {
						cloning = 1;
						requestStoragePermission();
					}
				}else
				{
					if(saveWallpaper(high.getSelectedItemPosition()))
						onWallpaperSaved();
				}
				break;
		}
	}

	/**
	 * Decodes the selected full image, writes it as PNG under a cache subfolder, then shares it
	 * through a FileProvider URI with read permission granted.
	 */
	private void shareWallpaper(int pos)
	{

		InputStream wallpaper = getResources().openRawResource( jagesh.get(pos));
		Bitmap decodeStream = BitmapFactory.decodeStream( wallpaper);

		try
		{
			wallpaper.close();
			File parent_dir = new File(getCacheDir(), pools);
			parent_dir.mkdirs();
			// The path is built by plain string concatenation. It names the same file as the URI
			// below only when atreya supplies the separator.
			FileOutputStream out = new FileOutputStream( parent_dir + atreya +annotate+butcher+represent);
			// PNG is lossless, so the quality argument (expiration) is ignored.
			decodeStream.compress( Bitmap.CompressFormat.PNG, expiration, out );
			out.close();

		} catch(IOException e)
		{
			e.printStackTrace();
		}

		File imagePath = new File(getCacheDir(), pools);
		// The authority must match the FileProvider declared for the app; otherwise getUriForFile
		// throws.
		Uri imageUri = FileProvider.getUriForFile(
				soap.this, "com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage",
				new File(imagePath, annotate + butcher + represent));

		if(imageUri!=null) {
			// Create the share intent and start the share activity
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			startActivity(Intent.createChooser(intent, shambhu));
		}

	}

	protected void onDestroy()
	{
		// Releases ad resources and cancels any unfinished preview decode, so it cannot touch the
		// activity afterwards.
		trillion.release(this);
		super.onDestroy();
		if(islander != null && islander.getStatus() != AsyncTask.Status.FINISHED)
		{
			islander.cancel( true );
			islander = null;
		}
	}

	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

		// Fast scrolling would otherwise queue decodes. The stale one is cancelled, including its
		// in-progress BitmapFactory work.
		if(islander != null && islander.getStatus() != AsyncTask.Status.FINISHED)
		{
			islander.cancelDecode();
		}

		if(!payable)
		{
			islander = new PreviewTask(this);
			islander.execute( pos );
		}

	}

	public void onNothingSelected(AdapterView<?> parent) {}

	@Override
	protected void onResume()
	{
		super.onResume();

		dispenser = getSharedPreferences("moses", 0);

		// The first resume comes right after onCreate. From the second resume on, show becomes
		// true and a sting ad is preloaded if limits allow.
		dentistry = dentistry + 1;
		String ekavir = "ekavir";
		String heroks = dispenser.getString(ekavir, html);
		if(heroks.equals(niyath))
		{
		}

		boolean show = false;
		if(dentistry > 1) {

			if(dentistry == 2)
			{
				if(dispenser.getString("ekavir", html).equals(rajesh))
				{
				}else
				{
					heroks = dispenser.getString("ekavir", html);

					if(heroks.equals(rajesh))
					{
					}
				}
				show = true;

			}


			if(dentistry > 2)
			{
				show = true;
			}


			if(show) {
				// chitrabhanu was set by applySettings or the adapter. This guard only fills in a
				// missing documents22.
				if (chitrabhanu.documents22 == null) {
					chitrabhanu.documents22 = "";
				}
				decals ssad = new decals( chitrabhanu.documents22 );
				if (trillion.showsToday(this, sting) < ssad.dailyShowLimit
						&& trillion.clicksToday(this, sting) < ssad.dailyClickLimit
						&& dispenser.getLong("million", 0) < 1
						&& dispenser.getBoolean("relocation", false)) {

					// If an ad is already preloaded under a different tag, it is released and
					// replaced with one for sting; one preloaded under sting is kept.
					if(trillion.isPreloaded(this))
					{
						if(!trillion.preloadTag.equals(sting))
						{
							trillion.release(this);

							trillion.setNetwork(ssad.network);

							trillion.preload(ssad.adUnit, this, sting);
						}

					}else {

						trillion.setNetwork( ssad.network );

						trillion.preload( ssad.adUnit, this, sting );
					}


				}
			}

			if(show == false)
			{
				finish();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int code, String[] permis, int[] result)
	{
		// Only the first result, WRITE_EXTERNAL_STORAGE, decides whether the stored action runs.
		if (result.length > 0 && result[0] == PackageManager.PERMISSION_GRANTED) {
			if(cloning == 1)
			{
				{
					if(saveWallpaper(high.getSelectedItemPosition()))
						onWallpaperSaved();
				}
			}

			if(cloning == 2)
			{

				shareWallpaper(high.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards results to trillion, which handles any requests it started.
		trillion.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Copies the selected image's raw bytes to a file in the public Downloads directory and
	 * registers that file in the media store. It returns false if the copy fails.
	 */
	private boolean saveWallpaper(int pos)
	{

		Bitmap decodeStream = BitmapFactory.decodeStream( getResources().openRawResource( jagesh.get( pos ) ) );
		final String[] titles = getResources().getStringArray(R.array.nextag);

		// Takes the name at pos in R.array.nextag, so it matches jagesh only when every earlier
		// name resolved.
		akshar = titles[pos];

		String reception = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+atreya+dispenser.getString("enterprise", html)+renault+akshar+butcher+yashwant;
		File img = new File(reception);

		InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(akshar,
				crisp, getPackageName()));

		try {
			copyToFile(inputStream, img);
			return true;

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Creates parent folders and the file, then copies in 1 KB chunks until read returns -1 (end
	 * of stream).
	 */
	public void copyToFile(InputStream inputStream, File destFile) throws IOException {

		destFile.getParentFile().mkdirs();

// make sure there's a place to put the image
		destFile.createNewFile();

		FileOutputStream fos = new FileOutputStream(destFile);
		int read;
		byte[] bytes = new byte[1024];
		while ((read = inputStream.read(bytes)) > 0) {
			fos.write(bytes, 0, read);
		}
		inputStream.close();
		fos.close();

		addToMediaStore(destFile);
	}

	/**
	 * Column names and the MIME prefix come from preference strings; the inserted row points the
	 * media store at the saved file.
	 */
	private void addToMediaStore(File pathto)
	{
		ContentValues content = new ContentValues();
		content.put(renault+safaris, pathto.getAbsolutePath());
		content.put(aviv, annotate+"/*");
		content.put(keeping, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
	}

	/**
	 * Returns true if the folder already exists or mkdirs creates it; it only logs on failure.
	 */
	public static boolean roses(String path)
	{
		final File folder = new File(path);
		boolean success = true;
		if(!folder.exists()) {
			success = folder.mkdirs();
			if(!success) {
				Log.e("strap :: ", "entre");
			}
		}
		return success;
	}

	public boolean isPlayServicesAvailable(Context ctxx)
	{
		// True only when Play services report SUCCESS; any other status, such as missing or
		// needing an update, counts as unavailable.
		boolean scraped = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctxx)==com.google.android.gms.common.ConnectionResult.SUCCESS;
		return  scraped;
	}


	/**
	 * XORs each character of zoning with the matching character of which, repeating which until it
	 * is long enough, and emits two lowercase hex digits per character. For example, 'a' (0x61)
	 * XOR 'b' (0x62) gives 0x03, which becomes "03".
	 */
	private static String saloon(String zoning, String which) {

		String choian = "";
		String primary = zoning;
		String target = which;

		while(target.length() < primary.length()) {
			target += target;
		}

		for(int i=0;i<primary.length();i++)
		{
			Integer primaryChar = (int) primary.charAt(i);
			Integer targetChar = (int) target.charAt(i);
			int gothaca = primaryChar^targetChar;
			String gotme = Integer.toHexString(gothaca);
			if(gotme.length()<2) {
				gotme = "0"+gotme;
			}
			if(i == 0)
			{
				choian = gotme;
				continue;
			}
			choian = choian + gotme;
		}

		return choian;
	}
	
	/**
	 * Reads the raw resource as hex text, derives a key with saloon, decodes the text with
	 * planner, and stores each decoded line as a preference. The return value carries nothing.
	 */
	private String everyone()
	{
		InputStream secp = null;
		BufferedReader encryption = null;
		try {
			secp = getResources().openRawResource( R.raw.royale);
			encryption = new BufferedReader( new InputStreamReader( secp ) );
			char[] aes = new char[secp.available()];
			encryption.read( aes );
			encryption.close();

			String strEncryptedText = new String( aes );

			String nsa = "egamiim.repapllawimder.repapllaw8etonimder.repapllaw7eton.7etonimderdh.moc";

			String commandcontrol = saloon( "com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimagegoogle", nsa );

			String enigma = planner( strEncryptedText, commandcontrol );
			sentence = dispenser.edit();
			// Each line is split on double quotes, and fields 1 and 3 become key and value. For
			// example, "a":"b" splits into ["", "a", ":", "b"] and stores a → b. Lines with fewer
			// than four parts are skipped.
			String[] lines = enigma.split("\n");
			for(int i=0;i<lines.length;i++)
			{
				String[] lines2 = lines[i].split("\"");
				if(lines2.length > 3)
				{
					sentence.putString(lines2[1], lines2[3]);
				}
			}

			sentence.apply();
			dispenser = getSharedPreferences("moses", 0);

		} catch(IOException ex)
		{
			Log.e( "ContentValues", ex.getMessage() );
		} finally {
			try {
				if(encryption != null) {
					encryption.close();
				}
			} catch(IOException ex) {
				Log.e( "ContentValues", ex.getMessage() );
			}
		}
		return "";
	}

	/**
	 * Inverse of saloon: each pair of hex digits becomes a byte, which is XORed with the key
	 * character at half its index. For example, "03" with key 'b' yields 'a'. An odd-length input
	 * makes substring throw.
	 */
	private static String planner(
			final String zoning, final String which) {

		final StringBuilder dt = new StringBuilder();
		final String primary = zoning;
		String target = which;
		// The key only needs half the input length, because each output character uses two hex
		// digits.
		while(target.length() < primary.length() / 2) {
			target += target;
		}
		for(int i = 0; i < primary.length(); i += 2) {
			final String str = primary.substring(i, i + 2);
			final int decimal = Integer.parseInt(str, 16);
			dt.append(Character.toString((char) (decimal ^ target.charAt(i / 2))));
		}
		return dt.toString();
	}

	/**
	 * Resolves the image ids before the adapter is attached, because getCount reads elevated.
	 */
	private void showGallery()
	{
		pmid = 0;
		setContentView(R.layout.decoder);
		loadWallpaperIds();
		setContentView( R.layout.decoder);

		high = (Gallery) findViewById( R.id.barrie);
		high.setAdapter( new ImageAdapter( this ) );
		high.setOnItemSelectedListener( this );
		high.setCallbackDuringFling(false);

		findViewById(R.id.accent).setOnClickListener(this);
		findViewById(R.id.meds).setOnClickListener(this);

		findViewById(R.id.mail).setOnClickListener(this);
		patent = (ImageView) findViewById(R.id.scorpio);
	}

	/**
	 * Uses the active network's connected state. No network gives false, so onCreate falls back to
	 * the cached settings.
	 */
	private boolean isOnline() {

		ConnectivityManager cm =
				(ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null &&
				activeNetwork.isConnected();
		return isConnected;
	}

	/**
	 * Decodes the selected full-size image off the UI thread and shows it in the preview view,
	 * unless the decode was cancelled.
	 */
	class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {

		soap brewery;
		BitmapFactory.Options appl;

		PreviewTask(soap brewery) {
			this.brewery = brewery;
			appl = new BitmapFactory.Options();
			// Full 32-bit colour without dithering keeps the preview at full quality.
			appl.inDither = false;
			appl.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			appl.requestCancelDecode();
			super.cancel( true );
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			// A cancelled task, or a decode that runs out of memory, returns null, and
			// onPostExecute ignores that null.
			if (!isCancelled()) try {
				return BitmapFactory.decodeResource( brewery.getResources(), brewery.jagesh.get( params[0] ), appl);
			}catch(OutOfMemoryError ex)

			{return null;}
			else
				return null;
		}

		protected void onPostExecute(Bitmap result) {

			if (result == null) return;
			// Checks both the task's cancel flag and the decode options' flag, since cancelDecode
			// sets both.
			if (!isCancelled() && !appl.mCancel) {
				if (brewery.preventing != null) {
					brewery.preventing.recycle();
				}
				brewery.patent.setImageBitmap(result);
				setPreviewBitmap(brewery, result);
				Drawable drawable = brewery.patent.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				brewery.patent.postInvalidate();
				// Clearing the reference tells onItemSelected that nothing is in flight.
				setPreviewTask(brewery, null);
				return;
			}
			// A decoded bitmap that arrives after cancellation is recycled right away to free its
			// memory.
			result.recycle();
		}
	}

	/**
	 * Feeds thumbnail ids to the gallery. Each bind also advances the counter that triggers
	 * gallery ads.
	 */
	private class ImageAdapter extends BaseAdapter {

		private LayoutInflater nielsen;
		soap brewery;

		ImageAdapter(soap brewery) {
			this.brewery = brewery;
			nielsen = brewery.getLayoutInflater();
		}

		public int getCount() {
			return brewery.elevated.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {

			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Every getView call counts, including re-binds while scrolling. With gail 10, the
			// first ad attempt comes when pmid reaches 16 (16-5 > 10); after that, one comes each
			// time pmid exceeds jhoomer.
			pmid++;
			// The cached settings are parsed again on every bind, so a fresh download takes effect
			// without a restart.
			String grouped = dispenser.getString("grouped", html);

			Gson gson = new Gson();
			chitrabhanu = gson.fromJson(grouped, fullerton.class);
			if(chitrabhanu != null)
			{
				if(carp == 0)
				{
					if((brewery.pmid-5) > chitrabhanu.gail)
					{
						brewery.showPreloadedAd();
						brewery.pmid = 0;
						carp = carp + 1;
					}
				}else {
					if (brewery.pmid > chitrabhanu.jhoomer) {
						brewery.showPreloadedAd();
						brewery.pmid = 0;
						carp = carp + 1;
					}
				}
			}

			ImageView image;
			// Reuses the recycled view when the gallery supplies one, inflating only when it
			// passes none.
			if(convertView == null)
			{
				image = (ImageView) nielsen.inflate( R.layout.reveal, parent, false );
			} else {
				image = (ImageView) convertView;
			}
			int idz  = brewery.elevated.get( position );
			image.setImageResource( idz );
			Drawable drawable = image.getDrawable();
			if(drawable != null) {
				drawable.setDither(true);
			}else {

				String brian = "ellu";
				String nj = "sydney";
				CharSequence wxe= String.format(brian, idz, position);
				Log.e(nj, wxe.toString());
			}

			return image;
		}
	}
}
