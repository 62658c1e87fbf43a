/*
 * Tests soap, the launcher screen: the gallery and preview, setting, saving and sharing a
 * wallpaper, the remote settings exchange through the database stub, and the start ad line.
 * Wallpapers are told apart by the colour of pixel (1, 1), taken from the drawable that
 * R.array.nextag names at a gallery position. A save is traced from the file in Downloads, through
 * the MediaStore insert, to the confronted screen that reports it.
 */
package com.torbevex.note7wallpaper.redminote8wallpaper.redmiwallpaper.miimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class SoapTest extends AppHarness {
    private int colourOf(int position) {
        String name = app.getResources().getStringArray(R.array.nextag)[position];
        // nextag lists drawable names in gallery order; getIdentifier turns a name into its
        // resource ID, or 0 when none matches.
        int id = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        return BitmapFactory.decodeResource(app.getResources(), id).getPixel(1, 1);
    }

    private byte[] wallpaperBytes(String name) throws Exception {
        int id = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        // Raw bytes as packaged, which a save must copy unchanged, rather than a decoded bitmap.
        try (InputStream in = app.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    private static ImageView waitForPreview(soap activity) throws InterruptedException {
        ImageView preview = activity.findViewById(R.id.scorpio);
        // Sleeping gives any background loading time to finish, and idling runs what it posted to
        // the main looper. After 250 rounds of 20 ms, about 5 seconds, the view is returned even
        // if it is still empty.
        for (int i = 0; i < 250 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return preview;
    }

    @Test
    public void startListsEveryWallpaperAndPreviewsTheSelectedOne() throws Exception {
        soap activity = startSoap();
        Gallery gallery = activity.findViewById(R.id.barrie);
        assertEquals(app.getResources().getStringArray(R.array.streams).length, gallery.getAdapter().getCount());
        ImageView preview = waitForPreview(activity);
        int shown = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(1, 1);
        assertEquals(colourOf(gallery.getSelectedItemPosition()), shown);
    }

    @Test
    public void setPutsTheSelectedWallpaperOnTheDeviceAndOpensTheFollowUpScreen() {
        soap activity = startSoap();
        ((Gallery) activity.findViewById(R.id.barrie)).setSelection(1);
        // Idled so the selection change is handled before the click reads the selected position.
        idle();
        activity.findViewById(R.id.accent).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Robolectric's wallpaper shadow keeps the bitmap set for the system flag, which must show
        // wallpaper 1.
        assertEquals(colourOf(1), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
        confronted next = follow(activity, confronted.class);
        assertEquals(setting("obey"), ((TextView) next.findViewById(R.id.facsimile)).getText().toString());
    }

    /** Where saving this wallpaper puts it. */
    private File download(String name) {
        // The name joins the "enterprise" setting, the drawable name and the extension from
        // "content".
        String fileName = setting("enterprise") + "_" + name + "." + setting("content");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    private void assertSaved(soap activity, String name) throws Exception {
        File saved = download(name);
        assertArrayEquals(wallpaperBytes(name), Files.readAllBytes(saved.toPath()));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The first insert recorded by Robolectric's content resolver must target external images
        // and carry the saved file's absolute path.
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        ContentValues values = row.getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        confronted next = follow(activity, confronted.class);
        // The follow-up text is the "supporters" setting followed by the saved file's name.
        assertEquals(setting("supporters") + saved.getName(), ((TextView) next.findViewById(R.id.facsimile)).getText().toString());
    }

    @Test
    public void saveCopiesTheWallpaperToDownloadsAndRecordsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        soap activity = startSoap();
        activity.findViewById(R.id.meds).performClick();
        assertSaved(activity, app.getResources().getStringArray(R.array.nextag)[0]);
    }

    @Test
    public void savingTheSameWallpaperAgainLeavesOneCopy() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        soap activity = startSoap();
        activity.findViewById(R.id.meds).performClick();
        activity.findViewById(R.id.meds).performClick();
        assertSaved(activity, app.getResources().getStringArray(R.array.nextag)[0]);
    }

    @Test
    public void aSaveThatFailsOpensNoScreenAndCountsNoDownload() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        soap activity = startSoap();
        // A directory made at the file's path makes the copy fail; mkdirs returning true shows the
        // path was free.
        assertTrue(download(app.getResources().getStringArray(R.array.nextag)[0]).mkdirs());
        activity.findViewById(R.id.meds).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The "deprecated" download count stays at 0 after the failure.
        assertEquals(0, prefs().getLong("deprecated", 0));
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnceGranted() throws Exception {
        soap activity = startSoap();
        activity.findViewById(R.id.meds).performClick();
        // Without the permission, the click only starts Android's permission request, recognised
        // by its action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(app).grantPermissions(asked);
        // The answer is delivered by hand: request code 0 and 0, PERMISSION_GRANTED, for each of
        // three entries, after which the save goes ahead.
        activity.onRequestPermissionsResult(0, asked, new int[] {0, 0, 0});
        assertSaved(activity, app.getResources().getStringArray(R.array.nextag)[0]);
    }

    @Test
    public void shareSendsTheCachedPngThroughTheFileProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        soap activity = startSoap();
        activity.findViewById(R.id.mail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("ilamurugu"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The cache subfolder comes from "richardson" and the file name from "reuse" and "stderr";
        // the URI's authority is the package name.
        String shared = setting("richardson") + "/" + setting("reuse") + "." + setting("stderr");
        assertEquals("content://" + app.getPackageName() + "/" + shared, stream.toString());
        File png = new File(app.getCacheDir(), shared);
        // The cached PNG must show wallpaper 0, the one selected at start.
        assertEquals(colourOf(0), BitmapFactory.decodeFile(png.getPath()).getPixel(1, 1));
    }

    private prajit remoteSettings() {
        // A one-element array lets the anonymous listener hand back its value. The stub posts
        // onDataChange to the main looper, so the idle below delivers it before the return.
        prajit[] found = new prajit[1];
        FirebaseDatabase.getInstance().getReference(setting("mardi") + setting("vulnerable"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) { found[0] = snapshot.getValue(prajit.class); }
                    public void onCancelled(DatabaseError error) {}
                });
        idle();
        return found[0];
    }

    @Test
    public void emptyDatabaseGetsTheBuiltInSettings() {
        // With Play services installed and the database emptied before the test, the start leaves
        // its built-in settings at the path, each field matching a stored preference.
        installGooglePlayServices();
        startSoap();
        prajit remote = remoteSettings();
        assertEquals(Long.parseLong(setting("stretching")), remote.swimming);
        assertEquals(Long.parseLong(setting("turner")), remote.projects.forestry);
        assertEquals(Long.parseLong(setting("unusual")), remote.projects.gail);
        assertEquals(setting("owens"), remote.projects.coupe);
        assertEquals(setting("vyom"), remote.projects.constitute);
    }

    @Test
    public void newerRemoteSettingsAreStoredAndApplied() {
        startSoap();
        // Before newer settings arrive, "relocation" is true and "pizza" false; both flip once the
        // published copy is applied.
        assertTrue(prefs().getBoolean("relocation", false));
        assertFalse(prefs().getBoolean("pizza", true));
        fullerton settings = stored();
        settings.forestry = 0;
        settings.coupe = setting("gamer");
        // Version 120 is taken as newer than the stored one, so the next start keeps the published
        // settings and stores 120 under "spires".
        publish(120, settings);
        startSoap();
        assertEquals(120, prefs().getLong("spires", 0));
        assertEquals(setting("gamer"), stored().coupe);
        assertFalse(prefs().getBoolean("relocation", true));
        assertTrue(prefs().getBoolean("pizza", false));
    }

    @Test
    public void startLineLoadsTheAdAndShowsItWhenTheCountdownReturnsUntilTheDayIsFull() {
        startSoap();
        fullerton settings = stored();
        // One show a day, a 2000 ms countdown, 5 clicks, no requests before the first show,
        // interval 1, draw limit 100, on the "makeover" network.
        settings.documents21 = "1, 2000, 5, 0, 1, 100, " + setting("makeover") + ", start-unit";
        publish(120, settings);
        soap activity = startSoap();
        Intent countdown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(deemed.class.getName(), countdown.getComponent().getClassName());
        assertEquals(2000, countdown.getLongExtra("irish", 0));
        // "ekavir" holds "nauka" while the countdown runs and "blacks" once its result comes back.
        assertEquals(setting("nauka"), setting("ekavir"));
        shadowOf(activity).receiveResult(countdown, Activity.RESULT_OK, new Intent());
        assertEquals(setting("blacks"), setting("ekavir"));

        activity = startSoap();
        // The single daily show is used up, so the next start starts no countdown.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
