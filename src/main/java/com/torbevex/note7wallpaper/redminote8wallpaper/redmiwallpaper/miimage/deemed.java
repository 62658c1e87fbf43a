/*
 * A fullscreen screen that shows the "bansilal" message centered in white 20sp text and, once
 * "irish" milliseconds have passed, finishes with RESULT_OK and an empty extra under the key
 * stored as "pathfinder". On creation it sets the "ekavir" marker to the stored nauka value, which
 * confronted.onResume counts as a return to stay for. With no extras or no positive time, no timer
 * starts and the screen stays until the user leaves it.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class deemed extends Activity{	
	String resultKey;
	long timeoutMillis;
	String message;
	SharedPreferences prefs;		
    Bundle extras;
	CountDownTimer timer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		if (extras == null) {
			timeoutMillis = 0;
			message = "";
		}else{
			// Bundle.getLong yields 0 when "irish" is absent, which starts no timer.
			timeoutMillis = extras.getLong("irish");
			message = extras.getString("bansilal");
		}
		prefs = getSharedPreferences("moses", Context.MODE_PRIVATE);
		resultKey = prefs.getString("pathfinder", "");
		prefs.edit().putString("ekavir", prefs.getString("nauka", ""))
				.apply();
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout view = new RelativeLayout(this);
		TextView popupTitle = new TextView(this);				
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
		popupTitle.setText(message);
		popupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		popupTitle.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		view.addView(popupTitle, layoutParams);
		setContentView(view);
		// Returns a result once the given time has passed
		if (timeoutMillis > 0){
			// The tick interval equals the whole time, so onTick does no work and only onFinish
			// matters.
			timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
				@Override
				public void onFinish() {
					Intent data = new Intent();
					// The caller finds the result under the stored key; the value itself is empty.
					data.putExtra(resultKey, "");
					setResult(RESULT_OK, data);
					finish();
				}
				@Override
				public void onTick(long millisUntilFinished) {}
			}.start();
		}
	}
	@Override
	protected void onDestroy() {
		// A screen that is left before its time returns nothing.
		if (timer != null) timer.cancel();
		super.onDestroy();
	}
	@Override
	 protected void onResume(){
		super.onResume();
	  }
}
